/*
 * Maps HeartRateEntity objects to rows of tb_heartrate and back. Two insertion adapters differ
 * only in conflict handling: the varargs insert aborts on a key clash while the List insert
 * replaces the existing row. Delete and update adapters find rows by id, and every write runs in
 * its own transaction. The lookup binds a user id and a LIKE pattern on timestamp, then copies
 * every matching row into a new entity and always closes the cursor and releases the query
 * afterwards.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;

import java.util.ArrayList;
import java.util.List;

public class HeartRateDao_Impl implements HeartRateDao {
  private final RoomDatabase db;

  /**
   * Used by the varargs insert; its statement aborts on conflict.
   */
  private final EntityInsertionAdapter insertionAdapterOfHeartRateEntity;

  /**
   * Used by the List insert; its statement replaces a conflicting row.
   */
  private final EntityInsertionAdapter insertionAdapterOfHeartRateEntity_1;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfHeartRateEntity;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfHeartRateEntity;

  public HeartRateDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfHeartRateEntity = new EntityInsertionAdapter<HeartRateEntity>(db) {
      @Override
      public String createQuery() {
        // nullif lets an unsaved entity with id 0 insert with a NULL key. OR ABORT makes a
        // unique-key clash throw instead of overwriting.
        return "INSERT OR ABORT INTO `tb_heartrate`(`id`,`rate`,`timestamp`,`userId`,`timestampInSecond`,`timezoneIn15Minutes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRate());
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // timestampInSecond is bound as a long and timezoneIn15Minutes as an int, matching their
        // getter types and the reads in get.
        stmt.bindLong(5, value.getTimestampInSecond());
        stmt.bindLong(6, value.getTimezoneIn15Minutes());
      }
    };
    this.insertionAdapterOfHeartRateEntity_1 = new EntityInsertionAdapter<HeartRateEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_heartrate`(`id`,`rate`,`timestamp`,`userId`,`timestampInSecond`,`timezoneIn15Minutes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRate());
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getTimestampInSecond());
        stmt.bindLong(6, value.getTimezoneIn15Minutes());
      }
    };
    this.deletionAdapterOfHeartRateEntity = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_heartrate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfHeartRateEntity = new EntityDeletionOrUpdateAdapter<HeartRateEntity>(db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation; a missing id updates nothing.
        return "UPDATE OR ABORT `tb_heartrate` SET `id` = ?,`rate` = ?,`timestamp` = ?,`userId` = ?,`timestampInSecond` = ?,`timezoneIn15Minutes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRate());
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getTimestampInSecond());
        stmt.bindLong(6, value.getTimezoneIn15Minutes());
        // The id at 7 drives the WHERE clause, while the id at 1 rewrites the key to the same
        // value.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(HeartRateEntity... heartRateEntities) {
    db.beginTransaction();
    try {
      // If the third of five entities clashes on its key, the abort throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
      insertionAdapterOfHeartRateEntity.insert(heartRateEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<HeartRateEntity> heartRateEntitys) {
    db.beginTransaction();
    try {
      // Conflicting rows in the list are replaced rather than rejected, so re-saving a batch with
      // existing keys does not throw.
      insertionAdapterOfHeartRateEntity_1.insert(heartRateEntitys);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(HeartRateEntity heartRateEntity) {
    db.beginTransaction();
    try {
      // Deletes by id only; an unknown id removes nothing.
      deletionAdapterOfHeartRateEntity.handle(heartRateEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(HeartRateEntity heartRateEntity) {
    db.beginTransaction();
    try {
      updateAdapterOfHeartRateEntity.handle(heartRateEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<HeartRateEntity> get(String userId, String date) {
    // Both parameters are bound by position: userId at 1 and the timestamp pattern at 2.
    final String _sql = "SELECT * FROM tb_heartrate WHERE userId = ? and timestamp like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL, and "userId = NULL" matches no row, so the result is an empty
    // list.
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
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTimestampInSecond = _cursor.getColumnIndexOrThrow("timestampInSecond");
      final int _cursorIndexOfTimezoneIn15Minutes = _cursor.getColumnIndexOrThrow("timezoneIn15Minutes");
      // Sized to the row count; no match gives an empty list, not null.
      final List<HeartRateEntity> _result = new ArrayList<HeartRateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateEntity _item;
        _item = new HeartRateEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRate;
        _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final long _tmpTimestampInSecond;
        _tmpTimestampInSecond = _cursor.getLong(_cursorIndexOfTimestampInSecond);
        _item.setTimestampInSecond(_tmpTimestampInSecond);
        final int _tmpTimezoneIn15Minutes;
        _tmpTimezoneIn15Minutes = _cursor.getInt(_cursorIndexOfTimezoneIn15Minutes);
        _item.setTimezoneIn15Minutes(_tmpTimezoneIn15Minutes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, returning the query object to the shared pool.
      _statement.release();
    }
  }
}
