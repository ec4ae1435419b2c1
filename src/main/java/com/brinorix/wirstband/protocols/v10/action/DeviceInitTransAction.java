/*
 * Builds the v10 device initialisation command by passing all settings and a path string to the
 * base class, and supplies only the version-specific settings block.
 */
package com.brinorix.wirstband.protocols.v10.action;

import java.util.Collection;

/**
 * 设备初始化配置命令
 */

public class DeviceInitTransAction extends BaseDeviceInitTransAction {

    private static final int NOW_SETTINGS_SIZE = 62;

    public DeviceInitTransAction(Collection<WhiteAppTransAction.WhiteApp> whitApps, Collection<SetAlarmTransAction.Alarm> alarms, SetAntiDisturbTransAction.AntiDisturb antiDisturb,
                                 int[] personInfoTargetNoticeTime, boolean[] personInfoTargetWearStatus,
                                 byte brightness, byte backlightTime, byte wearHand) {
        super("/device/protocol/TransActionManager/v10", whitApps, alarms, antiDisturb, personInfoTargetNoticeTime, personInfoTargetWearStatus, brightness, backlightTime, wearHand);
    }

    @Override
    protected byte[] loadDifferentSettings(byte brightness, byte backlightTime, boolean[] personInfoTargetWearStatus) {
        // The block is 62 bytes and all zero except three bytes written from index 31: brightness
        // at 31, then wear-status entries 3 and 4 at 32 and 33 as 1 or 0.
        byte[] data = new byte[NOW_SETTINGS_SIZE];

        int index = 31;
        data[index++] = brightness;
        // The wear-status array must hold at least five entries, or this line throws.
        data[index++] = (byte) (personInfoTargetWearStatus[3] ? 1 : 0);
        data[index++] = (byte) (personInfoTargetWearStatus[4] ? 1 : 0);

        return data;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }
}
