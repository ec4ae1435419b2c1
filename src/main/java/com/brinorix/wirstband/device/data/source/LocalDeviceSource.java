/*
 * Supplies device data: the white app list, the stored user bean, the connected device, and the
 * device setting stored under SP_DEVICE_INIT_SETTING. The setting reader falls back to the same
 * built-in defaults LocalAlarmSource uses, and saveDeviceSetting writes to the key both classes
 * read, so a save here is seen by alarm reads there.
 */
package com.brinorix.wirstband.device.data.source;

import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.protocols.v10.action.WhiteAppTransAction;

import java.util.ArrayList;
import java.util.List;

public class LocalDeviceSource {

    /**
     * Kept only in memory on this instance; nothing here writes it to storage, so it is null until
     * saveConnectedDevice runs.
     */
    private Device mConnectedDevice;

    /**
     * Returns a new list with every value from WhiteApp.values(), in that order, so callers may
     * change the list freely.
     */
    public List<WhiteAppTransAction.WhiteApp> getWhiteApp() {
        List<WhiteAppTransAction.WhiteApp> list = new ArrayList<>();
        for (WhiteAppTransAction.WhiteApp whiteApp : WhiteAppTransAction.WhiteApp.values()) {
            list.add(whiteApp);
        }
        return list;
    }

    public UserBean getUserBean() {
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    public void saveConnectedDevice(Device device) {
        mConnectedDevice = device;
    }

    public Device getConnectedDevice() {
        return mConnectedDevice;
    }

    /**
     * get DeviceSetting
     *
     * @return DeviceSetting or DefaultDeviceSetting
     */
    public BaseDeviceInitTransAction.DeviceSetting getDeviceSetting() {
        // A missing stored value gives a fresh default object on each call; it is not saved, so
        // changes to it are lost unless passed to saveDeviceSetting.
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = (BaseDeviceInitTransAction.DeviceSetting)
                SPrefUtil.getObjectForStream("SP_DEVICE_INIT_SETTING");
        return deviceSetting == null ? getDefaultDeviceSetting() : deviceSetting;
    }

    public void saveDeviceSetting(BaseDeviceInitTransAction.DeviceSetting deviceSetting) {
        SPrefUtil.putObjectForStream("SP_DEVICE_INIT_SETTING", deviceSetting);
    }

    /**
     * 手环初始化默认数据
     */
    private BaseDeviceInitTransAction.DeviceSetting getDefaultDeviceSetting() {
        // Keep these values in step with LocalAlarmSource's copy, or a device without a stored
        // setting would look different depending on which class reads it.
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = new BaseDeviceInitTransAction.DeviceSetting();
        deviceSetting.setBlackList(0);
        List<SetAlarmTransAction.Alarm> alarms = new ArrayList<>();
        // Three default alarms, with the loop index as the third constructor argument.
        for (int i = 0; i < 3; i++) {
            SetAlarmTransAction.Alarm alarm = new SetAlarmTransAction.Alarm(0, 0, i, null);
            alarms.add(alarm);
        }
        SetAntiDisturbTransAction.AntiDisturb antiDisturb = new SetAntiDisturbTransAction.AntiDisturb(23, 0, 8, 0);
        deviceSetting.setLossEnabled(false);
        deviceSetting.setInstantWakeupEnabled(true);
        deviceSetting.setWristLightEnabled(true);
        deviceSetting.setPortraitDisplayMode(0);
        deviceSetting.setRunningTrack(1);
        deviceSetting.setAutoSync(false);
        deviceSetting.setHighLightEnabled(false);
        deviceSetting.setAutoHREnabled(false);
        deviceSetting.setBackLightMode(0);
        deviceSetting.setAlarms(alarms);
        deviceSetting.setSedentaryEnabled(false);
        deviceSetting.setAntiDisturb(antiDisturb);
        deviceSetting.setTargetNoticeTimeHour(20);
        deviceSetting.setTargetNoticeTimeMin(0);
        deviceSetting.setWeatherSwitch(true);
        deviceSetting.setTrackSwitch(true);
        deviceSetting.setDeviceColor(0);
        deviceSetting.setGpsLeapSecond(0);
        deviceSetting.setUnit(0);
        deviceSetting.setLanguage(1);
        deviceSetting.setWearHand(0);
        deviceSetting.setResourceOk(0);
        return deviceSetting;
    }
}
