/*
 * Registers the v30 protocol manager. It keeps all v10 behaviour except device initialisation,
 * which it overrides to build the v30 DeviceInitTransAction from the same arguments, passed
 * through unchanged.
 */
package com.brinorix.wirstband.protocols.v30;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;
import com.brinorix.wirstband.protocols.v30.action.DeviceInitTransAction;

import java.util.Collection;

/**
 * ARouter maps this path to the class, so callers obtain the v30 manager by path rather than by
 * naming it.
 */
@Route(path = "/device/protocol/v30")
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
}
