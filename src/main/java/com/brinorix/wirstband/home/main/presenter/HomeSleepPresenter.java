/*
 * Builds the home sleep page's data from a day's record, and passes data-sync events on to that
 * page. updateDailyData first assembles sleep sessions from the day's raw device records in
 * sleepDatasToSleepLabels and appends those that end on that day to the stored labels.
 * parseGoalSleepData then turns each label into a GoalSleepLabel and sums its durations.
 * Registration with the shared DataSyncManager follows onCreate and onDestory. setPage must run
 * before any callback, since mPage is used without a null check.
 */
package com.brinorix.wirstband.home.main.presenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.factory.LabelFactory;
import com.brinorix.wirstband.home.beans.GoalSleepData;
import com.brinorix.wirstband.home.main.interfaces.IHomeSleepPage;
import com.brinorix.wirstband.home.main.interfaces.IHomeSleepPresenter;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.persistence.database.dto.SleepCurve;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;
import com.brinorix.wirstband.widgets.labels.GoalSleepLabel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@Route(path = "/presenter/goal_sleep")
public class HomeSleepPresenter extends HomeBasePresenter implements IHomeSleepPresenter, DataSyncListener {
    private IHomeSleepPage mPage;

    @Override
    public void setPage(IHomeSleepPage page) {
        mPage = page;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DataSyncManager.getInstance().addDataSyncListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        DataSyncManager.getInstance().removeDataSyncListener(this);
    }

    @Override
    public void refreshSyncTime() {
        mPage.updateSyncTime(DataSyncManager.getInstance().getLastSyncTime());
    }

    @Override
    public void syncData(Date latestDate) {
        DataSyncManager.getInstance().syncData(latestDate);
    }

    /**
     * Labels that LabelFactory rejects are skipped and add nothing to the totals; with no labels
     * at all, every total is 0 and the label list is empty.
     */
    private GoalSleepData parseGoalSleepData(DailyData dailyData) {
        GoalSleepData goalSleepData = new GoalSleepData();
        goalSleepData.setDate(dailyData.getDate());
        int lightDuration = 0;
        int deepDuration = 0;
        int awakeDuration = 0;
        int totalDuration = 0;
        List<GoalSleepLabel> goalSleepLabels = new ArrayList<>();
        if (dailyData.getLabelDays() != null) {
            for (LabelData data : dailyData.getLabelDays()) {
                GoalSleepLabel label = LabelFactory.createSleepLabel(mContext, data);
                if (label != null) {
                    goalSleepLabels.add(label);
                    totalDuration += label.getDuration();
                    deepDuration += label.getDeepTime();
                    lightDuration += label.getLightTime();
                    awakeDuration += label.getAwakeTime();
                }
            }
        }
        goalSleepData.setTotalDuration(totalDuration);
        goalSleepData.setDeepDuration(deepDuration);
        goalSleepData.setLightDuration(lightDuration);
        goalSleepData.setAwakeDuration(awakeDuration);
        //sleep labels
        goalSleepData.setLabelData(goalSleepLabels);
        return goalSleepData;
    }


    @Override
    public void onDataSync(SyncResult result) {
        resolveSyncResult(result);
    }

    @Override
    public void onSyncStart(String reason) {
        mPage.showDialog(reason);
    }

    /**
     * Unlike the heart-rate page, this page shows the reason as a message; a known date still
     * yields an empty view for that day.
     */
    @Override
    public void onSyncFailed(Date date, String reason) {
        if (date != null) {
            String dateStr = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            GoalSleepData data = new GoalSleepData();
            data.setDate(dateStr);
            mPage.updateView(data);
        }
        mPage.showMessage(reason);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    @Override
    public void onSyncFinish(String reason) {
        mPage.updateSyncTime(DataSyncManager.getInstance().getLastSyncTime());
        mPage.showMessage(reason);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    /**
     * Null input is ignored, and a null or empty assembly result leaves the stored labels
     * untouched.
     */
    @Override
    public void updateDailyData(DailyData dailyData) {
        if (dailyData != null) {
            // Assembled sessions are appended to the stored labels (a new list when there are
            // none) before parsing, so the totals built there include them.
            List<LabelData> dailyLabelData =sleepDatasToSleepLabels(dailyData);
            if (dailyLabelData != null && dailyLabelData.size() > 0) {
                if (dailyData.getLabelDays() == null) {
                    dailyData.setLabelDays(new ArrayList<LabelData>());
                }
                dailyData.getLabelDays().addAll(dailyLabelData);
            }
            mPage.updateView(parseGoalSleepData(dailyData));
        }
    }

    @Override
    public void updatePedometerData(GetPedometerTransAction.Pedometer pedometer, int goalSteps) {

    }

    /**
     * 睡眠类型：0清醒，1浅睡，2深睡
     * 睡眠状态：0入睡，1在睡，2起床
     */
    public static final int SLEEP_TYPE_AWAKE = 0;
    public static final int SLEEP_TYPE_LIGHT = 1;
    public static final int SLEEP_TYPE_DEEP = 2;
    public static final int SLEEP_STATUS_START = 0;
    public static final int SLEEP_STATUS_SLEEP = 1;
    public static final int SLEEP_STATUS_END = 2;
    private static final String TAG="yftest-sleepDatasToSleepLabels";
    /**
     * Walks the day's raw records in time order as a small state machine. A start record opens a
     * session, sleep records extend it, and an end record closes it and emits a LabelData; records
     * outside an open session are ignored. A start that arrives while a session is open discards
     * the unfinished one, and a session with no end record is never emitted. Record lengths are in
     * minutes, and the label stores them as seconds.
     */
    private List<LabelData> sleepDatasToSleepLabels(DailyData dailyData) {
        if (dailyData == null) return null;
        List<SleepData> sleepDatas = dailyData.getJorotoSleeps();
        if (sleepDatas == null || sleepDatas.size() <= 0) return null;
        List<LabelData> labelDatas = new ArrayList<>();
        // Sorts the caller's list in place by timestamp so that sessions assemble in time order;
        // the list held by dailyData stays sorted afterwards.
        Collections.sort(sleepDatas, new Comparator<SleepData>() {
            @Override
            public int compare(SleepData o1, SleepData o2) {
                return (int) (o1.getTimestamp() - o2.getTimestamp());
            }
        });
        // Per-session state: number counts awake segments, the Times fields sum minutes by type,
        // and sleepTimes is the running total used as each curve segment's offset.
        boolean assemblFlg = false;
        int number = 0, awakeTimes = 0, deepSleepTimes = 0, lightSleepTimes = 0, sleepTimes = 0;
        LabelData labelData = null;
        List<SleepCurve> sleepCurves = null;
        for (SleepData sleepData : sleepDatas) {
            LogUtil.d(TAG,"原始睡眠数据："+sleepData.toString());
            if (sleepData.getStatus() == SLEEP_STATUS_START) {
                assemblFlg = true;
                number = 0;
                awakeTimes = 0;
                deepSleepTimes = 0;
                lightSleepTimes = 0;
                sleepTimes = 0;
                labelData = new LabelData();
                sleepCurves = new ArrayList<>();
                // The first segment starts at offset 0 because sleepTimes was just reset.
                SleepCurve sleepCurve = new SleepCurve();
                sleepCurve.setOffset(sleepTimes);
                sleepCurve.setLength(sleepData.getSleepTime());
                sleepCurve.setSleepType(sleepData.getSleepType());
                sleepCurves.add(sleepCurve);
                if (sleepData.getSleepType() == SLEEP_TYPE_AWAKE) {
                    number++;
                    awakeTimes = awakeTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_LIGHT) {
                    lightSleepTimes = lightSleepTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_DEEP) {
                    deepSleepTimes = deepSleepTimes + sleepData.getSleepTime();
                }
                sleepTimes = sleepTimes + sleepData.getSleepTime();
                labelData.setStartTime(sleepData.getDate());
                labelData.setUserId(dailyData.getUserId());
                labelData.setMode(BaseSportLabel.Mode.SLEEP.ordinal());
            }
            // Segment types other than awake, light or deep still add to sleepTimes and to the
            // curve but to no per-type total, so the type totals can sum to less than the
            // duration.
            if (assemblFlg && sleepData.getStatus() == SLEEP_STATUS_SLEEP) {
                if (sleepCurves != null) {
                    SleepCurve sleepCurve = new SleepCurve();
                    // The offset is the number of minutes already in the session, so segments lie
                    // end to end on the curve.
                    sleepCurve.setOffset(sleepTimes);
                    sleepCurve.setLength(sleepData.getSleepTime());
                    sleepCurve.setSleepType(sleepData.getSleepType());
                    sleepCurves.add(sleepCurve);
                }
                if (sleepData.getSleepType() == SLEEP_TYPE_AWAKE) {
                    number++;
                    awakeTimes = awakeTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_LIGHT) {
                    lightSleepTimes = lightSleepTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_DEEP) {
                    deepSleepTimes = deepSleepTimes + sleepData.getSleepTime();
                }
                sleepTimes = sleepTimes + sleepData.getSleepTime();
            }
            // An end record adds its own segment before the session closes, so its length counts
            // toward the totals and toward the end time.
            if (assemblFlg && sleepData.getStatus() == SLEEP_STATUS_END) {
                if (sleepCurves != null) {
                    SleepCurve sleepCurve = new SleepCurve();
                    sleepCurve.setOffset(sleepTimes);
                    sleepCurve.setLength(sleepData.getSleepTime());
                    sleepCurve.setSleepType(sleepData.getSleepType());
                    sleepCurves.add(sleepCurve);
                }
                if (sleepData.getSleepType() == SLEEP_TYPE_AWAKE) {
                    number++;
                    awakeTimes = awakeTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_LIGHT) {
                    lightSleepTimes = lightSleepTimes + sleepData.getSleepTime();
                } else if (sleepData.getSleepType() == SLEEP_TYPE_DEEP) {
                    deepSleepTimes = deepSleepTimes + sleepData.getSleepTime();
                }
                sleepTimes = sleepTimes + sleepData.getSleepTime();
                if (labelData != null) {
                    // The end time is the end record's date plus that record's own length; for
                    // example, an end record at 06:50 with length 10 gives 07:00.
                    Date endDate = TimeUtil.parseTime(sleepData.getDate(), "yyyy-MM-dd HH:mm:ss");
                    endDate.setTime(endDate.getTime() + sleepData.getSleepTime() * 60 * 1000);
                    String endDateStr = TimeUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
                    labelData.setEndTime(endDateStr);
                    labelData.setAwakeNum(number);
                    // Worked example: start light 30, sleep deep 60 and end awake 10 give curve
                    // offsets 0, 30 and 90, awakeNum 1, awake 600, light 1800, deep 3600 and a
                    // duration of 6000 seconds.
                    labelData.setAwakeTime(awakeTimes * 60);
                    labelData.setLightTime((lightSleepTimes) * 60);
                    labelData.setDeepTime(deepSleepTimes * 60);
                    labelData.setDuration(sleepTimes * 60);
                    labelData.setCurve(sleepCurves == null ? new ArrayList<SleepCurve>() : sleepCurves);
                    labelDatas.add(labelData);
                }
                // Clearing the flag means later sleep and end records are ignored until the next
                // start record.
                assemblFlg = false;
            }
        }
        // Debug logging of each assembled label and its curve segments; it does not change the
        // result.
        LogUtil.d(TAG,"组装完成睡眠标签数量："+labelDatas.size());
        for(LabelData labelData1:labelDatas){
            LogUtil.d(TAG,"组装完成的睡眠标签："+labelData1.toString());
            for(SleepCurve sleepCurve:labelData1.getCurve()){
                LogUtil.d(TAG,"组装后的SleepCurve："+sleepCurve.toString());
            }
        }

        //展示需要的睡眠标签
        Date date = TimeUtil.parseTime(dailyData.getDate(), "yyyy-MM-dd HH:mm:ss");
        String modifyDate = TimeUtil.formatDate(date, "yyyy-MM-dd");
        List<LabelData> result = new ArrayList<>();
        for (LabelData labelData1 : labelDatas) {
            if (labelData1.getEndTime().contains(modifyDate)) {
                result.add(labelData1);
                LogUtil.d(TAG,"展示的睡眠标签："+labelData1.toString());
            }
        }
        return result;
    }

}
