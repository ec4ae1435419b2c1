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
     * date and otherDate are LIKE patterns; a row matches when its date matches either of them.
     */
    @Query("SELECT * FROM tb_sleep_new WHERE userId = :userId and (date like :date or date like :otherDate)")
    List<SleepDataEntity> getSleepData(String userId, String date, String otherDate);
}
