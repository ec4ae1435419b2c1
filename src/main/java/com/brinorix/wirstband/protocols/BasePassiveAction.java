/*
 * Base for actions that answer the device; its write converts each reply for the connected device
 * type before handing it to TransActionManager.
 */
package com.brinorix.wirstband.protocols;

import com.brinorix.wirstband.core.action.PassiveAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;

public abstract class BasePassiveAction extends PassiveAction {



    /**
     * Passive replies get the same encryptCommand conversion as BaseTransAction's writes.
     */
    @Override
    protected void write(byte[] value) {
       value = ConversionCmdManager.getInstance().encryptCommand(DeviceManager.getInstance().getDeviceType(), value, getCmdEffectiveCount());
       TransActionManager.getInstance().write(value);
    }

    /**
     * Written into byte 0 of converted Joroto_M7 packets.
     */
    protected abstract int getCmdEffectiveCount();

}
