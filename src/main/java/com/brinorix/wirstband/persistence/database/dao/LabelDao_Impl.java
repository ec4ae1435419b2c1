/*
 * Saves and loads LabelEntity rows in the tb_label table through a RoomDatabase. The constructor
 * builds three statement adapters: insert-or-replace, delete by id and update by id. Each
 * adapter's bind method maps the entity's 32 properties onto positional parameters in one fixed
 * column order. The insert, delete and update methods wrap each adapter call in a transaction,
 * while get and getAll run SELECT queries and copy every cursor row into a new LabelEntity. The
 * column order in each SQL string must match the bind indexes exactly, and the row-copying code in
 * get and getAll must be edited together whenever a column changes.
 */
package com.brinorix.wirstband.persistence.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.brinorix.wirstband.persistence.database.entity.LabelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LabelDao by pairing each abstract method with either a prepared statement adapter or
 * a hand-run query against the single database passed to the constructor.
 */
public class LabelDao_Impl implements LabelDao {
  /**
   * Shared by all three adapters and both query methods, so every write transaction and every read
   * goes through this one database instance.
   */
  private final RoomDatabase db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by both insert overloads; it writes all
   * 32 columns of one entity per row.
   */
  private final EntityInsertionAdapter insertionAdapterOfLabelEntity;

  /**
   * Deletes by primary key only, so no property except the id affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfLabelEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id, binding that id twice: once
   * as a new value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfLabelEntity;

  /**
   * Only stores the database and creates the adapters; no SQL runs until one of the DAO methods is
   * called.
   */
  public LabelDao_Impl(RoomDatabase db) {
    this.db = db;
    // The anonymous subclass supplies the SQL text and the per-entity binding, while the adapter
    // base class prepares and executes the statement for each entity it receives.
    this.insertionAdapterOfLabelEntity = new EntityInsertionAdapter<LabelEntity>(db) {
      @Override
      public String createQuery() {
        // The 32 placeholders line up one-to-one with bind indexes 1 to 32 below. nullif(?, 0)
        // turns an id of 0 into NULL, so a new entity with the default id 0 is not stored under
        // key 0; how NULL is then handled depends on the table's id column. OR REPLACE removes any
        // existing row that conflicts on a key and then writes the new one, so inserting an
        // existing id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `tb_label`(`id`,`labelId`,`calorie`,`createTime`,`distance`,`duration`,`endTime`,`indexs`,`mode`,`startTime`,`step`,`userId`,`awakeNum`,`awakeTime`,`deepTime`,`graphUrl`,`lightTime`,`lngLat`,`mapUrl`,`minutesUrl`,`isFastWalk`,`heartRateUrl`,`laps`,`sportDatas`,`startTimezoneIn15Minutes`,`endTimezoneIn15Minutes`,`startTimeStamp`,`endTimeStamp`,`mapFullUrl`,`heartRateFullUrl`,`graphFullUrl`,`minutesFullUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and follow the column list in createQuery. Reordering either
      // side without the other would write values into the wrong columns without any error.
      @Override
      public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
        // The id is bound even for new rows, because the nullif in the SQL is what converts 0 to
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLabelId());
        stmt.bindLong(3, value.getCalorie());
        // Each nullable String gets the same check. A null value is written as SQL NULL through
        // bindNull and is never passed to bindString, so a missing time or URL is stored as NULL
        // rather than as text.
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getDistance());
        stmt.bindLong(6, value.getDuration());
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        stmt.bindLong(8, value.getIndexs());
        stmt.bindLong(9, value.getMode());
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        stmt.bindLong(11, value.getStep());
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        stmt.bindLong(13, value.getAwakeNum());
        stmt.bindLong(14, value.getAwakeTime());
        stmt.bindLong(15, value.getDeepTime());
        if (value.getGraphUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGraphUrl());
        }
        stmt.bindLong(17, value.getLightTime());
        if (value.getLngLat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLngLat());
        }
        if (value.getMapUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMapUrl());
        }
        if (value.getMinutesUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMinutesUrl());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; both
        // query methods read it back as nonzero meaning true.
        final int tmp = value.isFastWalk() ? 1 : 0;
        stmt.bindLong(21, tmp);
        if (value.getHeartRateUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHeartRateUrl());
        }
        stmt.bindLong(23, value.getLaps());
        if (value.getSportDatas() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSportDatas());
        }
        stmt.bindLong(25, value.getStartTimezoneIn15Minutes());
        stmt.bindLong(26, value.getEndTimezoneIn15Minutes());
        stmt.bindLong(27, value.getStartTimeStamp());
        stmt.bindLong(28, value.getEndTimeStamp());
        if (value.getMapFullUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMapFullUrl());
        }
        if (value.getHeartRateFullUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHeartRateFullUrl());
        }
        if (value.getGraphFullUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getGraphFullUrl());
        }
        if (value.getMinutesFullUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMinutesFullUrl());
        }
      }
    };
    // Binds only the id, so an entity that holds just a correct id is enough to delete its row.
    this.deletionAdapterOfLabelEntity = new EntityDeletionOrUpdateAdapter<LabelEntity>(db) {
      @Override
      public String createQuery() {
        // If no row has this id, the statement changes nothing and raises no error.
        return "DELETE FROM `tb_label` WHERE `id` = ?";
      }

      // A single parameter is bound, and it must be the id because the WHERE clause compares only
      // that column.
      @Override
      public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Shares the 32 bindings of the insert adapter and adds a 33rd parameter for the WHERE clause.
    this.updateAdapterOfLabelEntity = new EntityDeletionOrUpdateAdapter<LabelEntity>(db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 32 set the columns in the same order as the insert, and parameter 33
        // selects the row. OR ABORT makes a constraint violation stop this statement and undo its
        // changes. An id that matches no row simply updates nothing.
        return "UPDATE OR ABORT `tb_label` SET `id` = ?,`labelId` = ?,`calorie` = ?,`createTime` = ?,`distance` = ?,`duration` = ?,`endTime` = ?,`indexs` = ?,`mode` = ?,`startTime` = ?,`step` = ?,`userId` = ?,`awakeNum` = ?,`awakeTime` = ?,`deepTime` = ?,`graphUrl` = ?,`lightTime` = ?,`lngLat` = ?,`mapUrl` = ?,`minutesUrl` = ?,`isFastWalk` = ?,`heartRateUrl` = ?,`laps` = ?,`sportDatas` = ?,`startTimezoneIn15Minutes` = ?,`endTimezoneIn15Minutes` = ?,`startTimeStamp` = ?,`endTimeStamp` = ?,`mapFullUrl` = ?,`heartRateFullUrl` = ?,`graphFullUrl` = ?,`minutesFullUrl` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 32 must stay identical to the insert adapter's binding; only index 33 is
      // extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
        // Setting id to the same value used in the WHERE clause leaves the key unchanged; this
        // update cannot move a row to a different id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLabelId());
        stmt.bindLong(3, value.getCalorie());
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getDistance());
        stmt.bindLong(6, value.getDuration());
        if (value.getEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTime());
        }
        stmt.bindLong(8, value.getIndexs());
        stmt.bindLong(9, value.getMode());
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        stmt.bindLong(11, value.getStep());
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        stmt.bindLong(13, value.getAwakeNum());
        stmt.bindLong(14, value.getAwakeTime());
        stmt.bindLong(15, value.getDeepTime());
        if (value.getGraphUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGraphUrl());
        }
        stmt.bindLong(17, value.getLightTime());
        if (value.getLngLat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLngLat());
        }
        if (value.getMapUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMapUrl());
        }
        if (value.getMinutesUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMinutesUrl());
        }
        // The flag uses the same 1/0 encoding as the insert, so updated rows read back the same
        // way as inserted ones.
        final int tmp = value.isFastWalk() ? 1 : 0;
        stmt.bindLong(21, tmp);
        if (value.getHeartRateUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHeartRateUrl());
        }
        stmt.bindLong(23, value.getLaps());
        if (value.getSportDatas() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSportDatas());
        }
        stmt.bindLong(25, value.getStartTimezoneIn15Minutes());
        stmt.bindLong(26, value.getEndTimezoneIn15Minutes());
        stmt.bindLong(27, value.getStartTimeStamp());
        stmt.bindLong(28, value.getEndTimeStamp());
        if (value.getMapFullUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMapFullUrl());
        }
        if (value.getHeartRateFullUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHeartRateFullUrl());
        }
        if (value.getGraphFullUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getGraphFullUrl());
        }
        if (value.getMinutesFullUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMinutesFullUrl());
        }
        // The WHERE parameter takes the entity's current id. For example, an entity with id 7
        // updates only the row whose id is 7.
        stmt.bindLong(33, value.getId());
      }
    };
  }

  /**
   * All entities in the array are written inside one transaction, so an exception on any row rolls
   * back the rows before it as well. An empty array runs no statements and commits an empty
   * transaction.
   */
  @Override
  public void insert(LabelEntity... tbLabels) {
    // The transaction must start before the adapter runs, so that every row it writes belongs to
    // this transaction.
    db.beginTransaction();
    try {
      insertionAdapterOfLabelEntity.insert(tbLabels);
      // This line is reached only if the insert returned normally. If it is skipped because of an
      // exception, endTransaction rolls back instead of committing.
      db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed, whether by commit or rollback, and
      // is never left open on the database.
      db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behaviour as the varargs overload, but it takes a List, so callers that
   * already hold a collection need not convert it.
   */
  @Override
  public void insert(List<LabelEntity> tbLabels) {
    db.beginTransaction();
    try {
      insertionAdapterOfLabelEntity.insert(tbLabels);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes one row by id inside its own transaction; the number of removed rows is not returned.
   */
  @Override
  public void delete(LabelEntity tbLabel) {
    db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter and executes the statement once.
      deletionAdapterOfLabelEntity.handle(tbLabel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row with the entity's id inside a transaction, so a failed
   * update leaves the row as it was.
   */
  @Override
  public void update(LabelEntity tbLabel) {
    db.beginTransaction();
    try {
      // The count of changed rows that handle produces is dropped, so callers cannot tell whether
      // an id matched.
      updateAdapterOfLabelEntity.handle(tbLabel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the rows for one user whose endTime matches a LIKE pattern, or an empty list if none
   * match; it never returns null.
   */
  @Override
  public List<LabelEntity> get(String userId, String endTime) {
    // endTime is compared with LIKE, so the caller's string is a pattern. For example, "abc%"
    // matches every endTime that starts with "abc", and a string with no % or _ behaves as an
    // equality test that ignores ASCII case. A null userId or endTime makes the comparison NULL,
    // so no rows are returned.
    final String _sql = "SELECT * FROM tb_label WHERE userId = ? and endTime like ?";
    // The 2 must equal the number of ? placeholders; acquire takes a pooled query object sized for
    // that many arguments, which must be handed back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments are bound as SQL NULL. Because = and LIKE never match NULL, a null argument
    // gives an empty result rather than an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The endTime pattern is bound as a plain string, so wildcard characters in it keep their LIKE
    // meaning and are not escaped.
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    // The cursor holds the database result until it is closed in the finally block below.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // column missing from the result makes getColumnIndexOrThrow throw instead of reading the
      // wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("labelId");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfIndexs = _cursor.getColumnIndexOrThrow("indexs");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAwakeNum = _cursor.getColumnIndexOrThrow("awakeNum");
      final int _cursorIndexOfAwakeTime = _cursor.getColumnIndexOrThrow("awakeTime");
      final int _cursorIndexOfDeepTime = _cursor.getColumnIndexOrThrow("deepTime");
      final int _cursorIndexOfGraphUrl = _cursor.getColumnIndexOrThrow("graphUrl");
      final int _cursorIndexOfLightTime = _cursor.getColumnIndexOrThrow("lightTime");
      final int _cursorIndexOfLngLat = _cursor.getColumnIndexOrThrow("lngLat");
      final int _cursorIndexOfMapUrl = _cursor.getColumnIndexOrThrow("mapUrl");
      final int _cursorIndexOfMinutesUrl = _cursor.getColumnIndexOrThrow("minutesUrl");
      final int _cursorIndexOfIsFastWalk = _cursor.getColumnIndexOrThrow("isFastWalk");
      final int _cursorIndexOfHeartRateUrl = _cursor.getColumnIndexOrThrow("heartRateUrl");
      final int _cursorIndexOfLaps = _cursor.getColumnIndexOrThrow("laps");
      final int _cursorIndexOfSportDatas = _cursor.getColumnIndexOrThrow("sportDatas");
      final int _cursorIndexOfStartTimezoneIn15Minutes = _cursor.getColumnIndexOrThrow("startTimezoneIn15Minutes");
      final int _cursorIndexOfEndTimezoneIn15Minutes = _cursor.getColumnIndexOrThrow("endTimezoneIn15Minutes");
      final int _cursorIndexOfStartTimeStamp = _cursor.getColumnIndexOrThrow("startTimeStamp");
      final int _cursorIndexOfEndTimeStamp = _cursor.getColumnIndexOrThrow("endTimeStamp");
      final int _cursorIndexOfMapFullUrl = _cursor.getColumnIndexOrThrow("mapFullUrl");
      final int _cursorIndexOfHeartRateFullUrl = _cursor.getColumnIndexOrThrow("heartRateFullUrl");
      final int _cursorIndexOfGraphFullUrl = _cursor.getColumnIndexOrThrow("graphFullUrl");
      final int _cursorIndexOfMinutesFullUrl = _cursor.getColumnIndexOrThrow("minutesFullUrl");
      // Presizing with the row count avoids regrowing the list; with zero rows the loop body never
      // runs and the list stays empty.
      final List<LabelEntity> _result = new ArrayList<LabelEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final LabelEntity _item;
        // A fresh entity is created per row and filled only through setters, so LabelEntity needs
        // a no-argument constructor and a setter for every column.
        _item = new LabelEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.setCalorie(_tmpCalorie);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpIndexs;
        _tmpIndexs = _cursor.getInt(_cursorIndexOfIndexs);
        _item.setIndexs(_tmpIndexs);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAwakeNum;
        _tmpAwakeNum = _cursor.getInt(_cursorIndexOfAwakeNum);
        _item.setAwakeNum(_tmpAwakeNum);
        final int _tmpAwakeTime;
        _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
        _item.setAwakeTime(_tmpAwakeTime);
        final int _tmpDeepTime;
        _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
        _item.setDeepTime(_tmpDeepTime);
        final String _tmpGraphUrl;
        _tmpGraphUrl = _cursor.getString(_cursorIndexOfGraphUrl);
        _item.setGraphUrl(_tmpGraphUrl);
        final int _tmpLightTime;
        _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
        _item.setLightTime(_tmpLightTime);
        final String _tmpLngLat;
        _tmpLngLat = _cursor.getString(_cursorIndexOfLngLat);
        _item.setLngLat(_tmpLngLat);
        final String _tmpMapUrl;
        _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
        _item.setMapUrl(_tmpMapUrl);
        final String _tmpMinutesUrl;
        _tmpMinutesUrl = _cursor.getString(_cursorIndexOfMinutesUrl);
        _item.setMinutesUrl(_tmpMinutesUrl);
        // The stored integer becomes a boolean here; any value other than 0 counts as true, not
        // only 1.
        final boolean _tmpIsFastWalk;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFastWalk);
        // Comparing with 0 instead of 1 also treats values written by other code, such as 2, as
        // true.
        _tmpIsFastWalk = _tmp != 0;
        _item.setFastWalk(_tmpIsFastWalk);
        final String _tmpHeartRateUrl;
        _tmpHeartRateUrl = _cursor.getString(_cursorIndexOfHeartRateUrl);
        _item.setHeartRateUrl(_tmpHeartRateUrl);
        final int _tmpLaps;
        _tmpLaps = _cursor.getInt(_cursorIndexOfLaps);
        _item.setLaps(_tmpLaps);
        final String _tmpSportDatas;
        _tmpSportDatas = _cursor.getString(_cursorIndexOfSportDatas);
        _item.setSportDatas(_tmpSportDatas);
        final int _tmpStartTimezoneIn15Minutes;
        _tmpStartTimezoneIn15Minutes = _cursor.getInt(_cursorIndexOfStartTimezoneIn15Minutes);
        _item.setStartTimezoneIn15Minutes(_tmpStartTimezoneIn15Minutes);
        final int _tmpEndTimezoneIn15Minutes;
        _tmpEndTimezoneIn15Minutes = _cursor.getInt(_cursorIndexOfEndTimezoneIn15Minutes);
        _item.setEndTimezoneIn15Minutes(_tmpEndTimezoneIn15Minutes);
        // The two timestamps are read with getLong, so their full 64-bit values survive; the other
        // numeric columns are read with getInt.
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _item.setStartTimeStamp(_tmpStartTimeStamp);
        final long _tmpEndTimeStamp;
        _tmpEndTimeStamp = _cursor.getLong(_cursorIndexOfEndTimeStamp);
        _item.setEndTimeStamp(_tmpEndTimeStamp);
        final String _tmpMapFullUrl;
        _tmpMapFullUrl = _cursor.getString(_cursorIndexOfMapFullUrl);
        _item.setMapFullUrl(_tmpMapFullUrl);
        final String _tmpHeartRateFullUrl;
        _tmpHeartRateFullUrl = _cursor.getString(_cursorIndexOfHeartRateFullUrl);
        _item.setHeartRateFullUrl(_tmpHeartRateFullUrl);
        final String _tmpGraphFullUrl;
        _tmpGraphFullUrl = _cursor.getString(_cursorIndexOfGraphFullUrl);
        _item.setGraphFullUrl(_tmpGraphFullUrl);
        final String _tmpMinutesFullUrl;
        _tmpMinutesFullUrl = _cursor.getString(_cursorIndexOfMinutesFullUrl);
        _item.setMinutesFullUrl(_tmpMinutesFullUrl);
        _result.add(_item);
      }
      // The return happens inside try, so the finally block below still closes the cursor and
      // releases the query before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, on both normal return and
      // exception; skipping either would leak the cursor or the pooled object.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row in tb_label with no filter or ordering, so the order of the list is whatever
   * the database returns.
   */
  @Override
  public List<LabelEntity> getAll() {
    // With no WHERE clause, the whole table is read into memory at once; memory use grows with the
    // number of rows.
    final String _sql = "SELECT * FROM tb_label";
    // Zero arguments match the placeholder-free SQL; the pooled query still has to be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // This column lookup and the row copy below repeat the code in get line for line, so any
      // column change has to be made in both methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("labelId");
      final int _cursorIndexOfCalorie = _cursor.getColumnIndexOrThrow("calorie");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfIndexs = _cursor.getColumnIndexOrThrow("indexs");
      final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfStep = _cursor.getColumnIndexOrThrow("step");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfAwakeNum = _cursor.getColumnIndexOrThrow("awakeNum");
      final int _cursorIndexOfAwakeTime = _cursor.getColumnIndexOrThrow("awakeTime");
      final int _cursorIndexOfDeepTime = _cursor.getColumnIndexOrThrow("deepTime");
      final int _cursorIndexOfGraphUrl = _cursor.getColumnIndexOrThrow("graphUrl");
      final int _cursorIndexOfLightTime = _cursor.getColumnIndexOrThrow("lightTime");
      final int _cursorIndexOfLngLat = _cursor.getColumnIndexOrThrow("lngLat");
      final int _cursorIndexOfMapUrl = _cursor.getColumnIndexOrThrow("mapUrl");
      final int _cursorIndexOfMinutesUrl = _cursor.getColumnIndexOrThrow("minutesUrl");
      final int _cursorIndexOfIsFastWalk = _cursor.getColumnIndexOrThrow("isFastWalk");
      final int _cursorIndexOfHeartRateUrl = _cursor.getColumnIndexOrThrow("heartRateUrl");
      final int _cursorIndexOfLaps = _cursor.getColumnIndexOrThrow("laps");
      final int _cursorIndexOfSportDatas = _cursor.getColumnIndexOrThrow("sportDatas");
      final int _cursorIndexOfStartTimezoneIn15Minutes = _cursor.getColumnIndexOrThrow("startTimezoneIn15Minutes");
      final int _cursorIndexOfEndTimezoneIn15Minutes = _cursor.getColumnIndexOrThrow("endTimezoneIn15Minutes");
      final int _cursorIndexOfStartTimeStamp = _cursor.getColumnIndexOrThrow("startTimeStamp");
      final int _cursorIndexOfEndTimeStamp = _cursor.getColumnIndexOrThrow("endTimeStamp");
      final int _cursorIndexOfMapFullUrl = _cursor.getColumnIndexOrThrow("mapFullUrl");
      final int _cursorIndexOfHeartRateFullUrl = _cursor.getColumnIndexOrThrow("heartRateFullUrl");
      final int _cursorIndexOfGraphFullUrl = _cursor.getColumnIndexOrThrow("graphFullUrl");
      final int _cursorIndexOfMinutesFullUrl = _cursor.getColumnIndexOrThrow("minutesFullUrl");
      // An empty table gives an empty list, never null.
      final List<LabelEntity> _result = new ArrayList<LabelEntity>(_cursor.getCount());
      // Each pass builds one complete entity from the current row before moving on.
      while(_cursor.moveToNext()) {
        final LabelEntity _item;
        _item = new LabelEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        _item.setCalorie(_tmpCalorie);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpIndexs;
        _tmpIndexs = _cursor.getInt(_cursorIndexOfIndexs);
        _item.setIndexs(_tmpIndexs);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpAwakeNum;
        _tmpAwakeNum = _cursor.getInt(_cursorIndexOfAwakeNum);
        _item.setAwakeNum(_tmpAwakeNum);
        final int _tmpAwakeTime;
        _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
        _item.setAwakeTime(_tmpAwakeTime);
        final int _tmpDeepTime;
        _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
        _item.setDeepTime(_tmpDeepTime);
        final String _tmpGraphUrl;
        _tmpGraphUrl = _cursor.getString(_cursorIndexOfGraphUrl);
        _item.setGraphUrl(_tmpGraphUrl);
        final int _tmpLightTime;
        _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
        _item.setLightTime(_tmpLightTime);
        final String _tmpLngLat;
        _tmpLngLat = _cursor.getString(_cursorIndexOfLngLat);
        _item.setLngLat(_tmpLngLat);
        final String _tmpMapUrl;
        _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
        _item.setMapUrl(_tmpMapUrl);
        final String _tmpMinutesUrl;
        _tmpMinutesUrl = _cursor.getString(_cursorIndexOfMinutesUrl);
        _item.setMinutesUrl(_tmpMinutesUrl);
        final boolean _tmpIsFastWalk;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFastWalk);
        // The boolean is decoded as in get: 0 is false and any other value is true.
        _tmpIsFastWalk = _tmp != 0;
        _item.setFastWalk(_tmpIsFastWalk);
        final String _tmpHeartRateUrl;
        _tmpHeartRateUrl = _cursor.getString(_cursorIndexOfHeartRateUrl);
        _item.setHeartRateUrl(_tmpHeartRateUrl);
        final int _tmpLaps;
        _tmpLaps = _cursor.getInt(_cursorIndexOfLaps);
        _item.setLaps(_tmpLaps);
        final String _tmpSportDatas;
        _tmpSportDatas = _cursor.getString(_cursorIndexOfSportDatas);
        _item.setSportDatas(_tmpSportDatas);
        final int _tmpStartTimezoneIn15Minutes;
        _tmpStartTimezoneIn15Minutes = _cursor.getInt(_cursorIndexOfStartTimezoneIn15Minutes);
        _item.setStartTimezoneIn15Minutes(_tmpStartTimezoneIn15Minutes);
        final int _tmpEndTimezoneIn15Minutes;
        _tmpEndTimezoneIn15Minutes = _cursor.getInt(_cursorIndexOfEndTimezoneIn15Minutes);
        _item.setEndTimezoneIn15Minutes(_tmpEndTimezoneIn15Minutes);
        // The timestamps are read as long values, matching how get reads them.
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _item.setStartTimeStamp(_tmpStartTimeStamp);
        final long _tmpEndTimeStamp;
        _tmpEndTimeStamp = _cursor.getLong(_cursorIndexOfEndTimeStamp);
        _item.setEndTimeStamp(_tmpEndTimeStamp);
        final String _tmpMapFullUrl;
        _tmpMapFullUrl = _cursor.getString(_cursorIndexOfMapFullUrl);
        _item.setMapFullUrl(_tmpMapFullUrl);
        final String _tmpHeartRateFullUrl;
        _tmpHeartRateFullUrl = _cursor.getString(_cursorIndexOfHeartRateFullUrl);
        _item.setHeartRateFullUrl(_tmpHeartRateFullUrl);
        final String _tmpGraphFullUrl;
        _tmpGraphFullUrl = _cursor.getString(_cursorIndexOfGraphFullUrl);
        _item.setGraphFullUrl(_tmpGraphFullUrl);
        final String _tmpMinutesFullUrl;
        _tmpMinutesFullUrl = _cursor.getString(_cursorIndexOfMinutesFullUrl);
        _item.setMinutesFullUrl(_tmpMinutesFullUrl);
        _result.add(_item);
      }
      // The list is returned while still inside try, so cleanup in finally runs before the caller
      // receives it.
      return _result;
    } finally {
      // The cleanup order matches get: the cursor is closed, then the query is released for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
