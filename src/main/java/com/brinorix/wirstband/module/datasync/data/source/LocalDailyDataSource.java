/*
 * Stores a user's daily band data on the device and reads it back. Writes turn DTOs into entities
 * and hand them to DAOs taken from DBManager. A daily summary is updated in place or inserted,
 * while labels with their sleep curves, heart rates, blood readings and sleep records are inserted
 * in batches. queryLocalData reverses this for one day: it reads the summary first and only then
 * gathers its labels (each with its curves), heart rates, blood readings and sleep records into
 * one DailyData. User id, token and step target come from the user object kept in shared
 * preferences, while the pedometer value lives only in memory.
 */
package com.brinorix.wirstband.module.datasync.data.source;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dao.BloodDao;
import com.brinorix.wirstband.persistence.database.dao.DailyDataDao;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao;
import com.brinorix.wirstband.persistence.database.dao.LabelDao;
import com.brinorix.wirstband.persistence.database.dao.SleepCurveDao;
import com.brinorix.wirstband.persistence.database.dao.SleepDataDao;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.persistence.database.dto.SleepCurve;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.persistence.database.entity.BloodEntity;
import com.brinorix.wirstband.persistence.database.entity.DailyDataEntity;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;
import com.brinorix.wirstband.persistence.database.entity.LabelEntity;
import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;
import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDailyDataSource {
    private static final String TAG = "yftest-LocalDailyDataSource";
    private DailyDataDao mDailyDataDao;
    private LabelDao mLabelDao;
    private HeartRateDao mHeartRateDao;
    private SleepCurveDao mSleepCurveDao;
    private BloodDao mBloodDao;
    private SleepDataDao mSleepDataDao;

    /**
     * Held only in this object and never written to the database or preferences, so it is null
     * until setPedometer is called and is lost with the instance.
     */
    private GetPedometerTransAction.Pedometer mPedometer;

    /**
     * Every DAO is fetched once here, so DBManager must be ready before the first instance is
     * built.
     */
    public LocalDailyDataSource() {
        mDailyDataDao = DBManager.getInstance().getDailyDataDao();
        mLabelDao = DBManager.getInstance().getLabelDao();
        mHeartRateDao = DBManager.getInstance().getHeartRateDao();
        mSleepCurveDao = DBManager.getInstance().getSleepCurveDao();
        mBloodDao = DBManager.getInstance().getBloodDao();
        mSleepDataDao = DBManager.getInstance().getSleepDataDao();
    }

    public String getAccessToken() {
        // The user object is read from preferences on every call; with none stored this returns
        // null, as getUserId does, while getTargetSteps returns 0.
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if(userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }

    public String getUserId() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if(userBean != null) {
            return userBean.getUserId();
        }
        return null;
    }

    public int getTargetSteps() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if(userBean != null) {
            return userBean.getTargetSteps();
        }
        return 0;
    }

    public void setPedometer(GetPedometerTransAction.Pedometer pedometer) {
        mPedometer = pedometer;
    }

    public GetPedometerTransAction.Pedometer getPedometer() {
        return mPedometer;
    }

    /**
     * Saves the summary first, then the labels. A null input writes nothing, and null labels are
     * skipped after the summary is already saved.
     */
    public void saveDailyData(DailyData dailyData) {
        if(dailyData == null) {
            return;
        }

        saveGeneralDailyData(dailyData);

        saveLabels(dailyData.getLabelDays());
    }

    public void saveGeneralDailyData(DailyData dailyData) {
        if(dailyData == null) {
            return;
        }

        // Looks for an existing row with the same user and date; if one exists, the fresh entity
        // takes its id so update overwrites that row instead of adding a second one for the day.
        DailyDataEntity dailyDataEntity = mDailyDataDao.get(dailyData.getUserId(), dailyData.getDate());
        if(dailyDataEntity != null) {
            DailyDataEntity newDailyDataEntity = dailyData.buildDailyDataEntity();
            newDailyDataEntity.setId(dailyDataEntity.getId());
            mDailyDataDao.update(newDailyDataEntity);
        } else {
            mDailyDataDao.insert(dailyData.buildDailyDataEntity());
        }
        LogUtil.d(TAG, dailyData.toString());
    }

    public void saveLabels(List<LabelData> labels) {
        if(labels == null) {
            return;
        }

        // The curves of each label are inserted inside the loop, before the labels themselves are
        // batch-inserted.
        List<LabelEntity> labelEntities = new ArrayList<>();
        for (LabelData label : labels) {
            labelEntities.add(label.buildLabelEntity());
            LogUtil.d(TAG, label.toString());
            saveSleepCurves(label.getLabelId(), label.getCurve());
        }
        // Reached with an empty list too; only a null list skips the insert.
        mLabelDao.insert(labelEntities);
    }

    private void saveSleepCurves(int labelId, List<SleepCurve> curves) {
        if(curves == null) {
            return;
        }

        List<SleepCurveEntity> sleepCurveEnties = new ArrayList<>();
        for(SleepCurve curve : curves) {
            SleepCurveEntity sleepCurveEntity = curve.buildSleepCurveEntity();
            // Links each curve to its owning label, since the curve DTO is built without that id.
            sleepCurveEntity.setLabelId(labelId);
            LogUtil.d(TAG, curve.toString());
            sleepCurveEnties.add(sleepCurveEntity);
        }
        mSleepCurveDao.insert(sleepCurveEnties);
    }

    public void saveHeartRates(List<HeartRate> heartRateList) {
        List<HeartRateEntity> heartRateEntities = new ArrayList<>();
        if (heartRateList != null) {
            // Every heart-rate entity is stamped with the currently stored user id, which is null
            // if no user is saved; bloods and sleep records below get no such stamp here.
            String userId = getUserId();
            for(HeartRate heartRate : heartRateList) {
                HeartRateEntity heartRateEntity = heartRate.build();
                heartRateEntity.setUserId(userId);
                heartRateEntities.add(heartRateEntity);
                LogUtil.d(TAG, heartRate.toString());
            }
            mHeartRateDao.insert(heartRateEntities);
        }
    }

    public DailyData queryLocalData(Date date) {
        DailyData dailyData;
        String userId = getUserId();
        // The lookup key is the day in yyyy-MM-dd form followed by "%", and this same key is
        // passed to every child query below so they all target the same day.
        String dateStr = TimeUtil.formatDate(date, "yyyy-MM-dd") + "%";
        DailyDataEntity dailyDataEntity = mDailyDataDao.get(userId, dateStr);
        // Child tables are queried only when a summary row exists; with no summary the whole day
        // is reported as null even if heart rates or other records were saved for it.
        if (dailyDataEntity == null) {
            dailyData = null;
        } else {
            List<LabelData> labelDataList = queryLabels(userId, dateStr);
            List<HeartRate> heartRates = queryHeartRates(userId, dateStr);
            List<Blood> bloodList = queryBloods(userId, dateStr);
            List<SleepData> sleepDatas = querySleepDatas(userId, dateStr);
            dailyData = DailyData.build(dailyDataEntity, labelDataList, heartRates, bloodList, sleepDatas);
        }
        return dailyData;
    }

    /**
     * Like the other query helpers here, this returns an empty list, never null, when the DAO
     * returns null.
     */
    private List<LabelData> queryLabels(String userId, String date) {
        List<LabelEntity> labelEntities = mLabelDao.get(userId, date);
        List<LabelData> labelDatas = new ArrayList<>();
        if (labelEntities == null) {
            return labelDatas;
        }

        for (LabelEntity labelEntity : labelEntities) {
            // Curves are looked up by this label's id and the user id stored on the label row, not
            // the userId argument.
            LabelData labelData = LabelData.build(labelEntity, querySleepCurves(labelEntity.getLabelId(), labelEntity.getUserId()));
            LogUtil.d(TAG, labelData.toString());
            labelDatas.add(labelData);
        }
        return labelDatas;
    }

    private List<HeartRate> queryHeartRates(String userId, String createTime) {
        List<HeartRateEntity> heartRateEntities = mHeartRateDao.get(userId, createTime);
        List<HeartRate> heartRateList = new ArrayList<>();
        if (heartRateEntities != null) {
            for(HeartRateEntity entity : heartRateEntities) {
                heartRateList.add(HeartRate.build(entity));
                LogUtil.d(TAG, entity.toString());
            }
        }
        return heartRateList;
    }

    private List<SleepCurve> querySleepCurves(final int labelId, String userId) {
        List<SleepCurveEntity> sleepCurveEntities = mSleepCurveDao.get(labelId, userId);
        List<SleepCurve> sleepCurves = new ArrayList<>();
        if(sleepCurveEntities != null) {
            for(SleepCurveEntity entity : sleepCurveEntities) {
                sleepCurves.add(SleepCurve.build(entity));
                LogUtil.d(TAG, entity.toString());
            }
        }
        return sleepCurves;
    }

    public void saveBloods(List<Blood> bloods) {
        List<BloodEntity> bloodEntities = new ArrayList<>();
        if (bloods != null) {
            for(Blood blood : bloods) {
                BloodEntity bloodEntity = blood.build();
                bloodEntities.add(bloodEntity);
                LogUtil.d(TAG, blood.toString());
            }
            mBloodDao.insert(bloodEntities);
        }
    }

    private List<Blood> queryBloods(String userId, String date) {
        List<BloodEntity> bloodEntities = mBloodDao.getOneDay(userId, date);
        List<Blood> bloods = new ArrayList<>();
        if (bloodEntities != null) {
            for(BloodEntity entity : bloodEntities) {
                bloods.add(Blood.build(entity));
                LogUtil.d(TAG, entity.toString());
            }
        }
        return bloods;
    }

    public void saveSleepDatas(List<SleepData> sleepData) {
        List<SleepDataEntity> sleepDataEntities = new ArrayList<>();
        if (sleepData != null) {
            for(SleepData sleep : sleepData) {
                SleepDataEntity sleepDataEntity = sleep.build();
                sleepDataEntities.add(sleepDataEntity);
                LogUtil.d(TAG, sleep.toString());
            }
            mSleepDataDao.insert(sleepDataEntities);
        }
    }

    private List<SleepData> querySleepDatas(String userId, String date) {
        // Sleep records of the given day and the day before
        Date d = TimeUtil.parseTime(date, "yyyy-MM-dd%");
        // Stepping back one calendar day, so a key for day N produces the key for day N-1 in
        // the same "%"-suffixed form.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Calendar.add rolls across month and year boundaries, so day 1 of a month yields the last
        // day of the previous month, and the first day of a year yields the last day of the year
        // before.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String date1 = TimeUtil.formatDate(cal.getTime(), "yyyy-MM-dd%");
        LogUtil.d(TAG, "querySleepDatas,date:" + date + "-" + date1);
        // The DAO receives both keys, the requested day first and the previous day second.
        List<SleepDataEntity> sleepDataEntities = mSleepDataDao.getSleepData(userId, date, date1);
        List<SleepData> sleepDatas = new ArrayList<>();
        if (sleepDataEntities != null) {
            for(SleepDataEntity entity : sleepDataEntities) {
                sleepDatas.add(SleepData.build(entity));
                LogUtil.d(TAG, entity.toString());
            }
        }
        return sleepDatas;
    }
}
