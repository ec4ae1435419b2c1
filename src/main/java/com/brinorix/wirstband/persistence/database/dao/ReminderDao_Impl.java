/*
 * Maps ReminderEntity objects to rows of tb_reminder and back. The constructor builds the insert,
 * delete and update adapters and the shared purge statement once against the given database. Each
 * write method wraps one adapter or statement call in a begin, success and end transaction, and
 * each read binds its arguments, runs the query and copies the columns into new entities by index.
 * Reads are sorted or picked by timestamp, so a caller can find the next reminder due after a time
 * and drop those at or before it.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to tb_reminder. Each write runs in its own transaction, and each read closes its
 * cursor and releases its statement even when mapping throws.
 */
public class ReminderDao_Impl implements ReminderDao {
  /**
   * The database that every adapter and query here runs on; the transactions opened below are on
   * it, so they also cover the adapter statements.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReminderEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfReminderEntity;

  /**
   * The compiled DELETE reused by emptyHistoryReminders; each acquire there is paired with a
   * release in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfEmptyHistoryReminders;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderEntity = new EntityInsertionAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash on id throw instead of overwriting. nullif turns an id of 0 into
        // NULL, so a new reminder gets a fresh key.
        return "INSERT OR ABORT INTO `tb_reminder`(`id`,`msg`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        stmt.bindLong(1, value.getId());
        // A null message is bound as SQL NULL rather than as a string, and the reads give it back
        // as null.
        if (value.getMsg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg());
        }
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
    this.__deletionAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. An id with no row deletes nothing and raises no error.
        return "DELETE FROM `tb_reminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminderEntity = new EntityDeletionOrUpdateAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in WHERE, so the row keeps its key.
        return "UPDATE OR ABORT `tb_reminder` SET `id` = ?,`msg` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMsg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsg());
        }
        stmt.bindLong(3, value.getTimeStamp());
        // Parameter 4 is the WHERE id; an entity whose id has no row updates nothing and throws no
        // error.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfEmptyHistoryReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names ignore case, so timeStamp here is the timestamp column the inserts
        // write. The bound is inclusive: with rows at 100, 200 and 300, a call with 200 deletes
        // the first two and keeps 300.
        final String _query = "DELETE FROM tb_reminder where timeStamp <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ReminderEntity... reminderEntities) {
    // If any entity fails, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole batch.
    __db.beginTransaction();
    try {
      // With no entities the adapter writes nothing, and the empty transaction still commits.
      __insertionAdapterOfReminderEntity.insert(reminderEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReminderEntity reminderEntity) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; its count of removed rows is not passed
      // back to the caller.
      __deletionAdapterOfReminderEntity.handle(reminderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReminderEntity reminderEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfReminderEntity.handle(reminderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void emptyHistoryReminders(long timeStamp) {
    // The shared statement is compiled once and reused; release hands it back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEmptyHistoryReminders.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timeStamp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, also when the delete throws, so the statement goes back for reuse.
      __preparedStmtOfEmptyHistoryReminders.release(_stmt);
    }
  }

  @Override
  public List<ReminderEntity> getAll() {
    // Ascending timestamp puts the earliest reminder first; rows with equal timestamps come back
    // in SQLite's order.
    final String _sql = "SELECT * FROM tb_reminder ORDER BY timeStamp ASC";
    // The 0 is the number of bound arguments; release in the finally block returns the pooled
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing, and the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timestamp");
      // An empty table yields an empty list, never null.
      final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReminderEntity _item;
        _item = new ReminderEntity();
        final int _tmpId;
        // The id column is read as an int, the type ReminderEntity's id takes, while a NULL msg
        // comes back from getString as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReminderEntity getRecentReminderEntity(long curTimeStamp) {
    // The inner query finds the smallest timestamp strictly after curTimeStamp, and the outer one
    // picks the rows with that time. With rows at 100, 200, 200 and 300 and curTimeStamp 150, MIN
    // gives 200 and the first of the two 200 rows is returned; with curTimeStamp 300, MIN is NULL,
    // which no row equals.
    final String _sql = "SELECT * FROM tb_reminder where timeStamp = (SELECT MIN(timeStamp) FROM tb_reminder where timeStamp > ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, curTimeStamp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timestamp");
      final ReminderEntity _result;
      // Only the first matching row is read. No later reminder returns null.
      if(_cursor.moveToFirst()) {
        _result = new ReminderEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _result.setMsg(_tmpMsg);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReminderEntity getReminderEntity(long timeStamp) {
    // An exact match on the timestamp. When several reminders share it, only the first row read is
    // returned; with none, the result is null.
    final String _sql = "SELECT * FROM tb_reminder where timeStamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timestamp");
      final ReminderEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ReminderEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _result.setMsg(_tmpMsg);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
