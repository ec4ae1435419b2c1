/*
 * Switches instant wakeup on or off by passing sub-setting 0x03 with value 1 or 0 to the
 * sub-setting base class.
 */
package com.brinorix.wirstband.protocols.v10.action;

/**
 * 即时唤醒开关
 */

public class InstantWakeupTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_WAKEUP_MODE = 0x03;

    public InstantWakeupTransAction(boolean isOpen) {
        super(SUB_SETTINGS_CMD_WAKEUP_MODE, (byte) (isOpen? 1:0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
