/*
 * Implements the step-rate queries against tb_steprate. One REPLACE insertion adapter writes lists
 * of StepRate inside a transaction. Two queries read rows back: one unfiltered, and one filtered
 * by user and by a LIKE date pattern. Both reads copy the columns id, userid, date and steprate
 * into new StepRate objects. They close the cursor and release the query in a finally block.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.home.beans.StepRate;

import java.util.ArrayList;
import java.util.List;

public class StepRateDao_Impl implements StepRateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStepRate;

  public StepRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepRate = new EntityInsertionAdapter<StepRate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so an unsaved StepRate is stored without an
        // explicit key, while a nonzero id replaces any row that has it.
        return "INSERT OR REPLACE INTO `tb_steprate`(`id`,`userid`,`date`,`steprate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepRate value) {
        stmt.bindLong(1, value.getId());
        // A null userId or date is bound as SQL NULL, since those columns are nullable strings.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getStepRate());
      }
    };
  }

  @Override
  public void insert(List<StepRate> list) {
    // If any row fails, the exception skips setTransactionSuccessful and endTransaction rolls back
    // the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepRate.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StepRate> getAll() {
    // There is no WHERE or ORDER BY, so rows for every user come back in whatever order SQLite
    // yields them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_steprate", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The column is named userid, all lower case, and that exact name must match the table or
      // getColumnIndexOrThrow throws.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStepRate = _cursor.getColumnIndexOrThrow("steprate");
      final List<StepRate> _result = new ArrayList<StepRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepRate _item;
        _item = new StepRate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStepRate;
        _tmpStepRate = _cursor.getInt(_cursorIndexOfStepRate);
        _item.setStepRate(_tmpStepRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StepRate> getAll(String userId, String date) {
    // A null userId binds NULL, and userid = NULL is never true, so the result is an empty list.
    // date may hold % or _ wildcards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_steprate WHERE userid = ? AND date LIKE ?", 2);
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfStepRate = _cursor.getColumnIndexOrThrow("steprate");
      // The list is presized from the cursor count, and an empty match yields an empty list rather
      // than null.
      final List<StepRate> _result = new ArrayList<StepRate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepRate _item;
        _item = new StepRate();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStepRate;
        _tmpStepRate = _cursor.getInt(_cursorIndexOfStepRate);
        _item.setStepRate(_tmpStepRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
