/*
 * Passes a backlight level byte unchanged under sub-setting command 20, reporting an effective
 * count of 0 where the other sub-settings report 4.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class BackLightLevelTransAction extends BaseSubSettingTransAction {
    private static final int SUB_SETTINGS_CMD_LED_LEVEL = 20;

    public BackLightLevelTransAction(byte blLevel) {
        super(SUB_SETTINGS_CMD_LED_LEVEL, blLevel);
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }
}
