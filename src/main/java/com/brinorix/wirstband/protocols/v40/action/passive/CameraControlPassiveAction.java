/*
 * Decodes a device-sent camera packet (command 0x0F) from its UI id byte into flash and camera
 * calls on an optional listener. It then acknowledges the packet with a 20-byte reply, whether or
 * not a listener is set. The video toggle is the only state kept between packets.
 */
package com.brinorix.wirstband.protocols.v40.action.passive;

import com.brinorix.wirstband.protocols.v10.action.passive.CameraControlPassiveAction.OnCameraControlListener;
import com.brinorix.wirstband.protocols.v40.PassiveActionV20;
import com.brinorix.wirstband.utils.Verifier;

/**
 * @key 相机被动操作
 * @value 0x8F
 */
public class CameraControlPassiveAction extends PassiveActionV20 {

    private OnCameraControlListener mOnCameraControlListener;

    /**
     * Starts false, so the first UI id 6 reports a video start and the next one reports a stop.
     */
    private boolean mIsVideoStart = false;

    public CameraControlPassiveAction(OnCameraControlListener listener) {
        mOnCameraControlListener = listener;
        mIsVideoStart = false;
    }

    @Override
    public void onReceive(byte[] bytes, int offset, int len) {
        // Reads index 1 directly; offset and len are not consulted.
        int uiId = bytes[1] & 0xFF;
        handleUiId(uiId);

        byte[] responseValues = new byte[20];
        // 0x8F is the command 0x0F with bit 0x80 set.
        responseValues[0] = (byte) 0x8F;
        responseValues[1] = 0;

        Verifier.addChecksumToEnd(responseValues);
        write(responseValues);
    }

    private void handleUiId(int uiId) {

        if (mOnCameraControlListener == null) {
            return;
        }

        if (uiId == 0x00) {
            mOnCameraControlListener.onFlashLamp(false);
        } else if (uiId == 0x08) {
            mOnCameraControlListener.onFlashLamp(true);
        }

        // 6 and 3 are tested before the bit masks, since 6 carries bit 0x04 and 3 carries bit
        // 0x01. Example: 0x0D has bits 0x04 and 0x08, giving onTakePhoto(true); 0x09 gives
        // onCameraOn(true).
        if (uiId == 6) {
            mIsVideoStart = !mIsVideoStart;
            if (mIsVideoStart) {
                mOnCameraControlListener.onVideoStart();
            } else {
                mOnCameraControlListener.onVideoStop();
            }
        } else if (uiId == 0x10) {
            mOnCameraControlListener.onTakePhotoDelay(isFlickerOn(uiId));
        } else if (uiId == 3) {
            mOnCameraControlListener.onVideoOn(false);
        } else if ((uiId & 0x04) == 0x04) {
            mOnCameraControlListener.onTakePhoto(isFlickerOn(uiId));
        } else if ((uiId & 0x01) == 0x01) {
            mOnCameraControlListener.onCameraOn(isFlickerOn(uiId));
        }
    }

    private boolean isFlickerOn(int uiId) {
        return (uiId & 0x08) == 0x08;
    }

    @Override
    public int[] listenOn() {
        return new int[]{0x0F};
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }
}
