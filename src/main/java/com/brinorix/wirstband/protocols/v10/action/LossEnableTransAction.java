/*
 * Enables or disables this reminder by passing sub-setting 0x05 with value 1 or 0 to the
 * sub-setting base class.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 以脱代佩提醒开关
 */

public class LossEnableTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_LOSS_ENABLE = 0x05;

    public LossEnableTransAction(boolean lossEnable) {
        super(SUB_SETTINGS_CMD_LOSS_ENABLE, (byte) (lossEnable? 1:0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
