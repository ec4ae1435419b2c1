/*
 * Sends sub-setting 0x06 through BaseSubSettingTransAction with value 1 to turn the setting on or
 * 0 to turn it off.
 */
package com.brinorix.wirstband.protocols.v10.action;

public class RunningTrackTransAction extends BaseSubSettingTransAction {

    private static final int SUB_SETTINGS_CMD_RUNNING_TRACK = 0x06;

    public RunningTrackTransAction(boolean isOn) {
        super(SUB_SETTINGS_CMD_RUNNING_TRACK, (byte) (isOn ? 1 : 0));
    }

    @Override
    public int getCmdEffectiveCount() {
        return 4;
    }
}
