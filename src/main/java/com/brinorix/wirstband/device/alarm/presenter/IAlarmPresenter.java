/*
 * Contract for the alarm list presenter: load the band's alarms into the page and write one alarm
 * back.
 */
package com.brinorix.wirstband.device.alarm.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.alarm.view.IAlarmPage;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;

public interface IAlarmPresenter extends IPresenter<IAlarmPage> {
    void obtainAlarms();

    void setAlarm(Alarm alarm);
}
