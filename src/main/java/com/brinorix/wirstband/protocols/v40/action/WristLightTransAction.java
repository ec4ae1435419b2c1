/*
 * Sends a 20-byte settings frame that switches sub-command 7 on or off from the constructor flag,
 * and reports whether the device acknowledged it. onStart writes what serialize builds, and
 * onReceive sets the flag that parse returns, which is false until a reply arrives.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class WristLightTransAction extends TransActionV20<Boolean> {

    private static final int SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE = 7;

    private boolean mOnReceive = false;
    private boolean mDisplayEnabled;

    public WristLightTransAction(boolean displayEnabled) {
        mDisplayEnabled = displayEnabled;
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
        cmd[0] = 3;
        cmd[1] = SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE;
        byte on = (byte) (mDisplayEnabled ? 1 : 0);
        cmd[2] = on;
        Verifier.addChecksumToEnd(cmd);
        return cmd;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        // Success needs a header valid for 3, a passing Verifier check, a zero at byte 1 and the
        // sub-command 7 echoed at byte 2. Any reply completes the transaction.
        mOnReceive = Action.isResponseHeaderValid(data, 3) &&
                Verifier.isValidData(data) &&
                (data[1] & 0xff) == 0 &&
                (data[2] & 0xff) == 7;
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
