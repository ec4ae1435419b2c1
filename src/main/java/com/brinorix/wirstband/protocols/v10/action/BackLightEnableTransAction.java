/*
 * Passes a backlight mode byte unchanged under sub-setting command 14; the class constants give 0,
 * 1 and 2 for night, all-day and close, with an effective count of 4.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class BackLightEnableTransAction extends BaseSubSettingTransAction {
    private static final int SUB_SETTINGS_CMD_BACKLIGHT = 14;
    public static final byte MODE_NIGHT = 0, MODE_ALL_DAY = 1, MODE_CLOSE = 2;

    public BackLightEnableTransAction(byte blEnable) {
        super(SUB_SETTINGS_CMD_BACKLIGHT, blEnable);
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
