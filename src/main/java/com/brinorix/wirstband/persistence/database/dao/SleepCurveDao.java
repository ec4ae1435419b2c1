package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;

import java.util.List;

@Dao
public interface SleepCurveDao {
    /**
     * REPLACE: a curve colliding on its key or on the (offset, userId, labelId) index overwrites
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SleepCurveEntity> sleepCurveEntities);

    /**
     * A null userId never equals a column value, so it returns no rows.
     */
    @Query("SELECT * FROM tb_sleepcurve WHERE labelId = :labelId AND userId = :userId")
    List<SleepCurveEntity> get(int labelId, String userId);
}
