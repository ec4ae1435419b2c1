/*
 * Implements BloodDao on a RoomDatabase using four statement adapters built once in the
 * constructor: two inserts that differ only in conflict handling, a delete by id, and a full-row
 * update by id. Each write method wraps its adapter call in a transaction. getOneDay runs a pooled
 * query and maps every cursor row into a new BloodEntity. The column order in each SQL string must
 * match bind indexes 1 to 7, while the read path finds columns by name.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.BloodEntity;

import java.util.ArrayList;
import java.util.List;

public class BloodDao_Impl implements BloodDao {
  private final RoomDatabase __db;

  /**
   * Backs the varargs insert with INSERT OR ABORT, so an id that already exists makes the
   * statement throw.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBloodEntity;

  /**
   * Backs the list insert with INSERT OR REPLACE, so an existing row with the same id is deleted
   * and the new one written in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBloodEntity_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBloodEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBloodEntity;

  public BloodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodEntity = new EntityInsertionAdapter<BloodEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next row id. For
        // example, an entity with id 0 gets a fresh id, while one with id 7 is stored as 7.
        return "INSERT OR ABORT INTO `tb_blood`(`id`,`hblood`,`lblood`,`userId`,`timezone`,`timestamp`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHblood());
        stmt.bindLong(3, value.getLblood());
        // A null userId or date is bound with bindNull, so it is stored as SQL NULL; primitive
        // fields always bind as integers.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getTimezone());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
      }
    };
    this.__insertionAdapterOfBloodEntity_1 = new EntityInsertionAdapter<BloodEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_blood`(`id`,`hblood`,`lblood`,`userId`,`timezone`,`timestamp`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHblood());
        stmt.bindLong(3, value.getLblood());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getTimezone());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfBloodEntity = new EntityDeletionOrUpdateAdapter<BloodEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by primary key, so every other field of the passed entity is
        // ignored.
        return "DELETE FROM `tb_blood` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBloodEntity = new EntityDeletionOrUpdateAdapter<BloodEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws and leaves the row unchanged if the new values break a
        // constraint. An id with no matching row simply updates zero rows.
        return "UPDATE OR ABORT `tb_blood` SET `id` = ?,`hblood` = ?,`lblood` = ?,`userId` = ?,`timezone` = ?,`timestamp` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHblood());
        stmt.bindLong(3, value.getLblood());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        stmt.bindLong(5, value.getTimezone());
        stmt.bindLong(6, value.getTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        // The id is bound twice: index 1 rewrites the id column and index 8 picks the row. Binding
        // the same value keeps the key unchanged.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(BloodEntity... sleepDataEntities) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. If
    // any insert throws, all rows from this call are rolled back, so with ABORT one duplicate id
    // discards the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBloodEntity.insert(sleepDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<BloodEntity> sleepDataEntities) {
    __db.beginTransaction();
    try {
      // The list is written in order inside one transaction, so two entries with the same nonzero
      // id leave only the later one.
      __insertionAdapterOfBloodEntity_1.insert(sleepDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BloodEntity sleepDataEntity) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; an id with no row deletes nothing.
      __deletionAdapterOfBloodEntity.handle(sleepDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BloodEntity sleepDataEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBloodEntity.handle(sleepDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodEntity> getOneDay(String userId, String date) {
    // acquire takes a statement from Room's shared pool, sized for two arguments. It must be
    // returned with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_blood WHERE userId = ? and date like ?", 2);
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true in SQL, so the call then returns
    // an empty list. A null date behaves the same way under LIKE.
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
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHblood = _cursor.getColumnIndexOrThrow("hblood");
      final int _cursorIndexOfLblood = _cursor.getColumnIndexOrThrow("lblood");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is presized from the row count. An empty cursor yields an empty list, never null.
      final List<BloodEntity> _result = new ArrayList<BloodEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodEntity _item;
        _item = new BloodEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpHblood;
        _tmpHblood = _cursor.getInt(_cursorIndexOfHblood);
        _item.setHblood(_tmpHblood);
        final int _tmpLblood;
        _tmpLblood = _cursor.getInt(_cursorIndexOfLblood);
        _item.setLblood(_tmpLblood);
        final String _tmpUserId;
        // getString returns null for a NULL column, so userId and date on the returned entities
        // may be null.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpTimezone;
        _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
        _item.setTimezone(_tmpTimezone);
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
      // The cursor is closed and the pooled statement released even if mapping throws, so neither
      // is leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
