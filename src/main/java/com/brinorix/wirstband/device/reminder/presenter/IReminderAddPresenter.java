/*
 * Presenter contract for the add-or-edit reminder screen, with a single save call whose flag tells
 * the implementation whether the entity is new.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.reminder.view.IReminderAddPage;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

public interface IReminderAddPresenter extends IPresenter<IReminderAddPage> {
    void save(boolean isAdd, ReminderEntity reminderEntity);
}
