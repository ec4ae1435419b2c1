/*
 * Sends one 20-byte sub-setting command and reports whether the band acknowledged it. onStart
 * writes the frame from serialize, and onReceive checks the reply and stores the result in
 * mOnReceive, which parse returns. Subclasses fix the sub-command and can change the enabled byte
 * through setEnabled before the action starts.
 */
package com.brinorix.wirstband.protocols.v20.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public abstract class BaseSubSettingTransAction extends TransActionV10<Boolean> {
    private int                     mSubCmd;
    private byte                    mEnabled;
    private boolean                 mOnReceive = false;

    BaseSubSettingTransAction(int subCmd, byte enabled) {
        mSubCmd = subCmd;
        mEnabled = enabled;
    }

    protected void setEnabled(byte enabled) {
        mEnabled = enabled;
    }

    @Override
    protected void onStart() {
        write(serialize());
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    private byte[] serialize() {
        byte[] cmd = new byte[20];
        cmd[0] = (byte) 0x03;
        // Only the low 8 bits of the sub-command go into the frame.
        cmd[1] = (byte) (mSubCmd & 0xff);
        cmd[2] = mEnabled;

        Verifier.addChecksumToEnd(cmd);
        return cmd;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        // Success needs four things: a valid response header, a valid checksum, a zero status byte
        // and an echo of this sub-command. Any other reply still completes the action, and parse
        // then returns false.
        mOnReceive = (Action.isResponseHeaderValid(data, 3)
                && Verifier.isValidData(data) && (data[1] & 0xff) == 0
                && (data[2] & 0xff) == mSubCmd);
        return TransAction.ReceiveResult.COMPLETED;
    }
}
