package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;

import java.util.List;

@Dao
public interface SleepDataDao {

    /**
     * The varargs overload aborts on a key clash. The exception rolls back the whole batch.
     */
    @Insert
    void insert(SleepDataEntity... entities);

    /**
     * The List overload replaces any row that collides on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SleepDataEntity> entities);

    @Delete
    void delete(SleepDataEntity entity);

    @Update
    void update(SleepDataEntity entity);

    /**
     * date is a LIKE pattern. otherDate is not compared with a column: it stands as a condition on
     * its own, so whenever SQLite reads it as true every row of the user matches.
     */
    @Query("SELECT * FROM tb_sleep_new WHERE userId = :userId and (date like :date or :otherDate)")
    List<SleepDataEntity> getSleepData(String userId, String date, String otherDate);
}
