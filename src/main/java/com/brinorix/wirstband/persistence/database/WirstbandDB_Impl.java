/*
 * Defines the SQLite schema for the band's eight data tables and hands out eight lazily built DAO
 * objects that share this database instance. createOpenHelper wraps a RoomOpenHelper delegate and
 * passes it to the configured SupportSQLiteOpenHelper factory. Room's helper then decides which
 * delegate callbacks run: create for a new file, migrate-then-check for an older one, or
 * drop-and-create for a rebuild. Every open turns on foreign-key enforcement and starts the
 * invalidation tracker. Table names must stay in step across createAllTables, dropAllTables,
 * validateMigration and the tracker list in createInvalidationTracker.
 */
package com.brinorix.wirstband.persistence.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.brinorix.wirstband.persistence.database.dao.BloodDao;
import com.brinorix.wirstband.persistence.database.dao.BloodDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.DailyDataDao;
import com.brinorix.wirstband.persistence.database.dao.DailyDataDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.LabelDao;
import com.brinorix.wirstband.persistence.database.dao.LabelDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.ReminderDao;
import com.brinorix.wirstband.persistence.database.dao.ReminderDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.SleepCurveDao;
import com.brinorix.wirstband.persistence.database.dao.SleepCurveDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.SleepDataDao;
import com.brinorix.wirstband.persistence.database.dao.SleepDataDao_Impl;
import com.brinorix.wirstband.persistence.database.dao.StepRateDao;
import com.brinorix.wirstband.persistence.database.dao.StepRateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database that holds the open connection set in onOpen and owns one instance of each
 * DAO. The DAOs all share this object's monitor and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class WirstbandDB_Impl extends WirstbandDB {
  // Each DAO field starts null and is set at most once by its getter. volatile lets the unlocked
  // first read in a getter see an object that another thread fully built inside the lock.
  private volatile ReminderDao _reminderDao;

  private volatile StepRateDao _stepRateDao;

  private volatile DailyDataDao _dailyDataDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile LabelDao _labelDao;

  private volatile SleepCurveDao _sleepCurveDao;

  private volatile BloodDao _bloodDao;

  private volatile SleepDataDao _sleepDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version handed to Room's helper. The hash string passed after this
    // delegate must equal the one written into room_master_table by createAllTables, because the
    // helper compares the stored value on open and refuses a file whose hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs against a file that has none of these tables, either new or just emptied by
      // dropAllTables. The tables use IF NOT EXISTS but the unique indexes do not, so this must
      // not run over a schema that still has them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. msg is this table's
        // only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT, `timestamp` INTEGER NOT NULL)");
        // userid is declared NOT NULL here, while the user column of every other table may be
        // null. No index is created, so repeated userid and date pairs are stored as separate
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_steprate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT NOT NULL, `date` TEXT, `steprate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_dailydata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `calorie` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `step` INTEGER NOT NULL, `targetSteps` INTEGER NOT NULL, `date` TEXT, `stepProfile` TEXT, `userId` TEXT, `maxRates` INTEGER NOT NULL, `meanRates` INTEGER NOT NULL, `minRates` INTEGER NOT NULL)");
        // Allows one row per (date, userId). A second insert with the same pair raises a
        // constraint conflict, and the DAO's conflict strategy decides the outcome. SQLite treats
        // NULLs in a unique index as distinct, so two rows with the same date and a null userId
        // are both kept.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_dailydata_date_userId` ON `tb_dailydata` (`date`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_heartrate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rate` INTEGER NOT NULL, `timestamp` TEXT, `userId` TEXT, `timestampInSecond` INTEGER NOT NULL, `timezoneIn15Minutes` INTEGER NOT NULL)");
        // Uniqueness rests on the TEXT timestamp, not on the INTEGER timestampInSecond. Two
        // readings with equal timestampInSecond values but different timestamp strings are both
        // stored.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_heartrate_timestamp_userId` ON `tb_heartrate` (`timestamp`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelId` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `createTime` TEXT, `distance` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `endTime` TEXT, `indexs` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `startTime` TEXT, `step` INTEGER NOT NULL, `userId` TEXT, `awakeNum` INTEGER NOT NULL, `awakeTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `graphUrl` TEXT, `lightTime` INTEGER NOT NULL, `lngLat` TEXT, `mapUrl` TEXT, `minutesUrl` TEXT, `isFastWalk` INTEGER NOT NULL, `heartRateUrl` TEXT, `laps` INTEGER NOT NULL, `sportDatas` TEXT, `startTimezoneIn15Minutes` INTEGER NOT NULL, `endTimezoneIn15Minutes` INTEGER NOT NULL, `startTimeStamp` INTEGER NOT NULL, `endTimeStamp` INTEGER NOT NULL, `mapFullUrl` TEXT, `heartRateFullUrl` TEXT, `graphFullUrl` TEXT, `minutesFullUrl` TEXT)");
        // Besides blocking duplicate labels per user, this index lets tb_sleepcurve reference
        // (labelId, userId). SQLite requires a foreign key's parent columns to be a primary key or
        // carry a unique index, and reports a foreign key mismatch on writes to the child table
        // otherwise.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_label_labelId_userId` ON `tb_label` (`labelId`, `userId`)");
        // Deleting a tb_label row removes its matching curve rows through ON DELETE CASCADE. This
        // works only on connections where foreign_keys is ON, which onOpen sets. A change to the
        // parent's labelId or userId is not carried over to the child rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_sleepcurve` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `length` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `sleepType` INTEGER NOT NULL, `labelId` INTEGER NOT NULL, `userId` TEXT, FOREIGN KEY(`labelId`, `userId`) REFERENCES `tb_label`(`labelId`, `userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // offset is unique only within one (userId, labelId) pair, so each label's curve holds at
        // most one row per offset.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_sleepcurve_offset_userId_labelId` ON `tb_sleepcurve` (`offset`, `userId`, `labelId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_blood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hblood` INTEGER NOT NULL, `lblood` INTEGER NOT NULL, `userId` TEXT, `timezone` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT)");
        // Same timestamp-and-user uniqueness as the other tables, but here timestamp is an
        // INTEGER, so equal numbers collide whatever the date text says.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_blood_timestamp_userId` ON `tb_blood` (`timestamp`, `userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_sleep_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepTime` INTEGER NOT NULL, `sleepType` INTEGER NOT NULL, `userId` TEXT, `status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT)");
        // One sleep row per user and INTEGER timestamp. As elsewhere, a null userId never
        // collides.
        _db.execSQL("CREATE UNIQUE INDEX `index_tb_sleep_new_timestamp_userId` ON `tb_sleep_new` (`timestamp`, `userId`)");
        // room_master_table is created alongside the data tables. dropAllTables leaves it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single hash row keyed 42 instead of failing when this
        // runs again after a rebuild.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"de5741a8c9009473915fdc53f8e28397\")");
      }

      // Drops only the eight data tables. SQLite removes each table's indexes with it, so
      // createAllTables can recreate them afterwards without clashing. The hash row survives and
      // is rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_steprate`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_dailydata`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_heartrate`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_label`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_sleepcurve`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_blood`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_sleep_new`");
      }

      // Runs once, right after createAllTables, for a brand-new file. mCallbacks holds the
      // callbacks added on the database builder and is null when none were added, hence the guard.
      // The callbacks run in list order with the same handle.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied to an older file. For each table it builds the
      // expected shape (columns with type, NOT NULL flag and primary-key position, plus foreign
      // keys and indexes) and compares it with what TableInfo.read finds. The first mismatch
      // throws IllegalStateException listing both shapes, and later tables are not checked. Any
      // edit to a CREATE statement needs the matching edit here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbReminder = new HashMap<String, TableInfo.Column>(3);
        // The boolean is the NOT NULL flag and the last number is the column's position in the
        // primary key. It is 1 for id, the sole key column, and 0 for every other column, so msg
        // with false and 0 matches its bare TEXT declaration.
        _columnsTbReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbReminder.put("msg", new TableInfo.Column("msg", "TEXT", false, 0));
        _columnsTbReminder.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbReminder = new TableInfo("tb_reminder", _columnsTbReminder, _foreignKeysTbReminder, _indicesTbReminder);
        // Reads the live schema through this connection, so the check reflects the migrated file
        // rather than any entity class.
        final TableInfo _existingTbReminder = TableInfo.read(_db, "tb_reminder");
        if (! _infoTbReminder.equals(_existingTbReminder)) {
          throw new IllegalStateException("Migration didn't properly handle tb_reminder(com.brinorix.wirstband.persistence.database.entity.ReminderEntity).\n"
                  + " Expected:\n" + _infoTbReminder + "\n"
                  + " Found:\n" + _existingTbReminder);
        }
        // Columns are matched by their map keys, so the lowercase userid here must keep the DDL's
        // exact spelling. A capacity of 4 covers this table's four columns.
        final HashMap<String, TableInfo.Column> _columnsTbSteprate = new HashMap<String, TableInfo.Column>(4);
        _columnsTbSteprate.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbSteprate.put("userid", new TableInfo.Column("userid", "TEXT", true, 0));
        _columnsTbSteprate.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTbSteprate.put("steprate", new TableInfo.Column("steprate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSteprate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSteprate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbSteprate = new TableInfo("tb_steprate", _columnsTbSteprate, _foreignKeysTbSteprate, _indicesTbSteprate);
        final TableInfo _existingTbSteprate = TableInfo.read(_db, "tb_steprate");
        if (! _infoTbSteprate.equals(_existingTbSteprate)) {
          throw new IllegalStateException("Migration didn't properly handle tb_steprate(com.brinorix.wirstband.home.beans.StepRate).\n"
                  + " Expected:\n" + _infoTbSteprate + "\n"
                  + " Found:\n" + _existingTbSteprate);
        }
        // Eleven columns. id and the seven INTEGER value columns are NOT NULL, while date,
        // stepProfile and userId are nullable TEXT, exactly as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTbDailydata = new HashMap<String, TableInfo.Column>(11);
        _columnsTbDailydata.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbDailydata.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsTbDailydata.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsTbDailydata.put("step", new TableInfo.Column("step", "INTEGER", true, 0));
        _columnsTbDailydata.put("targetSteps", new TableInfo.Column("targetSteps", "INTEGER", true, 0));
        _columnsTbDailydata.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTbDailydata.put("stepProfile", new TableInfo.Column("stepProfile", "TEXT", false, 0));
        _columnsTbDailydata.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTbDailydata.put("maxRates", new TableInfo.Column("maxRates", "INTEGER", true, 0));
        _columnsTbDailydata.put("meanRates", new TableInfo.Column("meanRates", "INTEGER", true, 0));
        _columnsTbDailydata.put("minRates", new TableInfo.Column("minRates", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDailydata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDailydata = new HashSet<TableInfo.Index>(1);
        // An index is compared by uniqueness and by its ordered column list. Declaring it as
        // (userId, date) would fail this check even though it enforces the same uniqueness.
        _indicesTbDailydata.add(new TableInfo.Index("index_tb_dailydata_date_userId", true, Arrays.asList("date","userId")));
        final TableInfo _infoTbDailydata = new TableInfo("tb_dailydata", _columnsTbDailydata, _foreignKeysTbDailydata, _indicesTbDailydata);
        final TableInfo _existingTbDailydata = TableInfo.read(_db, "tb_dailydata");
        if (! _infoTbDailydata.equals(_existingTbDailydata)) {
          throw new IllegalStateException("Migration didn't properly handle tb_dailydata(com.brinorix.wirstband.persistence.database.entity.DailyDataEntity).\n"
                  + " Expected:\n" + _infoTbDailydata + "\n"
                  + " Found:\n" + _existingTbDailydata);
        }
        // The indexed timestamp stays nullable TEXT, while timestampInSecond and
        // timezoneIn15Minutes are NOT NULL integers. The types must match the DDL exactly, since
        // affinity strings are compared as written.
        final HashMap<String, TableInfo.Column> _columnsTbHeartrate = new HashMap<String, TableInfo.Column>(6);
        _columnsTbHeartrate.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbHeartrate.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0));
        _columnsTbHeartrate.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsTbHeartrate.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTbHeartrate.put("timestampInSecond", new TableInfo.Column("timestampInSecond", "INTEGER", true, 0));
        _columnsTbHeartrate.put("timezoneIn15Minutes", new TableInfo.Column("timezoneIn15Minutes", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHeartrate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHeartrate = new HashSet<TableInfo.Index>(1);
        _indicesTbHeartrate.add(new TableInfo.Index("index_tb_heartrate_timestamp_userId", true, Arrays.asList("timestamp","userId")));
        final TableInfo _infoTbHeartrate = new TableInfo("tb_heartrate", _columnsTbHeartrate, _foreignKeysTbHeartrate, _indicesTbHeartrate);
        final TableInfo _existingTbHeartrate = TableInfo.read(_db, "tb_heartrate");
        if (! _infoTbHeartrate.equals(_existingTbHeartrate)) {
          throw new IllegalStateException("Migration didn't properly handle tb_heartrate(com.brinorix.wirstband.persistence.database.entity.HeartRateEntity).\n"
                  + " Expected:\n" + _infoTbHeartrate + "\n"
                  + " Found:\n" + _existingTbHeartrate);
        }
        // 32 columns, matching the capacity. labelId must stay INTEGER NOT NULL and userId
        // nullable TEXT, because tb_sleepcurve's foreign key and this table's unique index both
        // rely on that pair.
        final HashMap<String, TableInfo.Column> _columnsTbLabel = new HashMap<String, TableInfo.Column>(32);
        _columnsTbLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbLabel.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0));
        _columnsTbLabel.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0));
        _columnsTbLabel.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsTbLabel.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        _columnsTbLabel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsTbLabel.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0));
        _columnsTbLabel.put("indexs", new TableInfo.Column("indexs", "INTEGER", true, 0));
        _columnsTbLabel.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0));
        _columnsTbLabel.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsTbLabel.put("step", new TableInfo.Column("step", "INTEGER", true, 0));
        _columnsTbLabel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTbLabel.put("awakeNum", new TableInfo.Column("awakeNum", "INTEGER", true, 0));
        _columnsTbLabel.put("awakeTime", new TableInfo.Column("awakeTime", "INTEGER", true, 0));
        _columnsTbLabel.put("deepTime", new TableInfo.Column("deepTime", "INTEGER", true, 0));
        _columnsTbLabel.put("graphUrl", new TableInfo.Column("graphUrl", "TEXT", false, 0));
        _columnsTbLabel.put("lightTime", new TableInfo.Column("lightTime", "INTEGER", true, 0));
        _columnsTbLabel.put("lngLat", new TableInfo.Column("lngLat", "TEXT", false, 0));
        _columnsTbLabel.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", false, 0));
        _columnsTbLabel.put("minutesUrl", new TableInfo.Column("minutesUrl", "TEXT", false, 0));
        _columnsTbLabel.put("isFastWalk", new TableInfo.Column("isFastWalk", "INTEGER", true, 0));
        _columnsTbLabel.put("heartRateUrl", new TableInfo.Column("heartRateUrl", "TEXT", false, 0));
        _columnsTbLabel.put("laps", new TableInfo.Column("laps", "INTEGER", true, 0));
        _columnsTbLabel.put("sportDatas", new TableInfo.Column("sportDatas", "TEXT", false, 0));
        _columnsTbLabel.put("startTimezoneIn15Minutes", new TableInfo.Column("startTimezoneIn15Minutes", "INTEGER", true, 0));
        _columnsTbLabel.put("endTimezoneIn15Minutes", new TableInfo.Column("endTimezoneIn15Minutes", "INTEGER", true, 0));
        _columnsTbLabel.put("startTimeStamp", new TableInfo.Column("startTimeStamp", "INTEGER", true, 0));
        _columnsTbLabel.put("endTimeStamp", new TableInfo.Column("endTimeStamp", "INTEGER", true, 0));
        _columnsTbLabel.put("mapFullUrl", new TableInfo.Column("mapFullUrl", "TEXT", false, 0));
        _columnsTbLabel.put("heartRateFullUrl", new TableInfo.Column("heartRateFullUrl", "TEXT", false, 0));
        _columnsTbLabel.put("graphFullUrl", new TableInfo.Column("graphFullUrl", "TEXT", false, 0));
        _columnsTbLabel.put("minutesFullUrl", new TableInfo.Column("minutesFullUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLabel = new HashSet<TableInfo.Index>(1);
        // This index must keep exactly (labelId, userId) in that order. It is the parent key that
        // tb_sleepcurve's foreign key points at.
        _indicesTbLabel.add(new TableInfo.Index("index_tb_label_labelId_userId", true, Arrays.asList("labelId","userId")));
        final TableInfo _infoTbLabel = new TableInfo("tb_label", _columnsTbLabel, _foreignKeysTbLabel, _indicesTbLabel);
        final TableInfo _existingTbLabel = TableInfo.read(_db, "tb_label");
        if (! _infoTbLabel.equals(_existingTbLabel)) {
          throw new IllegalStateException("Migration didn't properly handle tb_label(com.brinorix.wirstband.persistence.database.entity.LabelEntity).\n"
                  + " Expected:\n" + _infoTbLabel + "\n"
                  + " Found:\n" + _existingTbLabel);
        }
        // The only table checked with a non-empty foreign-key set. Its columns mirror the two
        // tb_label key columns plus the curve fields length, offset and sleepType.
        final HashMap<String, TableInfo.Column> _columnsTbSleepcurve = new HashMap<String, TableInfo.Column>(6);
        _columnsTbSleepcurve.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbSleepcurve.put("length", new TableInfo.Column("length", "INTEGER", true, 0));
        _columnsTbSleepcurve.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0));
        _columnsTbSleepcurve.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0));
        _columnsTbSleepcurve.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0));
        _columnsTbSleepcurve.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSleepcurve = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, and then
        // the child and parent column lists in matching order. CASCADE and NO ACTION therefore
        // mirror the DDL's ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysTbSleepcurve.add(new TableInfo.ForeignKey("tb_label", "CASCADE", "NO ACTION", Arrays.asList("labelId","userId"), Arrays.asList("labelId","userId")));
        final HashSet<TableInfo.Index> _indicesTbSleepcurve = new HashSet<TableInfo.Index>(1);
        // The column order (offset, userId, labelId) must match the DDL. It differs from the
        // foreign key's (labelId, userId), and each list is compared in its own order.
        _indicesTbSleepcurve.add(new TableInfo.Index("index_tb_sleepcurve_offset_userId_labelId", true, Arrays.asList("offset","userId","labelId")));
        final TableInfo _infoTbSleepcurve = new TableInfo("tb_sleepcurve", _columnsTbSleepcurve, _foreignKeysTbSleepcurve, _indicesTbSleepcurve);
        final TableInfo _existingTbSleepcurve = TableInfo.read(_db, "tb_sleepcurve");
        if (! _infoTbSleepcurve.equals(_existingTbSleepcurve)) {
          throw new IllegalStateException("Migration didn't properly handle tb_sleepcurve(com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity).\n"
                  + " Expected:\n" + _infoTbSleepcurve + "\n"
                  + " Found:\n" + _existingTbSleepcurve);
        }
        // hblood, lblood, timezone and timestamp are NOT NULL integers. userId and date are the
        // nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTbBlood = new HashMap<String, TableInfo.Column>(7);
        _columnsTbBlood.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbBlood.put("hblood", new TableInfo.Column("hblood", "INTEGER", true, 0));
        _columnsTbBlood.put("lblood", new TableInfo.Column("lblood", "INTEGER", true, 0));
        _columnsTbBlood.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTbBlood.put("timezone", new TableInfo.Column("timezone", "INTEGER", true, 0));
        _columnsTbBlood.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsTbBlood.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBlood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBlood = new HashSet<TableInfo.Index>(1);
        _indicesTbBlood.add(new TableInfo.Index("index_tb_blood_timestamp_userId", true, Arrays.asList("timestamp","userId")));
        final TableInfo _infoTbBlood = new TableInfo("tb_blood", _columnsTbBlood, _foreignKeysTbBlood, _indicesTbBlood);
        final TableInfo _existingTbBlood = TableInfo.read(_db, "tb_blood");
        if (! _infoTbBlood.equals(_existingTbBlood)) {
          throw new IllegalStateException("Migration didn't properly handle tb_blood(com.brinorix.wirstband.persistence.database.entity.BloodEntity).\n"
                  + " Expected:\n" + _infoTbBlood + "\n"
                  + " Found:\n" + _existingTbBlood);
        }
        // Checked last. Reaching the end without an exception means all eight tables matched, and
        // the helper then records the schema hash in room_master_table.
        final HashMap<String, TableInfo.Column> _columnsTbSleepNew = new HashMap<String, TableInfo.Column>(7);
        _columnsTbSleepNew.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTbSleepNew.put("sleepTime", new TableInfo.Column("sleepTime", "INTEGER", true, 0));
        _columnsTbSleepNew.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0));
        _columnsTbSleepNew.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsTbSleepNew.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTbSleepNew.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsTbSleepNew.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbSleepNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbSleepNew = new HashSet<TableInfo.Index>(1);
        _indicesTbSleepNew.add(new TableInfo.Index("index_tb_sleep_new_timestamp_userId", true, Arrays.asList("timestamp","userId")));
        final TableInfo _infoTbSleepNew = new TableInfo("tb_sleep_new", _columnsTbSleepNew, _foreignKeysTbSleepNew, _indicesTbSleepNew);
        final TableInfo _existingTbSleepNew = TableInfo.read(_db, "tb_sleep_new");
        if (! _infoTbSleepNew.equals(_existingTbSleepNew)) {
          throw new IllegalStateException("Migration didn't properly handle tb_sleep_new(com.brinorix.wirstband.persistence.database.entity.SleepDataEntity).\n"
                  + " Expected:\n" + _infoTbSleepNew + "\n"
                  + " Found:\n" + _existingTbSleepNew);
        }
      }
    }, "de5741a8c9009473915fdc53f8e28397");
    // Only the context, file name and the callback above are taken from configuration here. The
    // factory supplied in configuration builds the actual helper, so the SQLite implementation can
    // change without touching this schema code.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly these tables. A table left off this list would not notify
  // observers after writes, so the list must match the tables created above.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tb_reminder","tb_steprate","tb_dailydata","tb_heartrate","tb_label","tb_sleepcurve","tb_blood","tb_sleep_new");
  }

  // Double-checked lazy creation. Once the DAO exists, the first read returns it without locking.
  // Inside the lock the null check repeats, so two threads that both passed the first check still
  // create only one ReminderDao_Impl.
  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  // Locks on this database object, the same monitor every DAO getter uses. First-time creation of
  // different DAOs is therefore serialized, but later calls take no lock at all.
  @Override
  public StepRateDao stepRateDao() {
    if (_stepRateDao != null) {
      return _stepRateDao;
    } else {
      synchronized(this) {
        if(_stepRateDao == null) {
          _stepRateDao = new StepRateDao_Impl(this);
        }
        return _stepRateDao;
      }
    }
  }

  // The DAO receives this database as its only constructor argument and is reused for the life of
  // this instance.
  @Override
  public DailyDataDao dailyDataDao() {
    if (_dailyDataDao != null) {
      return _dailyDataDao;
    } else {
      synchronized(this) {
        if(_dailyDataDao == null) {
          _dailyDataDao = new DailyDataDao_Impl(this);
        }
        return _dailyDataDao;
      }
    }
  }

  // Same pattern as the getters above: one HeartRateDao_Impl per database object, built on first
  // call.
  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  // Callers may keep the returned object, because every later call returns the same instance.
  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDao_Impl(this);
        }
        return _labelDao;
      }
    }
  }

  @Override
  public SleepCurveDao sleepCurveDao() {
    if (_sleepCurveDao != null) {
      return _sleepCurveDao;
    } else {
      synchronized(this) {
        if(_sleepCurveDao == null) {
          _sleepCurveDao = new SleepCurveDao_Impl(this);
        }
        return _sleepCurveDao;
      }
    }
  }

  // Same double-checked creation, guarded by the shared monitor and the volatile field.
  @Override
  public BloodDao bloodDao() {
    if (_bloodDao != null) {
      return _bloodDao;
    } else {
      synchronized(this) {
        if(_bloodDao == null) {
          _bloodDao = new BloodDao_Impl(this);
        }
        return _bloodDao;
      }
    }
  }

  // Last of the eight getters. A new DAO needs its own volatile field and a getter shaped like
  // these to stay a single instance.
  @Override
  public SleepDataDao sleepDataDao() {
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }
}
