/*
 * Chooses the protocol manager for the current device type. It asks ARouter to navigate to one of
 * three route paths and keeps the result in a static field, which is what the method returns.
 */
package com.brinorix.wirstband.factory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.protocols.IProtocolManager;

public class ProtocolFactory {
    /**
     * Holds the last manager looked up. It persists across calls and across device changes.
     */
    private static IProtocolManager mProtocolManager;


    public static IProtocolManager getProtocolManager() {
        IDeviceManager.DeviceType type = DeviceManager.getInstance().getDeviceType();
        // Each group of device types maps to one route path, so a new device type must be added to
        // exactly one of the three groups.
        if (type == IDeviceManager.DeviceType.Public_Now ||
                type == IDeviceManager.DeviceType.Lenovo_G02) {
            mProtocolManager = (IProtocolManager) ARouter.getInstance()
                    .build("/device/protocol/v10").navigation();
        } else if (type == IDeviceManager.DeviceType.Lenovo_G03 ||
                type == IDeviceManager.DeviceType.AMIR_Now2 ||
                type == IDeviceManager.DeviceType.Joroto_Now2) {
            mProtocolManager = (IProtocolManager) ARouter.getInstance()
                    .build("/device/protocol/v20").navigation();
        } else if (type == IDeviceManager.DeviceType.Public_XH3 ||
                type == IDeviceManager.DeviceType.Lenovo_XH3 ||
                type == IDeviceManager.DeviceType.Kivalo_XH3 ||
                type == IDeviceManager.DeviceType.Yijian_XH3 ||
                type == IDeviceManager.DeviceType.Lenovo_G10 ||
                type == IDeviceManager.DeviceType.Joroto_M7) {
            mProtocolManager = (IProtocolManager) ARouter.getInstance()
                    .build("/device/protocol/v40").navigation();
        }
        // A type outside all three groups leaves mProtocolManager unchanged. The caller then gets
        // the manager from an earlier lookup, or null if no lookup has matched yet.
        return mProtocolManager;
    }
}
