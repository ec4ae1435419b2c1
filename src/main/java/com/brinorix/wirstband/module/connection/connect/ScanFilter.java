/*
 * Decides which scanned devices are hidden: a name is kept only if it contains the Bluetooth key
 * of one listed device type.
 */
package com.brinorix.wirstband.module.connection.connect;

import android.text.TextUtils;

import com.brinorix.wirstband.module.connection.device.IDeviceManager;

public class ScanFilter {
    private static final IDeviceManager.DeviceType[] mScanDeviceList = new IDeviceManager.DeviceType[]{
            IDeviceManager.DeviceType.Joroto_M7,
            IDeviceManager.DeviceType.Joroto_Now2,
    };

    /**
     * Returns true to drop; null and empty names are always dropped.
     */
    public static boolean isFilter(String name){
        if (!TextUtils.isEmpty(name)){
            for (int i = 0; i < mScanDeviceList.length; i++) {
                if (name.contains(mScanDeviceList[i].getBluetoothKey())){
                    return false;
                }
            }
        }
        return true;
    }
}
