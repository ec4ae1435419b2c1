/*
 * Maps DailyDataEntity objects to rows of tb_dailydata and back. The constructor builds three
 * statement adapters on the shared RoomDatabase, one each for insert, delete and update, and each
 * binds entity getters to SQL parameters by position. Each write method runs its adapter inside
 * its own transaction. The two read methods acquire a pooled query, look up every column index
 * once, copy each row into a new entity through its setters, and always close the cursor and
 * release the query in a finally block.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.DailyDataEntity;

import java.util.ArrayList;
import java.util.List;

public class DailyDataDao_Impl implements DailyDataDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by every insert call, so the INSERT text is prepared
   * against the same database each time.
   */
  private final EntityInsertionAdapter insertionAdapterOfDailyDataEntity;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfDailyDataEntity;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfDailyDataEntity;

  public DailyDataDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfDailyDataEntity = new EntityInsertionAdapter<DailyDataEntity>(db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that was never saved is inserted without
        // a key; if id is the table's integer primary key, SQLite then assigns a fresh one. OR
        // REPLACE deletes any existing row that conflicts on a unique key and writes this one in
        // its place.
        return "INSERT OR REPLACE INTO `tb_dailydata`(`id`,`calorie`,`distance`,`step`,`targetSteps`,`date`,`stepProfile`,`userId`,`maxRates`,`meanRates`,`minRates`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyDataEntity value) {
        // Parameter positions must follow the column order in createQuery: id is 1, calorie 2, and
        // so on up to minRates at 11.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalorie());
        stmt.bindLong(3, value.getDistance());
        stmt.bindLong(4, value.getStep());
        stmt.bindLong(5, value.getTargetSteps());
        // The String columns go through bindNull when empty, because bindString cannot take null.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getStepProfile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStepProfile());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getMaxRates());
        stmt.bindLong(10, value.getMeanRates());
        stmt.bindLong(11, value.getMinRates());
      }
    };
    // Deletion needs only the key, so every other field of the passed entity is ignored.
    this.deletionAdapterOfDailyDataEntity = new EntityDeletionOrUpdateAdapter<DailyDataEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_dailydata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapterOfDailyDataEntity = new EntityDeletionOrUpdateAdapter<DailyDataEntity>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its change; if no row
        // has the given id, the update simply changes nothing.
        return "UPDATE OR ABORT `tb_dailydata` SET `id` = ?,`calorie` = ?,`distance` = ?,`step` = ?,`targetSteps` = ?,`date` = ?,`stepProfile` = ?,`userId` = ?,`maxRates` = ?,`meanRates` = ?,`minRates` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyDataEntity value) {
        // The id is bound twice: at 1 as the new value and at 12 in the WHERE clause, so a row
        // keeps its key and is found by the entity's current id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCalorie());
        stmt.bindLong(3, value.getDistance());
        stmt.bindLong(4, value.getStep());
        stmt.bindLong(5, value.getTargetSteps());
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getStepProfile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStepProfile());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getMaxRates());
        stmt.bindLong(10, value.getMeanRates());
        stmt.bindLong(11, value.getMinRates());
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public void insert(DailyDataEntity... dailyDataEntities) {
    // The transaction groups every row of a call, so a failure part-way through leaves none of
    // that call's rows written.
    db.beginTransaction();
    try {
      insertionAdapterOfDailyDataEntity.insert(dailyDataEntities);
      // Marks the work to be kept; endTransaction commits only if this line was reached.
      db.setTransactionSuccessful();
    } finally {
      // Runs even when the adapter throws; with the success mark unset, the transaction is rolled
      // back.
      db.endTransaction();
    }
  }

  @Override
  public void delete(DailyDataEntity dailyDataEntities) {
    db.beginTransaction();
    try {
      // Finds the row by id alone; an id that matches no row deletes nothing and does not throw.
      deletionAdapterOfDailyDataEntity.handle(dailyDataEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(DailyDataEntity dailyDataEntities) {
    db.beginTransaction();
    try {
      updateAdapterOfDailyDataEntity.handle(dailyDataEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<DailyDataEntity> getAll() {
    final String _sql = "SELECT * FROM tb_dailydata";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Indexes are resolved once before the loop; getColumnIndexOrThrow raises
      // IllegalArgumentException if a column is missing from the table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
      final int _cursorIndexOfTargetSteps = _cursor.getColumnIndexOrThrow("targetSteps");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStepProfile = _cursor.getColumnIndexOrThrow("stepProfile");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMaxRates = _cursor.getColumnIndexOrThrow("maxRates");
      final int _cursorIndexOfMeanRates = _cursor.getColumnIndexOrThrow("meanRates");
      final int _cursorIndexOfMinRates = _cursor.getColumnIndexOrThrow("minRates");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<DailyDataEntity> _result = new ArrayList<DailyDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyDataEntity _item;
        _item = new DailyDataEntity();
        final long _tmpId;
        // id is read as a long to match the entity's key type; the other numeric columns are read
        // as int.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.setCalorie(_tmpCalorie);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpTargetSteps;
        _tmpTargetSteps = _cursor.getInt(_cursorIndexOfTargetSteps);
        _item.setTargetSteps(_tmpTargetSteps);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpStepProfile;
        _tmpStepProfile = _cursor.getString(_cursorIndexOfStepProfile);
        _item.setStepProfile(_tmpStepProfile);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpMaxRates;
        _tmpMaxRates = _cursor.getInt(_cursorIndexOfMaxRates);
        _item.setMaxRates(_tmpMaxRates);
        final int _tmpMeanRates;
        _tmpMeanRates = _cursor.getInt(_cursorIndexOfMeanRates);
        _item.setMeanRates(_tmpMeanRates);
        final int _tmpMinRates;
        _tmpMinRates = _cursor.getInt(_cursorIndexOfMinRates);
        _item.setMinRates(_tmpMinRates);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, so a released query is
      // never still in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DailyDataEntity get(String userId, String date) {
    // date is compared with LIKE, so the caller may pass a pattern: a prefix followed by % matches
    // every stored date that starts with it, and _ matches any single character.
    final String _sql = "SELECT * FROM tb_dailydata WHERE userId = ? and date like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL, and "userId = NULL" is never true in SQL, so the query then
    // finds no row and the method returns null.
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
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
      final int _cursorIndexOfTargetSteps = _cursor.getColumnIndexOrThrow("targetSteps");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStepProfile = _cursor.getColumnIndexOrThrow("stepProfile");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMaxRates = _cursor.getColumnIndexOrThrow("maxRates");
      final int _cursorIndexOfMeanRates = _cursor.getColumnIndexOrThrow("meanRates");
      final int _cursorIndexOfMinRates = _cursor.getColumnIndexOrThrow("minRates");
      final DailyDataEntity _result;
      // Only the first matching row is used; if the pattern matches several days, the rest are
      // ignored, and the order among them is whatever SQLite returns.
      if(_cursor.moveToFirst()) {
        _result = new DailyDataEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _result.setCalorie(_tmpCalorie);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpTargetSteps;
        _tmpTargetSteps = _cursor.getInt(_cursorIndexOfTargetSteps);
        _result.setTargetSteps(_tmpTargetSteps);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpStepProfile;
        _tmpStepProfile = _cursor.getString(_cursorIndexOfStepProfile);
        _result.setStepProfile(_tmpStepProfile);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpMaxRates;
        _tmpMaxRates = _cursor.getInt(_cursorIndexOfMaxRates);
        _result.setMaxRates(_tmpMaxRates);
        final int _tmpMeanRates;
        _tmpMeanRates = _cursor.getInt(_cursorIndexOfMeanRates);
        _result.setMeanRates(_tmpMeanRates);
        final int _tmpMinRates;
        _tmpMinRates = _cursor.getInt(_cursorIndexOfMinRates);
        _result.setMinRates(_tmpMinRates);
      } else {
        // No match gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
