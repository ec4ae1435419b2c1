/*
 * Turns a day's stored health record into what the home heart-rate page shows, and passes
 * data-sync events on to that page. The presenter registers with the shared DataSyncManager in
 * onCreate and unregisters in onDestory. Sync results go to the base class's resolveSyncResult,
 * and updateDailyData converts a DailyData into a GoalHeartRateData for the page. Both measurement
 * shortcuts check the band connection first. setPage must run before any callback, since every
 * page call uses mPage without a null check.
 */
package com.brinorix.wirstband.home.main.presenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.LabelFactory;
import com.brinorix.wirstband.home.beans.GoalHeartRateData;
import com.brinorix.wirstband.home.main.interfaces.IHomeHealthPresenter;
import com.brinorix.wirstband.home.main.interfaces.IHomeHeartRatePage;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.datasync.DataSyncListener;
import com.brinorix.wirstband.module.datasync.DataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/presenter/goal_heartrate")
public class HomeHealthPresenter extends HomeBasePresenter implements IHomeHealthPresenter, DataSyncListener {
    private IHomeHeartRatePage mPage;
    /**
     * Scratch results of getBloodData, read back by parseGoalHeartRateData right after that call;
     * both are 0 when the day has no blood readings.
     */
    private int diastolicPressure, systolicPressure;

    @Override
    public void setPage(IHomeHeartRatePage page) {
        mPage = page;
    }

    /**
     * Registering here and removing in onDestory keeps the singleton manager from calling this
     * presenter after its page is gone.
     */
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
     * Measuring needs a connected band, so without one the page gets a message instead of opening
     * the measurement screen; gotoMeasureBlood follows the same rule.
     */
    @Override
    public void gotoMeasureHeartRate() {
        if (!ConnectManager.getInstance().isConnected()) {
            mPage.showMessage(mContext.getResources().getString(R.string.yf_home_measure_no_connect));
        } else {
            mPage.gotoMeasureHeartRateActivity();
        }
    }

    @Override
    public void gotoMeasureBlood() {
        if (!ConnectManager.getInstance().isConnected()) {
            mPage.showMessage(mContext.getResources().getString(R.string.yf_home_measure_no_connect));
        } else {
            mPage.gotoMeasureBloodActivity();
        }
    }

    /**
     * Copies the day's max, min and mean rates, tags the mean with getRateState, and builds one
     * label for each curve point that LabelFactory accepts. It then adds the latest blood pressure
     * of the day.
     */
    private GoalHeartRateData parseGoalHeartRateData(DailyData data) {
        GoalHeartRateData goalHeartRateData = new GoalHeartRateData();
        goalHeartRateData.setDate(data.getDate());
        goalHeartRateData.setMaxRates(data.getMaxRates());
        goalHeartRateData.setMinRates(data.getMinRates());
        goalHeartRateData.setMeanRates(data.getMeanRates());
        goalHeartRateData.setState(getRateState(data.getMeanRates()));
        List<GoalHeartRateLabel> goalHeartRateLabels = new ArrayList<>();
        // Ends as the rate of the last curve entry, and every entry counts even when its label was
        // null; it stays 0 for an empty curve.
        int latelyRates = 0;
        for (int i = 0; i < data.getHeartRatesCurves().size(); i++) {
            HeartRate heartRate = (HeartRate) data.getHeartRatesCurves().get(i);
            GoalHeartRateLabel label = LabelFactory.createHeartRateLabel(mContext, heartRate);
            if (label != null) {
                goalHeartRateLabels.add(label);
            }
            latelyRates = ((HeartRate) data.getHeartRatesCurves().get(i)).getRate();
        }
        goalHeartRateData.setLabelData(goalHeartRateLabels);
        goalHeartRateData.setLatelyRates(latelyRates);
        // Must run before the two setters below, which read the fields it fills.
        getBloodData(data.getBloodPressures());
        goalHeartRateData.setDiastolicPressure(diastolicPressure);
        goalHeartRateData.setSystolicPressure(systolicPressure);
        return goalHeartRateData;
    }


    /**
     * Keeps the reading with the largest timestamp. On equal timestamps the earlier one in the
     * list wins, and readings with a timestamp of 0 or less are never picked. For timestamps 100,
     * 300 and 200 the pressures come from the reading at 300.
     */
    private void getBloodData(List<Blood> bloods) {
        diastolicPressure = 0;
        systolicPressure = 0;
        if (bloods != null && bloods.size() > 0) {
            long tempTime = 0;
            for (Blood blood : bloods) {
                if (blood.getTimestamp() > tempTime) {
                    tempTime = blood.getTimestamp();
                    diastolicPressure = blood.getLblood();
                    systolicPressure = blood.getHblood();
                }
            }

        }
    }

    /**
     * A mean above 100 is high, 60 to 100 is normal and 1 to 59 is slow. A mean of 0 or below
     * gives an empty string, so a day without readings gets no state text. For example, 55 gives
     * slow, 100 gives normal and 101 gives high.
     */
    private String getRateState(int rate) {
        return rate > 100 ? mContext.getString(R.string.yf_home_heartrate_high) : (rate > 0 && rate < 60) ? mContext.getString(R.string.yf_home_heartrate_slow) : (rate >= 60 && rate <= 100 ? mContext.getString(R.string.yf_home_heartrate_normal) : "");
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
     * When the failing day is known, the page gets data holding only that date, so it shows that
     * day without values.
     */
    @Override
    public void onSyncFailed(Date date, String reason) {
        if (date != null) {
            String dateStr = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            GoalHeartRateData data = new GoalHeartRateData();
            data.setDate(dateStr);
            mPage.updateView(data);
        }
        mPage.showDialog(reason);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    /**
     * Refreshes the shown sync time first, then shows the reason and clears the refresh and dialog
     * state.
     */
    @Override
    public void onSyncFinish(String reason) {
        mPage.updateSyncTime(DataSyncManager.getInstance().getLastSyncTime());
        mPage.showDialog(reason);
        mPage.stopRefresh();
        mPage.hideDialog();
    }

    /**
     * Null data is ignored, so the page keeps its previous view.
     */
    @Override
    public void updateDailyData(DailyData data) {
        if (data != null) {
            mPage.updateView(parseGoalHeartRateData(data));
        }
    }

    @Override
    public void updatePedometerData(GetPedometerTransAction.Pedometer pedometer, int goalSteps) {
    }
}
