/*
 * Writes one device setting through the shared get/set settings action, using sub-operation 0x01
 * and the caller's value.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 用于设置设置参数的Trans
 */
public class SettingSetValueTransAction extends BaseSettingGetSetValueTransAction {

    private static final int SUB_SETTINGS_OPT_SET_VALUE = 0x01;

    public SettingSetValueTransAction(int cmdId, int value) {
        super(cmdId, SUB_SETTINGS_OPT_SET_VALUE, value);
    }

    @Override
    protected int getCmdEffectiveCount() {
        return 5;
    }
}
