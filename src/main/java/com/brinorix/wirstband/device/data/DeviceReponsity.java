/*
 * Single shared access point for device data that forwards each call to the LocalDeviceSource
 * fixed at creation: the white app list, the stored user, the connected device held in memory, and
 * the stored device setting.
 */
package com.brinorix.wirstband.device.data;

import com.brinorix.wirstband.device.data.source.LocalDeviceSource;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;

import java.util.List;

public class DeviceReponsity {

    private static DeviceReponsity mInstance;
    private LocalDeviceSource mLocalDeviceSource;

    private DeviceReponsity(LocalDeviceSource localDeviceSource) {
        mLocalDeviceSource = localDeviceSource;
    }

    public List<WhiteAppTransAction.WhiteApp> getWhiteApp() {
        return mLocalDeviceSource.getWhiteApp();
    }

    public UserBean getUserBean() {
        return mLocalDeviceSource.getUserBean();
    }

    /**
     * The device is held only in the source's field, not in storage, so it lasts only as long as
     * that source object.
     */
    public void saveConnectedDevice(Device device) {
        mLocalDeviceSource.saveConnectedDevice(device);
    }

    public Device getConnectedDevice() {
        return mLocalDeviceSource.getConnectedDevice();
    }

    public BaseDeviceInitTransAction.DeviceSetting getDeviceSetting() {
        return mLocalDeviceSource.getDeviceSetting();
    }

    public void saveDeviceSetting(BaseDeviceInitTransAction.DeviceSetting deviceSetting) {
        mLocalDeviceSource.saveDeviceSetting(deviceSetting);
    }

    /**
     * Creates the instance on the first call only; the argument of any later call is ignored.
     */
    public static DeviceReponsity create(LocalDeviceSource localDeviceSource) {
        if (mInstance == null) {
            synchronized (DeviceReponsity.class) {
                if (mInstance == null) {
                    mInstance = new DeviceReponsity(localDeviceSource);
                }
            }
        }
        return mInstance;
    }
}
