/*
 * Sends sub-setting 0x10 through BaseSubSettingTransAction with value 1 when enabled and 0
 * otherwise.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class SetLanguageTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_LOSS_ENABLE = 0x10;

    public SetLanguageTransAction(boolean isEnable) {
        super(SUB_SETTINGS_CMD_LOSS_ENABLE, (byte) (isEnable ? 1 : 0));
    }

    @Override
    protected int getCmdEffectiveCount() {
        return 4;
    }
}
