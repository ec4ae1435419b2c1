/*
 * Asks the band to power off by sending sub-settings command 0x15 with argument 0x01 through the
 * shared sub-setting action.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 关机
 */
public class ShutDownTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_OFF = 0x15;

    public ShutDownTransAction() {
        super(SUB_SETTINGS_CMD_OFF, (byte) 0x01);
    }

    @Override
    protected int getCmdEffectiveCount() {
        return 4;
    }
}
