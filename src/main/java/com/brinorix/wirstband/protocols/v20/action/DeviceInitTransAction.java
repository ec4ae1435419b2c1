/*
 * Supplies the v20 variant of device initialisation. The constructor passes every argument to the
 * base class together with a v10 route path. loadDifferentSettings returns a 65-byte array whose
 * indices 31 to 36 hold the portrait display mode and flags enables[3] to enables[7].
 */
package com.brinorix.wirstband.protocols.v20.action;

import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;

import java.util.Collection;

public class DeviceInitTransAction extends BaseDeviceInitTransAction {
    /**
     * Length of the array returned by loadDifferentSettings. Every index outside 31 to 36 stays 0.
     */
    private static final int NOW2_SETTINGS_SIZE = 65;

    public DeviceInitTransAction(Collection<WhiteAppTransAction.WhiteApp> whiteApps,
                                 Collection<SetAlarmTransAction.Alarm> alarms,
                                 SetAntiDisturbTransAction.AntiDisturb antiDisturb,
                                 int[] personInfoTargetNoticeTime, boolean[] enables,
                                 byte portraitDisplayMode, byte backLightMode, byte wearHand) {
        super("/device/protocol/TransActionManager/v10", whiteApps, alarms, antiDisturb,
                personInfoTargetNoticeTime, enables, portraitDisplayMode, backLightMode, wearHand);
    }

    @Override
    protected byte[] loadDifferentSettings(byte portraitDisplayMode, byte backLightMode,
                                           boolean[] enables) {
        // The six values fill indices 31 to 36, so enables needs at least eight entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        int offset = 31;
        byte[] localSettings = new byte[NOW2_SETTINGS_SIZE];
        localSettings[offset++] = portraitDisplayMode;
        // Each flag is stored as 1 when true and 0 when false. For example, enables[3] true puts 1
        // at index 32.
        localSettings[offset++] = (byte) (enables[3] ? 1 : 0);
        localSettings[offset++] = (byte) (enables[4] ? 1 : 0);
        localSettings[offset++] = (byte) (enables[5] ? 1 : 0);
        localSettings[offset++] = (byte) (enables[6] ? 1 : 0);
        localSettings[offset] = (byte) (enables[7] ? 1 : 0);
        return localSettings;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }
}
