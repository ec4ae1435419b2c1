/*
 * Declares the Room queries for step-rate rows in tb_steprate, which StepRateDao_Impl implements.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.brinorix.wirstband.home.beans.StepRate;

import java.util.List;

@Dao
public interface StepRateDao {
    /**
     * With REPLACE, a row clashing on a unique key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<StepRate> list);

    @Query("SELECT * FROM tb_steprate")
    List<StepRate> getAll();

    /**
     * date is a LIKE pattern, so wildcards can match several dates, and a null userId matches no
     * row.
     */
    @Query("SELECT * FROM tb_steprate WHERE userid = :userId AND date LIKE :date")
    List<StepRate> getAll(String userId, String date);
}
