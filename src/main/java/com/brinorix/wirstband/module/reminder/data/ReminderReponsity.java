/*
 * Passes every reminder operation unchanged to one LocalRemindSource, adding no logic of its own.
 * A process-wide instance is created lazily through double-checked locking in create.
 */
package com.brinorix.wirstband.module.reminder.data;

import com.brinorix.wirstband.module.reminder.data.source.local.LocalRemindSource;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.List;

public class ReminderReponsity {


    /**
     * volatile lets the unsynchronized first check in create see a fully constructed instance.
     */
    private static volatile ReminderReponsity mInstance;

    private LocalRemindSource mLocalRemindSource;

    private ReminderReponsity(LocalRemindSource localRemindSource) {
        mLocalRemindSource = localRemindSource;
    }

    public void delete(ReminderEntity reminderEntity) {
        mLocalRemindSource.delete(reminderEntity);
    }

    public void add(ReminderEntity reminderEntity) {
        mLocalRemindSource.add(reminderEntity);
    }

    public void update(ReminderEntity reminderEntity) {
        mLocalRemindSource.update(reminderEntity);
    }

    public ReminderEntity getRecentReminderEntity() {
        return mLocalRemindSource.getRecentReminderEntity();
    }

    public List<ReminderEntity> getReminderEntityList() {
        return mLocalRemindSource.getReminderEntityList();
    }

    /**
     * The cutoff time is handed unchanged to the source, which forwards it to the DAO.
     */
    public void emptyHistoryReminders(long time) {
        mLocalRemindSource.emptyHistoryReminders(time);
    }

    public boolean isExistReminder(ReminderEntity reminderEntity){
        return mLocalRemindSource.isExistReminder(reminderEntity);
    }

    /**
     * Only the first call's source is kept; any later call returns the existing instance and
     * ignores its argument.
     */
    public static ReminderReponsity create(LocalRemindSource localRemindSource) {
        if (mInstance == null) {
            synchronized (ReminderReponsity.class) {
                if (mInstance == null) {
                    mInstance = new ReminderReponsity(localRemindSource);
                }
            }
        }
        return mInstance;
    }
}
