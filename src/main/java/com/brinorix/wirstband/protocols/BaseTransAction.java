/*
 * Base for transactions started by the app: write logs the packet, converts it for the connected
 * device type through ConversionCmdManager and hands the result to TransActionManager.
 */
package com.brinorix.wirstband.protocols;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.utils.ByteUtils;
import com.brinorix.wirstband.utils.log.LogUtil;

public abstract class BaseTransAction<T> extends TransAction<T> {

    protected void write(byte[] value) {
        LogUtil.d("YF_Transaction_Data","P2W:" + ByteUtils.bytesToHexString(value));
        //加密，加校验和
        value = ConversionCmdManager.getInstance().encryptCommand(DeviceManager.getInstance().getDeviceType(), value, getCmdEffectiveCount());
        // Logged again after conversion, so both forms of the same packet appear in the log.
        LogUtil.d("DX_Transaction_Data","P2W:" + ByteUtils.bytesToHexString(value));
        TransActionManager.getInstance().write(value);
    }

    /**
     * Becomes byte 0 of the packet once converted for Joroto_M7 devices.
     */
    protected abstract int getCmdEffectiveCount();
}
