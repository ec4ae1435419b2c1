/*
 * Supplies the v30 variant of device initialisation. The constructor passes every argument to the
 * base class with a v10 route path. loadDifferentSettings returns a 68-byte array that fills only
 * two flags and the backlight mode.
 */
package com.brinorix.wirstband.protocols.v30.action;

import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;

import java.util.Collection;

public class DeviceInitTransAction extends BaseDeviceInitTransAction {
    /**
     * Array length. Every index not written in loadDifferentSettings stays 0.
     */
    private static final int B08_SETTINGS_SIZE = 68;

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
        // Trace of offset: it starts at 31 and skips to 32. enables[3] goes to 32 and enables[4]
        // to 33. Indices 34 to 36 are skipped and stay 0, and backLightMode lands at 37.
        int offset = 31;
        byte[] localSettings = new byte[B08_SETTINGS_SIZE];
        offset++;
        // enables needs at least five entries here.
        localSettings[offset++] = (byte) (enables[3] ? 1 : 0);
        localSettings[offset++] = (byte) (enables[4] ? 1 : 0);
        offset++;
        offset++;
        offset++;
        localSettings[offset] = backLightMode;
        return localSettings;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }
}
