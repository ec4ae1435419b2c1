/*
 * Declares the reads and writes for tb_blood rows held as BloodEntity objects. The list insert
 * overwrites rows whose key already exists, while the varargs insert aborts on such a conflict.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.BloodEntity;

import java.util.List;

@Dao
public interface BloodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BloodEntity> sleepDataEntities);

    @Insert
    void insert(BloodEntity... sleepDataEntities);

    @Delete
    void delete(BloodEntity sleepDataEntity);

    @Update
    void update(BloodEntity sleepDataEntity);

    /**
     * date is compared with LIKE, so a pattern containing % or _ can select several dates. A plain
     * string acts as an exact match, apart from SQLite's case-insensitivity for ASCII letters.
     */
    @Query("SELECT * FROM tb_blood WHERE userId = :userId and date like :date")
    List<BloodEntity> getOneDay(String userId, String date);
}
