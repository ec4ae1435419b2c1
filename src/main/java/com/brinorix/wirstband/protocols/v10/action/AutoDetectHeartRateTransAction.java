/*
 * Builds sub-setting command 12 whose value byte is 0 when enabled and 1 when disabled, the
 * reverse of the auto-sync encoding, and reports an effective count of 4.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class AutoDetectHeartRateTransAction extends BaseSubSettingTransAction {
    private static final int SUB_SETTINGS_CMD_AUTO_DETE_HR = 12;

    public AutoDetectHeartRateTransAction(boolean enable) {
        super(SUB_SETTINGS_CMD_AUTO_DETE_HR, (byte) (enable ? 0 : 1));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
