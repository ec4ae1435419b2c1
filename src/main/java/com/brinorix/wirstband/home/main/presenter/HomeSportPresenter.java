/*
 * Feeds the home sport page from two sources: stored daily records and live step counts sent by
 * the band. onCreate registers with the sync manager and sets the pedometer listener, and
 * onDestory removes both, so setPage must come first. updateDailyData turns a DailyData into page
 * data through parseGoalSportData, which works out the percent of goal, reads the step profile
 * string into numbers and sums the labelled sport durations into hours. Sync start, failure and
 * finish callbacks drive the page's dialog, its refresh indicator and the last sync time it shows.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.factory.LabelFactory;
import com.brinorix.wirstband.home.beans.GoalSportData;
import com.brinorix.wirstband.home.main.interfaces.IHomeSportPage;
import com.brinorix.wirstband.home.main.interfaces.IHomeSportPresenter;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.connection.device.NotificationListener;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 首页运动数据的presenter
 */
@Route(path = "/presenter/goal_sport")
public class HomeSportPresenter extends HomeBasePresenter implements IHomeSportPresenter, DataSyncListener {

    /**
     * Every callback dereferences this page, so it has to be set through setPage before onCreate
     * registers the listeners.
     */
    private IHomeSportPage mPage;

    @Override
    public void setPage(IHomeSportPage page) {
        mPage = page;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration follows the base onCreate, and from here on sync callbacks and band
        // notifications can reach the page.
        DataSyncManager.getInstance().addDataSyncListener(this);
        registerAutoSyncPedometerNotification();
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Both registrations made in onCreate are undone here, and clearing the pedometer listener
        // to null stops band notifications from reaching this presenter.
        DataSyncManager.getInstance().removeDataSyncListener(this);
        DeviceManager.getInstance().setOnPedometerNotificationListener(null);
    }

    @Override
    public void refreshSyncTime() {
        // Reads the manager's last sync time on demand; onSyncFinish pushes the same value after a
        // sync.
        mPage.updateSyncTime(DataSyncManager.getInstance().getLastSyncTime());
    }

    @Override
    public void syncData(Date date) {
        // This only starts a sync; progress and outcome come back through onSyncStart,
        // onSyncFailed or onSyncFinish.
        DataSyncManager.getInstance().syncData(date);
    }

    /**
     * 解析数据
     */
    private GoalSportData parseGoalSportData(DailyData dailyData) {
        // Identity, date, steps, goal, calorie and distance are copied unchanged, then the derived
        // progress, step profile, labels and sport time are added.
        GoalSportData goalSportData = new GoalSportData();
        goalSportData.setUserId(dailyData.getUserId());
        goalSportData.setDate(dailyData.getDate());
        goalSportData.setStep(dailyData.getStep());
        goalSportData.setTargetSteps(dailyData.getTargetSteps());
        int finish = 0;
        // Percent of goal: for example, 4500 steps against a 9000 goal gives 50. Any exception
        // from the calculation is swallowed and leaves the progress at 0.
        try {
            finish = Math.round(dailyData.getStep() * 100 / dailyData.getTargetSteps());
        } catch (Exception e) {
            e.getStackTrace();
        }
        goalSportData.setProgress(finish);
        goalSportData.setCalorie(dailyData.getCalorie());
        goalSportData.setDistance(dailyData.getDistance());

        //解析stepProfile
        goalSportData.setStepProfile(formatStepProfile(dailyData.getStepProfile()));

        // 构造标签类型
        List<BaseSportLabel> labels = new ArrayList<>();
        // Only labels the factory can build with the inherited context are shown and counted; a
        // null label list gives no labels and a sport time of 0.0h.
        int sportTime = 0;
        if (dailyData.getLabelDays() != null) {
            for (LabelData labelData : dailyData.getLabelDays()) {
                BaseSportLabel sportLabel = LabelFactory.createSportLabel(mContext, labelData);
                if (sportLabel != null) {
                    labels.add(sportLabel);
                    sportTime += calculateSportTime(sportLabel);
                }
            }
        }
        goalSportData.setLabelData(labels);
        goalSportData.setSportTime(formatSportTime(sportTime));
        return goalSportData;
    }

    /**
     * Only the seven listed modes add their duration to the daily sport time; every other mode
     * contributes 0.
     */
    private int calculateSportTime(BaseSportLabel label) {
        BaseSportLabel.Mode mode = label.getMode();
        if (mode == BaseSportLabel.Mode.WALK
                || mode == BaseSportLabel.Mode.RUN
                || mode == BaseSportLabel.Mode.EXERCISE
                || mode == BaseSportLabel.Mode.FAST_WALK
                || mode == BaseSportLabel.Mode.RUN_TRAIN
                || mode == BaseSportLabel.Mode.SWIM
                || mode == BaseSportLabel.Mode.RIDE_TRAIN) {
            return label.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Treats the total as seconds and gives hours to one decimal, rounding half up: 5400 gives
     * 1.5h, 5580 gives 1.6h (1.55 rounded up), and 0 gives 0.0h.
     */
    private String formatSportTime(int time) {
        return new BigDecimal(time).divide(new BigDecimal(3600), 1, BigDecimal.ROUND_HALF_UP) + "h";
    }

    /*
    将String 类型的 StepProfile 转换为 List<Integer>
     */
    private List<Integer> formatStepProfile(String stepProfile) {
        ArrayList<Integer> profiles = new ArrayList<>();
        // Each run of digits becomes one entry in order, so "12,0,340" gives [12, 0, 340]. All
        // other characters, minus signs included, only separate values, and a null or empty string
        // gives an empty list. A run too large for an int makes parseInt throw
        // NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(stepProfile)) {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(stepProfile);
            while (matcher.find()) {
                profiles.add(Integer.parseInt(matcher.group()));
            }
        }
        return profiles;
    }

    @Override
    public void onDataSync(SyncResult syncResult) {
        // Handled by the inherited resolveSyncResult.
        resolveSyncResult(syncResult);
    }

    // 注册APP自动接收手环提交的计步数据的监听
    private void registerAutoSyncPedometerNotification(){
        // Live step counts pushed by the band update the page directly, with progress measured
        // against the stored user's goal; a null notification is ignored.
        DeviceManager.getInstance().setOnPedometerNotificationListener(new NotificationListener<GetPedometerTransAction.Pedometer>() {
            @Override
            public void onNotificationRecieved(GetPedometerTransAction.Pedometer pedometer) {
                if (pedometer != null) {
                    mPage.updatePedometer(pedometer.getStepCount(), pedometer.getDistance(), pedometer.getCalories(), getProgress(pedometer.getStepCount()));
                }
            }
        });
    }

    private int getProgress(int stepCount){
        int progress = 0;
        int targetSteps = 0;
        // The goal comes from the user bean saved in shared preferences under SP_USER_BEAN. With
        // no bean, or a goal of 0 or less, the progress stays 0.
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if(userBean != null){
            targetSteps = userBean.getTargetSteps();
        }
        if (targetSteps > 0) {
            try {
                // Integer division truncates, so 2345 steps against a 10000 goal gives 234500 /
                // 10000 = 23.
                progress = Math.round(stepCount * 100 / targetSteps);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        return progress;
    }

    @Override
    public void onSyncStart(String response) {
        mPage.showDialog(response);
    }

    @Override
    public void onSyncFailed(Date date, String response) {
        // When a date is given, the page gets a record that carries only that date, formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (date != null) {
            String dateStr = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            GoalSportData goalSportData = new GoalSportData();
            goalSportData.setDate(dateStr);
            // One device type gets false as the second updateView argument and all others get
            // true.
            if (DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
                mPage.updateView(goalSportData, false);
            } else {
                mPage.updateView(goalSportData, true);
            }
        }
        // Whether or not a date was given, the failure message goes through the dialog, then
        // refreshing stops and the dialog is hidden.
        mPage.showDialog(response);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    @Override
    public void onSyncFinish(String message) {
        // The shown sync time is refreshed from the manager before the message, the refresh stop
        // and the dialog hide.
        mPage.updateSyncTime(DataSyncManager.getInstance().getLastSyncTime());
        mPage.showDialog(message);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    @Override
    public void updateDailyData(DailyData dailyData) {
        // Null data is ignored; otherwise the parsed record is shown, with true as the second
        // updateView argument.
        if (dailyData != null) {
            GoalSportData goalSportData = parseGoalSportData(dailyData);
            mPage.updateView(goalSportData, true);
        }
    }

    @Override
    public void updatePedometerData(GetPedometerTransAction.Pedometer pedometer, int targetSteps) {
        if (pedometer != null) {
            int progress = 0;
            try{
                // Unlike getProgress, this takes the goal from the caller. A goal of 0 makes the
                // integer division throw ArithmeticException, which is caught and leaves the
                // progress at 0.
                progress = Math.round(pedometer.getStepCount() * 100 / targetSteps);
            }catch (Exception e){}
            mPage.updatePedometer(pedometer.getStepCount(), pedometer.getDistance(), pedometer.getCalories(), progress);
        }
    }

}
