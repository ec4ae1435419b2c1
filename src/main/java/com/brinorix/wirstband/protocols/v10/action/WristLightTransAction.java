/*
 * Sets the wrist-raise screen and vibration behaviour through sub-settings command 0x07. The
 * placeholder argument 0 is replaced at once by the mode byte built in getMode.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 发送亮屏振动信息
 */
public class WristLightTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE = 0x07;


    public WristLightTransAction(boolean isVibrate, boolean isDisplay) {
        super(SUB_SETTINGS_CMD_WRIST_LIGHT_ENABLE, (byte) 0x00);
        byte mode = getMode(isVibrate, isDisplay);
        setEnabled(mode);
    }

    /**
     * The high nibble holds the vibrate flag, and the low nibble is 1 for display on or 2 for off.
     * Vibrate with display off gives 0x12, and both on gives 0x11.
     */
    private byte getMode(boolean isVibrate, boolean isDisplay) {
        int displeyBit = isDisplay ? 0x1 : 0x2;
        int vibrateBit = isVibrate ? 0x1 : 0;
        int mode = (vibrateBit << 4) | (displeyBit & 0x0f);
        return (byte) mode;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
