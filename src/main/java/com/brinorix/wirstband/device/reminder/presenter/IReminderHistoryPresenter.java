/*
 * Presenter contract for the reminder history screen. It covers loading the history, deleting one
 * entry, and clearing every history entry.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.reminder.view.IReminderHistoryPage;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

public interface IReminderHistoryPresenter extends IPresenter<IReminderHistoryPage> {

    void obtainHistoryReminders();

    void deleteHistoryReminder(ReminderEntity reminder);

    void emptyHistoryReminders();
}
