/*
 * Holds one process-wide Room database for the wristband app and hands out its DAOs. getInstance
 * returns the single DBManager, which is created when the nested holder class is first loaded.
 * init then builds the database from the application context, so a caller's short-lived context is
 * not kept. init must run before any get...Dao call, because until then mWirstbandDB is null and
 * each getter would throw a NullPointerException.
 */
package com.brinorix.wirstband.persistence.database;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.brinorix.wirstband.persistence.database.dao.BloodDao;
import com.brinorix.wirstband.persistence.database.dao.DailyDataDao;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao;
import com.brinorix.wirstband.persistence.database.dao.LabelDao;
import com.brinorix.wirstband.persistence.database.dao.ReminderDao;
import com.brinorix.wirstband.persistence.database.dao.SleepCurveDao;
import com.brinorix.wirstband.persistence.database.dao.SleepDataDao;
import com.brinorix.wirstband.persistence.database.dao.StepRateDao;

public class DBManager {
    /**
     * Name of the database file Room opens in the app's databases directory.
     */
    public static final String DB_NAME = "db_wristband";

    private static class Singleton {
        private static DBManager mInstance = new DBManager();
    }

    public static DBManager getInstance() {
        return Singleton.mInstance;
    }

    private WirstbandDB mWirstbandDB;

    private DBManager() {

    }

    /**
     * allowMainThreadQueries lets the DAOs run on the UI thread; without it, Room throws when a
     * query runs there. Calling init again replaces the stored reference with a newly built
     * database.
     */
    public void init(Context context) {
        mWirstbandDB = Room.databaseBuilder(context.getApplicationContext(), WirstbandDB.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public ReminderDao getReminderDao() {
        return mWirstbandDB.reminderDao();
    }
    public StepRateDao getStepRateDao(){
        return  mWirstbandDB.stepRateDao();
    }
    public DailyDataDao getDailyDataDao(){
        return  mWirstbandDB.dailyDataDao();
    }
    public HeartRateDao getHeartRateDao(){
        return  mWirstbandDB.heartRateDao();
    }
    public LabelDao getLabelDao(){
        return mWirstbandDB.labelDao();
    }
    public SleepCurveDao getSleepCurveDao(){
        return  mWirstbandDB.sleepCurveDao();
    }
    public BloodDao getBloodDao(){
        return mWirstbandDB.bloodDao();
    }
    public SleepDataDao getSleepDataDao(){
        return  mWirstbandDB.sleepDataDao();
    }
}
