/*
 * Contract an alarm edit screen implements: show one alarm, prompt to save, and close itself.
 */
package com.brinorix.wirstband.device.alarm.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;

public interface IAlarmEditPage extends IBasePage {
    void showSaveDialog();
    void finishActivity();
    void showAlarm(SetAlarmTransAction.Alarm alarm);
}
