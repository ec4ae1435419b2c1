/*
 * Sends sub-setting 0x08 through BaseSubSettingTransAction with one mode byte, meant to be one of
 * the constants below.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class PortraitDisplayTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_PORTRAIT_DISPLAY = 0x08;

    public static final byte MODE_LANDSCAPE = 0;
    public static final byte MODE_RIGHT_HAND = 1;
    public static final byte MODE_LEFT_HAND = 2;

    /**
     * The mode is passed on unchecked, so values outside 0..2 reach the base class as given.
     */
    public PortraitDisplayTransAction(byte mode) {
        super(SUB_SETTINGS_CMD_PORTRAIT_DISPLAY, mode);
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
