/*
 * Sends a 20-byte settings frame choosing the wrist given to the constructor and reports whether
 * the device acknowledged it. onStart writes the frame from serialize, and onReceive sets the flag
 * that parse returns. That flag stays false until a reply arrives.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class SetWearHandTransAction extends TransActionV20<Boolean> {

    public static final byte HAND_LEFT = 0;
    public static final byte HAND_RIGHT = 1;

    private static final int SUB_SETTINGS_CMD_LEFT_RIGHT_HAND_SWITCH = 15;
    private boolean mOnReceive = false;
    private byte mWearHand;

    public SetWearHandTransAction(byte hand) {
        mWearHand = hand;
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
        cmd[1] = SUB_SETTINGS_CMD_LEFT_RIGHT_HAND_SWITCH;
        // The byte goes out unchanged, so values other than HAND_LEFT or HAND_RIGHT are sent as
        // given.
        cmd[2] = mWearHand;
        Verifier.addChecksumToEnd(cmd);
        return cmd;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        // Success needs a zero at byte 1 and the sub-command 15 echoed at byte 2. Any reply
        // completes the transaction.
        mOnReceive = Action.isResponseHeaderValid(data, 3) &&
                Verifier.isValidData(data) &&
                (data[1] & 0xff) == 0 &&
                (data[2] & 0xff) == 15;
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
