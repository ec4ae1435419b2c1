/*
 * Declares the heart-rate data access contract over tb_heartrate: two insert forms with different
 * conflict rules, a delete and an update by entity, and a lookup by user and timestamp pattern.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;

import java.util.List;

@Dao
public interface HeartRateDao {
    /**
     * With no onConflict set, a key clash aborts the insert, whereas the List form below replaces
     * the existing row.
     */
    @Insert
    void insert(HeartRateEntity... heartRateEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HeartRateEntity> heartRateEntitys);

    @Delete
    void delete(HeartRateEntity heartRateEntity);

    @Update
    void update(HeartRateEntity heartRateEntity);

    /**
     * timestamp is matched with LIKE, so date may carry % or _ wildcards.
     */
    @Query("SELECT * FROM tb_heartrate WHERE userId = :userId and timestamp like :date")
    List<HeartRateEntity> get(String userId, String date);

}
