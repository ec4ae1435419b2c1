/*
 * Handles band-initiated command 0x0f for remote camera control. Byte 1 is decoded into flash,
 * photo, camera and video callbacks on the listener. Every received frame is then acknowledged
 * with a 0x8f frame carrying status 0, even when there is no listener.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import com.brinorix.wirstband.protocols.v10.PassiveActionV10;
import com.brinorix.wirstband.utils.Verifier;

/**
 * 相机控制
 */
public class CameraControlPassiveAction extends PassiveActionV10 {

    private OnCameraControlListener mOnCameraControlListener;

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    public CameraControlPassiveAction(OnCameraControlListener onCameraControlListener) {
        mOnCameraControlListener = onCameraControlListener;
    }

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        // The byte is masked to 0..255 so that the high-nibble tests in handleUiId see values such
        // as 0x50 rather than a negative number.
        int uiId = originData[1] & 0xff;
        handleUiId(uiId);

        byte[] data = new byte[20];
        data[0] = (byte) 0x8f;
        data[1] = (byte) 0x00;
        Verifier.addChecksumToEnd(data);
        write(data);
    }

    private void handleUiId(int uiId) {
        if (mOnCameraControlListener == null) {
            return;
        }
        // Codes 0x00 and 0x01 fire onFlashLamp and then fall into the switch below under high
        // nibble 0x00. So 0x00 also calls onTakePhoto(false), and 0x01 also calls
        // onTakePhoto(true).
        if (uiId == 0x00) {
            mOnCameraControlListener.onFlashLamp(false);
        } else if (uiId == 0x01) {
            mOnCameraControlListener.onFlashLamp(true);
        }
        // A code whose high nibble is not 0x50, 0x10 or 0x00 triggers no callback.
        switch (uiId & 0xf0) {
            case 0x50:
                // Bits 0, 1 and 3 are tested: 0x5A gives 0x0A and starts video, while 0x5B (0x0B)
                // or 0x50 (0x00) stops it.
                if ((uiId & 0x0b) == 0x0a) {
                    mOnCameraControlListener.onVideoStart();
                } else {
                    mOnCameraControlListener.onVideoStop();
                }
                break;
            case 0x10:
                mOnCameraControlListener.onVideoOn(isFlickerOn(uiId));
                break;
            case 0x00:
                // Bit 2 must be set and bit 0 clear: 0x04 calls onCameraOn(false), while 0x05
                // (masked 0x05) calls onTakePhoto(true).
                if ((uiId & 0x05) == 0x04) {
                    mOnCameraControlListener.onCameraOn(isFlickerOn(uiId));
                } else {
                    mOnCameraControlListener.onTakePhoto(isFlickerOn(uiId));
                }
                break;
        }
    }

    private boolean isFlickerOn(int uiId) {
        return (uiId & 0x01) == 0x01;
    }

    @Override
    public int[] listenOn() {
        return new int[]{0x0f};
    }

    /**
     * A class with empty default methods, so a caller overrides only the events it needs.
     */
    public static class OnCameraControlListener {

        public void onVideoStart() {
        }

        public void onVideoStop() {
        }

        // 闪灯，false关闭，true开启
        public void onFlashLamp(boolean isOn) {
        }

        public void onTakePhoto(boolean isFlickerOn) {
        }

        public void onTakePhotoDelay(boolean isFlickerOn) {
        }

        public void onVideoOn(boolean isFlickerOn) {
        }

        public void onCameraOn(boolean isFlickerOn) {
        }
    }

}
