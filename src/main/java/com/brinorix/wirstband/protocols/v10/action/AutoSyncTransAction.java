/*
 * Builds sub-setting command 9 with value byte 1 for true and 0 for false, and reports an
 * effective count of 4.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class AutoSyncTransAction extends BaseSubSettingTransAction {
    private static final int SUB_SETTINGS_CMD_AUTO_SYNC = 9;

    public AutoSyncTransAction(boolean autoSync) {
        super(SUB_SETTINGS_CMD_AUTO_SYNC, (byte) (autoSync ? 1 : 0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
