/*
 * Forwards reminder storage calls to a ReminderDao taken from DBManager when the object is built.
 * Two methods add a value of their own: the "recent" query gets the current time as its reference
 * point, and the existence check is reduced to a lookup by timestamp.
 */
package com.brinorix.wirstband.module.reminder.data.source.local;

import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dao.ReminderDao;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.Calendar;
import java.util.List;

public class LocalRemindSource {

    private ReminderDao mReminderDao =  DBManager.getInstance().getReminderDao();

    public void delete(ReminderEntity reminderEntity) {
        mReminderDao.delete(reminderEntity);
    }

    public void add(ReminderEntity reminderEntity) {
        mReminderDao.insert(reminderEntity);
    }

    public void update(ReminderEntity reminderEntity) {
        mReminderDao.update(reminderEntity);
    }

    public List<ReminderEntity> getReminderEntityList() {
        return mReminderDao.getAll();
    }

    public ReminderEntity getRecentReminderEntity() {
        // The current epoch-millisecond time is the reference the DAO uses to pick the reminder.
        return mReminderDao.getRecentReminderEntity(Calendar.getInstance().getTimeInMillis());
    }

    public void emptyHistoryReminders(long time) {
        mReminderDao.emptyHistoryReminders(time);
    }

    public boolean isExistReminder(ReminderEntity reminderEntity){
        // Matches on timestamp only, not id, so any stored reminder sharing that timestamp counts
        // as existing.
        ReminderEntity existReminderEntity = mReminderDao.getReminderEntity(reminderEntity.getTimeStamp());
        return (existReminderEntity !=null);
    }
}
