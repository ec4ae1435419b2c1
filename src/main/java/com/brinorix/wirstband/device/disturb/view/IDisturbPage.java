/*
 * Callbacks the presenter uses to render the do-not-disturb screen, open the time picker, offer
 * the save dialog and close the page.
 */
package com.brinorix.wirstband.device.disturb.view;

import com.brinorix.wirstband.base.IBasePage;

public interface IDisturbPage extends IBasePage {
    void showStartTime(boolean writeEndTime, String time);
    void showEndTime(boolean isFirstDay, String time);
    void showDisturbSwitch(boolean isOpen);
    void showTimePickerView(boolean isSetStartTime, int hour, int min);
    void showSaveDialog();
    void finishActivity();
}
