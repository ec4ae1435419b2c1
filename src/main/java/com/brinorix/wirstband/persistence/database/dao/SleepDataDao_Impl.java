/*
 * Stores and reads sleep records in the tb_sleep_new table through Room. The constructor builds
 * four statement adapters on one RoomDatabase, and each public write method wraps a single adapter
 * call in a transaction. Every adapter binds SleepDataEntity getters to ? positions in the column
 * order id, sleepTime, sleepType, userId, status, timestamp, date. The read method goes the other
 * way: it copies each cursor row into a new entity through its setters, then closes the cursor and
 * releases the pooled query.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;

import java.util.ArrayList;
import java.util.List;

public class SleepDataDao_Impl implements SleepDataDao {
  /**
   * Database that every adapter and query runs against; it also owns the transactions that the
   * write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Backs the varargs insert: its statement uses OR ABORT, so a row whose key clashes with an
   * existing one fails instead of overwriting it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSleepDataEntity;

  /**
   * Backs the list insert: OR REPLACE deletes any existing row clashing on a unique key and writes
   * the new one, so re-saving an entity with an existing id overwrites it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSleepDataEntity_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSleepDataEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSleepDataEntity;

  public SleepDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepDataEntity = new EntityInsertionAdapter<SleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is written
        // without an explicit key, while an id such as 42 is written as given.
        return "INSERT OR ABORT INTO `tb_sleep_new`(`id`,`sleepTime`,`sleepType`,`userId`,`status`,`timestamp`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSleepTime());
        stmt.bindLong(3, value.getSleepType());
        // userId and date are nullable strings, so the null case binds SQL NULL explicitly instead
        // of calling bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
      }
    };
    this.__insertionAdapterOfSleepDataEntity_1 = new EntityInsertionAdapter<SleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_sleep_new`(`id`,`sleepTime`,`sleepType`,`userId`,`status`,`timestamp`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataEntity value) {
        // Same bindings as the first insertion adapter; only the conflict clause in the query
        // differs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSleepTime());
        stmt.bindLong(3, value.getSleepType());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfSleepDataEntity = new EntityDeletionOrUpdateAdapter<SleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity do not matter,
        // and an id with no row deletes nothing.
        return "DELETE FROM `tb_sleep_new` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSleepDataEntity = new EntityDeletionOrUpdateAdapter<SleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. An entity with no matching row
        // changes nothing.
        return "UPDATE OR ABORT `tb_sleep_new` SET `id` = ?,`sleepTime` = ?,`sleepType` = ?,`userId` = ?,`status` = ?,`timestamp` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSleepTime());
        stmt.bindLong(3, value.getSleepType());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        // Position 8 repeats the id for the WHERE clause, so position 1 sets the id column to the
        // value it already has.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(SleepDataEntity... entities) {
    // The transaction makes a multi-entity insert all-or-nothing: if one row aborts, the exception
    // skips setTransactionSuccessful and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepDataEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<SleepDataEntity> entities) {
    __db.beginTransaction();
    try {
      // Unlike the varargs overload, this uses the REPLACE adapter, so the two insert methods
      // treat an existing id differently.
      __insertionAdapterOfSleepDataEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SleepDataEntity entity) {
    __db.beginTransaction();
    try {
      // The count of affected rows that handle returns is discarded, so deleting a missing row
      // cannot be told apart from a real delete.
      __deletionAdapterOfSleepDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SleepDataEntity entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSleepDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SleepDataEntity> getSleepData(String userId, String date, String otherDate) {
    // date is a LIKE pattern and may hold % or _. The third argument is matched against date the
    // same way, so rows of either date match. A null userId never equals anything, so it gives an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_sleep_new WHERE userId = ? and (date like ? or date like ?)", 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (otherDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherDate);
    }
    // The cursor stays open while the rows are copied, and the finally block closes it even if a
    // read throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSleepTime = _cursor.getColumnIndexOrThrow("sleepTime");
      final int _cursorIndexOfSleepType = _cursor.getColumnIndexOrThrow("sleepType");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is presized to the row count, so a query that matches nothing returns an empty
      // list, never null.
      final List<SleepDataEntity> _result = new ArrayList<SleepDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SleepDataEntity _item;
        _item = new SleepDataEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSleepTime;
        _tmpSleepTime = _cursor.getInt(_cursorIndexOfSleepTime);
        _item.setSleepTime(_tmpSleepTime);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        _item.setSleepType(_tmpSleepType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the acquired query object back for reuse, so it must not be touched after this
      // point.
      _statement.release();
    }
  }
}
