/*
 * Reads and edits alarms kept inside the device setting object stored under
 * SP_DEVICE_INIT_SETTING, plus the stored user bean. Each read deserializes the setting afresh and
 * falls back to built-in defaults when nothing is stored; updateAlarm edits the alarms in that
 * object and writes the whole setting back.
 */
package com.brinorix.wirstband.device.data.source;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;

import java.util.ArrayList;
import java.util.List;

public class LocalAlarmSource {

    public UserBean getUserBean() {
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }

    /**
     * With nothing stored, this returns the three default alarms, which are not saved until
     * updateAlarm runs.
     */
    public List<SetAlarmTransAction.Alarm> getAlarms() {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = getDeviceSetting();
        return deviceSetting.getAlarms();
    }

    public void updateAlarm(SetAlarmTransAction.Alarm alarm) {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = getDeviceSetting();
        // Every alarm with the same id is updated, not only the first; if none matches, nothing
        // changes but the setting is still saved.
        for (SetAlarmTransAction.Alarm a : deviceSetting.getAlarms()) {
            if (a.getId() == alarm.getId()) {
                a.setHour(alarm.getHour());
                a.setMinute(alarm.getMinute());
                a.setWeeks(alarm.getWeeks());
                a.setOpen(alarm.isOpen());
            }
        }
        // Saving the whole setting is what makes the edits last; when nothing was stored before,
        // this also writes the defaults for the first time.
        SPrefUtil.putObjectForStream("SP_DEVICE_INIT_SETTING", deviceSetting);
    }

    /**
     * get DeviceSetting
     *
     * @return DeviceSetting or DefaultDeviceSetting
     */
    private BaseDeviceInitTransAction.DeviceSetting getDeviceSetting() {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = (BaseDeviceInitTransAction.DeviceSetting)
                SPrefUtil.getObjectForStream("SP_DEVICE_INIT_SETTING");
        return deviceSetting == null ? getDefaultDeviceSetting() : deviceSetting;
    }


    /**
     * 手环初始化默认数据
     */
    private BaseDeviceInitTransAction.DeviceSetting getDefaultDeviceSetting() {
        // These values must match LocalDeviceSource's defaults, since both supply the value for
        // the same stored key when it is missing.
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = new BaseDeviceInitTransAction.DeviceSetting();
        deviceSetting.setBlackList(0);
        List<SetAlarmTransAction.Alarm> alarms = new ArrayList<>();
        // Three alarms, with the loop index 0, 1, 2 as the third constructor argument.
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
