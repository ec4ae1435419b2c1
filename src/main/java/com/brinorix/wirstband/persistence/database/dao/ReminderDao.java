/*
 * Declares reminder storage over tb_reminder, keyed in queries by the numeric timeStamp:
 * entity-level insert, delete and update, an ordered full read, lookups for the next reminder or
 * an exact timestamp, and removal of past reminders.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.List;

@Dao
public interface ReminderDao {
    @Insert
    void insert(ReminderEntity... reminderEntities);

    @Delete
    void delete(ReminderEntity reminderEntity);

    @Update
    void update(ReminderEntity reminderEntity);

    /**
     * Sorted ascending, so the earliest reminder comes first.
     */
    @Query("SELECT * FROM tb_reminder ORDER BY timeStamp ASC")
    List<ReminderEntity> getAll();

    /**
     * Finds the smallest timeStamp strictly after curTimeStamp: with reminders at 100, 200 and
     * 300, passing 200 returns the one at 300. If none is later, the subquery yields NULL, no row
     * matches and null is returned.
     */
    @Query("SELECT * FROM tb_reminder where timeStamp = (SELECT MIN(timeStamp) FROM tb_reminder where timeStamp > :curTimeStamp)")
    ReminderEntity getRecentReminderEntity(long curTimeStamp);

    @Query("SELECT * FROM tb_reminder where timeStamp = :timeStamp")
    ReminderEntity getReminderEntity(long timeStamp);

    /**
     * The bound is inclusive: with reminders at 100, 200 and 300, passing 200 deletes the first
     * two.
     */
    @Query("DELETE FROM tb_reminder where timeStamp <= :timeStamp")
    void emptyHistoryReminders(long timeStamp);
}
