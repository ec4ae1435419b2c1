/*
 * Registers the v20 protocol manager. It inherits all of the v10 manager and overrides two calls,
 * device initialisation and wrist-light enabling, so that they build v20 action objects.
 * initDevice passes every argument unchanged to the v20 DeviceInitTransAction. enableWristLight
 * hands both flags to WristLightTransAction, which sends only the display flag.
 */
package com.brinorix.wirstband.protocols.v20;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.protocols.v20.action.DeviceInitTransAction;
import com.brinorix.wirstband.protocols.v20.action.WristLightTransAction;

import java.util.Collection;

/**
 * ARouter registers this class under the path, so callers look up the manager by protocol version
 * rather than by class name.
 */
@Route(path = "/device/protocol/v20")
public class ProtocolManager extends com.brinorix.wirstband.protocols.v10.ProtocolManager {
    @Override
    public TransAction<BaseDeviceInitTransAction.DeviceSetting> initDevice(
            Collection<WhiteAppTransAction.WhiteApp> whiteApps,
            Collection<SetAlarmTransAction.Alarm> alarms,
            SetAntiDisturbTransAction.AntiDisturb antiDisturb,
            int[] personInfoTargetNoticeTime, boolean[] enables,
            byte portraitDisplayMode, byte backLightMode, byte wearHand) {
        return new DeviceInitTransAction(whiteApps, alarms, antiDisturb, personInfoTargetNoticeTime,
                enables, portraitDisplayMode, backLightMode, wearHand);
    }

    /**
     * vibrateEnabled is still passed on, but the v20 action writes only displayEnabled into its
     * frame.
     */
    @Override
    public TransAction<Boolean> enableWristLight(boolean vibrateEnabled, boolean displayEnabled) {
        return new WristLightTransAction(vibrateEnabled, displayEnabled);
    }
}
