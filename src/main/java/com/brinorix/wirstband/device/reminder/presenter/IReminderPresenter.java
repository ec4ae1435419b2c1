/*
 * Presenter contract for the active reminders screen. It covers loading the list and deleting a
 * single reminder.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.reminder.view.IReminderPage;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

public interface IReminderPresenter extends IPresenter<IReminderPage> {

    void obtainReminders();

    void deleteReminder(ReminderEntity reminder);

}
