/*
 * Declares the Room queries and writes for DailyDataEntity rows in tb_dailydata. Inserts replace
 * any row that has the same key.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.DailyDataEntity;

import java.util.List;

@Dao
public interface DailyDataDao  {

    @Query("SELECT * FROM tb_dailydata")
    List<DailyDataEntity> getAll();

    /**
     * Returns a single entity. If the LIKE pattern matches several rows, only the first row SQLite
     * returns is used; if none match, the result is null.
     */
    @Query("SELECT * FROM tb_dailydata WHERE userId = :userId and date like :date")
    DailyDataEntity get(String userId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DailyDataEntity... dailyDataEntities);

    /**
     * Delete and update both locate the row by the entity's primary key.
     */
    @Delete
    void delete(DailyDataEntity dailyDataEntity);

    @Update
    void update(DailyDataEntity dailyDataEntity);
}
