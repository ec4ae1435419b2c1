/*
 * Reads the device type from DeviceManager, the access token from the stored user, and the
 * resource flag from the stored device setting.
 */
package com.brinorix.wirstband.device.data.source;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;

public class LocalResourcesSource {

    public IDeviceManager.DeviceType getDeviceType() {
        return DeviceManager.getInstance().getDeviceType();
    }

    public int getResourceState() {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = (BaseDeviceInitTransAction.DeviceSetting)
                SPrefUtil.getObjectForStream("SP_DEVICE_INIT_SETTING");
        // Unlike the other setting readers, no defaults are built here: with nothing stored the
        // state is 0, the same as the default resourceOk.
        return deviceSetting == null ? 0 : deviceSetting.getResourceOk();
    }

    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        return userBean != null ? userBean.getAccessToken() : null;
    }

    public void updateResourceState(int state) {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = (BaseDeviceInitTransAction.DeviceSetting)
                SPrefUtil.getObjectForStream("SP_DEVICE_INIT_SETTING");
        // With no stored setting the update is dropped, not saved into a new default object.
        if (deviceSetting != null) {
            deviceSetting.setResourceOk(state);
            SPrefUtil.putObjectForStream("SP_DEVICE_INIT_SETTING", deviceSetting);
        }
    }
}
