/*
 * Implements the sleep-curve DAO for Room. The constructor builds one insertion adapter that holds
 * the INSERT text and binds each entity's fields to it. insert feeds the whole list through that
 * adapter inside a single transaction. get runs a two-argument SELECT and copies each cursor row
 * into a new SleepCurveEntity through its setters. Both methods work on the database passed to the
 * constructor.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to tb_sleepcurve. It only inserts and reads; rows go away through the ON DELETE
 * CASCADE from tb_label.
 */
public class SleepCurveDao_Impl implements SleepCurveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSleepCurveEntity;

  public SleepCurveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE overwrites a row that collides on id or on the unique (offset, userId, labelId)
    // index. nullif stores an id of 0 as NULL, so SQLite assigns a fresh key.
    this.__insertionAdapterOfSleepCurveEntity = new EntityInsertionAdapter<SleepCurveEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_sleepcurve`(`id`,`length`,`offset`,`sleepType`,`labelId`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepCurveEntity value) {
        // Indexes start at 1 and follow the column order in createQuery, so a new column must be
        // added to both places at the same position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLength());
        stmt.bindLong(3, value.getOffset());
        stmt.bindLong(4, value.getSleepType());
        stmt.bindLong(5, value.getLabelId());
        // A NULL userId leaves the foreign key to tb_label unchecked.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
  }

  @Override
  public void insert(List<SleepCurveEntity> sleepCurveEntities) {
    // The list is written as one unit. If any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already written. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepCurveEntity.insert(sleepCurveEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SleepCurveEntity> get(int labelId, String userId) {
    final String _sql = "SELECT * FROM tb_sleepcurve WHERE labelId = ? AND userId = ?";
    // acquire hands out a pooled query sized for two arguments. release in the finally returns it
    // to the pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, labelId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by name, so the column order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfOffset = _cursor.getColumnIndexOrThrow("offset");
      final int _cursorIndexOfSleepType = _cursor.getColumnIndexOrThrow("sleepType");
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("labelId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      // No ORDER BY, so rows come back in SQLite's order. No match yields an empty list.
      final List<SleepCurveEntity> _result = new ArrayList<SleepCurveEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepCurveEntity _item;
        _item = new SleepCurveEntity();
        final long _tmpId;
        // id is read as a long to match its setter, while the other number columns are read as
        // ints.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final int _tmpOffset;
        _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        _item.setOffset(_tmpOffset);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        _item.setSleepType(_tmpSleepType);
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        final String _tmpUserId;
        // A NULL userId column comes back as null.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, both on return and on exception.
      _cursor.close();
      _statement.release();
    }
  }
}
