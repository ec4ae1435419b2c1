/*
 * Declares Room access to track points in tb_trackpoint: read every row, insert, and delete or
 * update a row matched by the entity's key.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.brinorix.wirstband.persistence.database.entity.TrackPointEntity;

import java.util.List;

@Dao
public interface TrackPointDao {
    @Query("SELECT * FROM tb_trackpoint")
    List<TrackPointEntity> getAll();

    /**
     * No conflict strategy is given, so Room's default ABORT applies and a duplicate key makes the
     * insert throw.
     */
    @Insert
    void insert(TrackPointEntity... trackPointEntities);

    @Delete
    void delete(TrackPointEntity trackPointEntity);

    @Update
    void update(TrackPointEntity trackPointEntity);
}
