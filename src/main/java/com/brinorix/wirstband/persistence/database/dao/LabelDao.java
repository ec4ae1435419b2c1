/*
 * Declares label data access over tb_label: inserts of one or many labels that replace conflicting
 * rows, delete and update by entity, a lookup by user with a LIKE pattern on endTime, and a read
 * of every row.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.LabelEntity;

import java.util.List;

@Dao
public interface LabelDao {
    /**
     * Both insert forms use REPLACE, so writing a label whose key already exists overwrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LabelEntity... labelEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LabelEntity> labelEntities);

    @Delete
    void delete(LabelEntity labelEntity);

    @Update
    void update(LabelEntity labelEntity);

    /**
     * The filter is on endTime, not a start time, and date may carry % or _ wildcards.
     */
    @Query("SELECT * FROM tb_label WHERE userId = :userId and endTime like :date")
    List<LabelEntity> get(String userId, String date);

    @Query("SELECT * FROM tb_label")
    List<LabelEntity> getAll();

}
