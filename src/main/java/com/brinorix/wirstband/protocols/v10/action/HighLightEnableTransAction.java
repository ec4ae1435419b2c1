/*
 * Turns highlight mode on or off by sending sub-setting 0x0B with value 1 or 0 through the
 * sub-setting base class.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 高亮模式
 */

public class HighLightEnableTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_HIGHTLIGHT_OLED = 0x0B;

    public HighLightEnableTransAction(boolean highlight) {
        super(SUB_SETTINGS_CMD_HIGHTLIGHT_OLED, (byte) (highlight? 1:0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
