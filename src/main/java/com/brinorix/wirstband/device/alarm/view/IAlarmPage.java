/*
 * Contract an alarm list screen implements to display a list of alarms and close itself.
 */
package com.brinorix.wirstband.device.alarm.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;

import java.util.List;

public interface IAlarmPage extends IBasePage {

    void showAlarmList(List<SetAlarmTransAction.Alarm> alarmList);
    void finishActivity();
}
