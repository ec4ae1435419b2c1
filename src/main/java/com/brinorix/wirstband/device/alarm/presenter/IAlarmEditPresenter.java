/*
 * Contract for the alarm edit presenter: show an alarm, decide on leaving whether to offer saving,
 * and save the alarm to the band.
 */
package com.brinorix.wirstband.device.alarm.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.alarm.view.IAlarmEditPage;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;

public interface IAlarmEditPresenter extends IPresenter<IAlarmEditPage> {
    void setAlarm(Alarm alarm);

    void checkChanged(Alarm alarm);

    void save(Alarm alarm);
}
