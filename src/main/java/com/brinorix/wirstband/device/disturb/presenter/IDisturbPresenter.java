/*
 * Operations the disturb page calls on its presenter: load, edit the switch and both times, open
 * the picker, save, and check for unsaved edits before leaving.
 */
package com.brinorix.wirstband.device.disturb.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.disturb.view.IDisturbPage;

public interface IDisturbPresenter extends IPresenter<IDisturbPage> {
    void init();
    void setStartTimer(int hour,int min);
    void setEndTimer(int hour,int min);
    void setDisturbSwitch(boolean isOpen);
    void save();
    void setTimePicker(boolean isSetStartTime);
    void checkHasEdit();
}
