/*
 * Fetches one day's data from the server. The network is checked first, then the access token,
 * failing with NETWORK or ACCESS_TOKEN. The repository is then asked for daily data, with start
 * and end both formatted from the sync date. On success, the first entry dated that same day gets
 * its distance and calorie recomputed from its step count and is saved with its heart-rate,
 * blood-pressure and sleep lists. If the list is empty or has no entry for the day, a default
 * record is saved instead. Every path ends in one onComplete or onFailed, and every onComplete
 * here passes true as its finish flag.
 */
package com.brinorix.wirstband.module.datasync.actions;

import android.text.TextUtils;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.utils.DistanceUtil;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.DailyDataResponse;

import java.util.List;

public class DownloadDataAction extends SyncBaseAction {

    @Override
    IDataSyncManager.Action getAction() {
        return IDataSyncManager.Action.DOWNLOAD_SERVER_DATA;
    }


    @Override
    public void doAction(final ActionContext actionContext) {
        // super reports START before any check, so listeners see START even when a failure follows
        // at once.
        super.doAction(actionContext);

        LogUtil.d(TAG,"开始从服务器下载历史数据");


        // The network is checked before the token, so an offline device with no token reports
        // NETWORK.
        if (!NetWorkUtil.isNetWorkConnected(App.getContext())) {//网络异常
            LogUtil.d(TAG,"从服务器下载历史数据失败,请检查网络");
            onFailed(actionContext, IDataSyncManager.Result.NETWORK);
            return;
        }

        final String accessToken = getReponsity().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            LogUtil.d(TAG,"从服务器下载历史数据失败,accessToken为空");
            onFailed(actionContext, IDataSyncManager.Result.ACCESS_TOKEN);
            return;
        }
        // Start and end come from the same date, so the request covers a single day.
        final String startDate = TimeUtil.formatDate(actionContext.getSyncDate());
        final String endDate = TimeUtil.formatDate(actionContext.getSyncDate());


        LogUtil.d(TAG,"开始下载历史数据，时间段："+startDate + " - " +endDate);

        getReponsity().getDailyDataFromServer(accessToken, startDate, endDate, new CallBack<DailyDataResponse>() {
            @Override
            public void onFailure() {
                LogUtil.d(TAG,"从服务器下载历史数据失败,网络异常");
                onFailed(actionContext, IDataSyncManager.Result.NETWORK);
            }

            @Override
            public void onResponse(DailyDataResponse response) {

                // Any code other than SUCCESS ends as GET_HISTORY_DATA_FAILED, with the code and
                // message logged.
                if (response.getCode().equals(ResponseCode.SUCCESS.getCode())) {//获取历史数据成功

                    if (response.getResult() == null || response.getResult().size() == 0) {
                        LogUtil.d(TAG,"下载历史数据完成，但服务器返回空数据");
                        // An empty day is still saved, holding only user id, date and target
                        // steps, and is passed on as the completed result.
                        DailyData dailyData = new DailyData();
                        dailyData.setUserId(getReponsity().getUserId());
                        dailyData.setDate(startDate);//设置日期
                        dailyData.setTargetSteps(getReponsity().getTargetSteps());
                        getReponsity().saveDailyData(dailyData);//服务器没有数据，设置默认值
                        onComplete(actionContext, dailyData,true);
                        return;
                    }

                    LogUtil.d(TAG,"下载历史数据完成");

                    // Entries for other days are skipped without saving. The first entry for the
                    // sync day is saved and returns, so any later entry for that day is ignored.
                    for (DailyData dailyData : response.getResult()) if (TimeUtil.isTheSameDay(TimeUtil.parseTime(dailyData.getDate()), actionContext.getSyncDate())) {

                        LogUtil.d(TAG,"保存运动数据");
                        // The server's step count and distance go into DistanceUtil, and its
                        // result replaces the stored distance. Calorie is handled the same way
                        // below.
                        int distance = DistanceUtil.calculateDistanceWithStep(dailyData.getStep(), dailyData.getDistance());
                        dailyData.setDistance(distance);

                        int calorie = DistanceUtil.calculateCalorieWithStep(dailyData.getStep(), dailyData.getCalorie());
                        dailyData.setCalorie(calorie);

                        getReponsity().saveDailyData(dailyData);
                        List<HeartRate> heartRates = dailyData.getHeartRatesCurves();

                        // Each of the three lists is saved only when non-null. An empty list is
                        // still passed to the repository.
                        if (heartRates != null) {
                            LogUtil.d(TAG,"保存心率数据");
                            getReponsity().saveHeartRates(heartRates);
                        }

                        List<Blood> bloods = dailyData.getBloodPressures();
                        if (bloods != null) {
                            LogUtil.d(TAG,"保存血压数据");
                            getReponsity().saveBloods(bloods);
                        }


                        List<SleepData> sleepDatas = dailyData.getJorotoSleeps();
                        if (sleepDatas != null) {
                            LogUtil.d(TAG,"保存睡眠数据");
                            getReponsity().saveSleepDatas(sleepDatas);
                        }



                        onComplete(actionContext,dailyData,true);
                        // This return keeps the default record below from overwriting the entry
                        // just saved.
                        return;
                    }

                    LogUtil.d(TAG,"下载历史数据完成，但服务器返回数据没有下拉时间的数据");
                    // Reached when the server sent entries but none was dated on the sync day, so
                    // the same default record as the empty case is saved.
                    DailyData dailyData = new DailyData();
                    dailyData.setUserId(getReponsity().getUserId());
                    dailyData.setDate(startDate);//设置日期
                    dailyData.setTargetSteps(getReponsity().getTargetSteps());
                    getReponsity().saveDailyData(dailyData);//服务器没有数据，设置默认值
                    onComplete(actionContext,dailyData,true);


                } else {
                    LogUtil.d(TAG,"下载历史数据失败，code："+response.getCode()+",message："+response.getMessage());
                    onFailed(actionContext, IDataSyncManager.Result.GET_HISTORY_DATA_FAILED);
                }

            }
        });
    }


}
