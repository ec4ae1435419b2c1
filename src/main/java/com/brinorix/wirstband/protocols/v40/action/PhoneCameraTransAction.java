/*
 * Sends one 20-byte command carrying a code chosen from the CameraState given to the constructor,
 * then treats the first reply as the outcome. onStart builds and writes the frame. onReceive
 * requires a header valid for 14, a passing Verifier check and a zero at byte 1. parse returns
 * that result, which stays false until a reply arrives.
 */
package com.brinorix.wirstband.protocols.v40.action;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.action.PhoneCameraTransAction.CameraState;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class PhoneCameraTransAction extends TransActionV20<Boolean> {
    private CameraState mState;
    private boolean mOnReceive = false;

    public PhoneCameraTransAction(@NonNull CameraState state) {
        mState = state;
    }

    /**
     * Maps the state to the byte written at index 1. A state with no case leaves the default 0,
     * the same value CameraOff sends.
     */
    private byte getUiId() {
        byte uiId = 0;
        switch (mState) {
            case CameraOff:
                uiId = 0;
                break;
            case CameraOn:
                uiId = 1;
                break;
            case VideoOn:
                uiId = 2;
                break;
            case CameraFront:
                uiId = 15;
                break;
            case CameraBack:
                uiId = 11;
                break;
        }
        return uiId;
    }

    @Override
    protected void onStart() {
        byte[] cmd = new byte[20];
        cmd[0] = 14;
        cmd[1] = getUiId();
        Verifier.addChecksumToEnd(cmd);
        write(cmd);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        mOnReceive = Action.isResponseHeaderValid(data, 14) &&
                Verifier.isValidData(data) &&
                (data[1] & 0xff) == 0;
        // Any reply ends the transaction, whether or not it passed the checks.
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 3;
    }
}
