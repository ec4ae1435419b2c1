/*
 * Declares the app's Room database schema. Each of the eight entity classes in the annotation
 * becomes a table, and each abstract method exposes one DAO, which Room implements when DBManager
 * builds the database. DBManager holds the single built instance and forwards every one of these
 * getters unchanged.
 */
package com.brinorix.wirstband.persistence.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.persistence.database.dao.BloodDao;
import com.brinorix.wirstband.persistence.database.dao.DailyDataDao;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao;
import com.brinorix.wirstband.persistence.database.dao.LabelDao;
import com.brinorix.wirstband.persistence.database.dao.ReminderDao;
import com.brinorix.wirstband.persistence.database.dao.SleepCurveDao;
import com.brinorix.wirstband.persistence.database.dao.SleepDataDao;
import com.brinorix.wirstband.persistence.database.dao.StepRateDao;
import com.brinorix.wirstband.persistence.database.entity.BloodEntity;
import com.brinorix.wirstband.persistence.database.entity.DailyDataEntity;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;
import com.brinorix.wirstband.persistence.database.entity.LabelEntity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;
import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;

/**
 * Raise the version, with a migration or a destructive fallback, whenever an entity's fields
 * change. Otherwise Room fails on open because the stored schema no longer matches. StepRate comes
 * from the home beans package rather than the entity package, but it is mapped as a table in the
 * same way.
 */
@Database(entities = {ReminderEntity.class, StepRate.class, DailyDataEntity.class, HeartRateEntity.class, LabelEntity.class, SleepCurveEntity.class,BloodEntity.class,SleepDataEntity.class},
        version = 1)
public abstract class WirstbandDB extends RoomDatabase {
    public abstract ReminderDao reminderDao();

    public abstract StepRateDao stepRateDao();

    public abstract DailyDataDao dailyDataDao();

    public abstract HeartRateDao heartRateDao();

    public abstract LabelDao labelDao();

    public abstract SleepCurveDao sleepCurveDao();

    public abstract BloodDao bloodDao();

    public abstract SleepDataDao sleepDataDao ();
}
