/*
 * Sends one 20-byte frame with command 0x0e and a byte chosen from the requested CameraState. It
 * then reports whether the band's reply checks out: the reply must echo the command, pass
 * Verifier.isValidData and carry a 0 status byte. Any reply ends the action.
 */
package com.brinorix.wirstband.protocols.v10.action;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public class PhoneCameraTransAction extends TransActionV10<Boolean> {

    public enum CameraState {
        CameraOn, CameraOff, VideoOn, CameraFront, CameraBack
    }

    private boolean mOnReceive = false;
    private CameraState mState;

    @Override
    public int getCmdEffectiveCount() {
        return 0x03;
    }

    public PhoneCameraTransAction(@NonNull CameraState state) {
        mState = state;
    }

    /**
     * Maps each state to its byte: CameraOn 0x18, CameraOff 0x00, VideoOn 0x1a, CameraFront 0x0f,
     * CameraBack 0x0b. A null state throws NullPointerException at the switch.
     */
    private byte getUiId() {
        byte uiId = 0x0;
        switch (mState) {
            case CameraOn:
                uiId = 0x18;
                break;
            case CameraOff:
                uiId = 0x00;
                break;

            case VideoOn:
                uiId = 0x1a;
                break;

            case CameraFront:
                uiId = 0x0f;
                break;

            case CameraBack:
                uiId = 0x0b;
                break;
        }
        return uiId;
    }

    @Override
    protected void onStart() {
        // Beyond bytes 0 and 1, the frame holds only zeros and what Verifier.addChecksumToEnd
        // writes.
        byte dataByte[] = new byte[20];
        dataByte[0] = 0x0e;
        dataByte[1] = getUiId();
        Verifier.addChecksumToEnd(dataByte);

        write(dataByte);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        mOnReceive = Action.isResponseHeaderValid(data, 0x0e)
                && Verifier.isValidData(data)
                && (data[0x01] & 0xff) == 0x00;
        return TransAction.ReceiveResult.COMPLETED;
    }
}
