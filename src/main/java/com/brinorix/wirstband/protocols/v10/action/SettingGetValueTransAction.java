/*
 * Reads one device setting through the shared get/set settings action, using sub-operation 0 and a
 * value of 0.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 用于获取设置参数的Trans
 */
public class SettingGetValueTransAction extends BaseSettingGetSetValueTransAction {

    private static final int SUB_SETTINGS_OPT_GET_VALUE = 0;

    public SettingGetValueTransAction(int cmdId) {
        super(cmdId, SUB_SETTINGS_OPT_GET_VALUE, 0);
    }

    @Override
    protected int getCmdEffectiveCount() {
        return 5;
    }
}
