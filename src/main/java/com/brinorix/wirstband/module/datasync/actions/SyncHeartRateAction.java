/*
 * Pulls heart rate records from the band as raw bytes, uploads them to the server, and saves
 * today's heart rate curve from the server's reply before the sync chain moves on. doAction stores
 * the context, syncHeartRateData sends the protocol request, and its callback then uploads the
 * data, moves on to the next action, or reports failure. The upload callback picks which returned
 * day to save. Every callback reads the stored context, so doAction must run first. After this
 * step the chain goes to blood sync if the device supports it, otherwise to sleep sync, and only
 * while the band is still connected.
 */
package com.brinorix.wirstband.module.datasync.actions;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.upload.UploadDataListener;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

/**
 * 数据同步模块-同步心率数据action
 */
public class SyncHeartRateAction extends SyncBaseAction {

    /**
     * Holds the context for the anonymous callbacks, which run after doAction has returned, so
     * they report to the same context that started this action.
     */
    private ActionContext mActionContext;

    @Override
    public void doAction(ActionContext actionContext) {
        super.doAction(actionContext);

        // Must be assigned before syncHeartRateData runs, because every callback reads this field
        // rather than the method parameter.
        mActionContext = actionContext;

        LogUtil.d("yftest-sync", "开始同步心率数据");
        syncHeartRateData();
    }


    private void syncHeartRateData() {
        ProtocolFactory.getProtocolManager()
                .requestHeartRateData()
                .execute(new TransAction.TransActionCallBack<byte[]>() {
                    @Override
                    public void onTimeOut() {
                        LogUtil.d("yftest-sync", "心率数据同步超时");
                        onFailed(mActionContext, IDataSyncManager.Result.SYNC_TIMEOUT);
                    }

                    @Override
                    public void onProgress(int progress) {
                        LogUtil.d("yftest-sync", "心率数据同步进度->" + progress);
                    }

                    @Override
                    public void onResponse(byte[] res, boolean isSuccess, int errorCmd) {
                        // A successful reply with no bytes is not an error. The chain still moves
                        // on when a later action applies, and NO_NEW_DATA is reported only when
                        // none does.
                        if (isSuccess) {
                            if (res != null && res.length != 0) {
                                LogUtil.d("yftest-sync", "心率数据同步完成");
                                uploadHeartRateData(res);
                            } else {
                                LogUtil.d("yftest-sync", "没有发现新心率数据");
                                if (isNextAction()) {
                                    nextAction();
                                } else {
                                    onFailed(mActionContext, IDataSyncManager.Result.NO_NEW_DATA);
                                }
                            }
                        } else {
                            // The band's failure code is mapped to a sync result by
                            // getResultFromErrorCmd and reported as that result.
                            IDataSyncManager.Result result = getResultFromErrorCmd(errorCmd);
                            LogUtil.d("yftest-sync", "心率数据同步失败，原因是：" + result + "（" + errorCmd + "）");
                            onFailed(mActionContext, result);
                        }
                    }
                });
    }

    private void uploadHeartRateData(byte[] data) {
        LogUtil.d("yftest-sync", "开始上传心率数据");
        UploadDataManager.getInstance().uploadHeartRate(data, new UploadDataListener() {

            @Override
            public void onUploadSuccess(List<DailyData> dailyDataList) {
                LogUtil.d("yftest-sync", "上传心率数据成功");
                // A null or empty server reply counts as an upload failure, even though the upload
                // call itself succeeded.
                if (dailyDataList == null || dailyDataList.size() == 0) {
                    LogUtil.d("yftest-sync", "上传心率数据成功," +
                            "但服务器返回数据为空");
                    onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
                    return;
                }

                // Only the first entry whose date parses to today is saved and other days are
                // skipped. If no entry is dated today, the loop ends and the upload is reported as
                // failed below.
                for (DailyData dailyData : dailyDataList) {
                    if (TimeUtil.isToday(TimeUtil.parseTime(dailyData.getDate()))) {
                        LogUtil.d("yftest-sync", "保存心率数据");

                        // The pedometer stored earlier by SyncPedometerAction is used here. For
                        // one device type, its step, calorie and distance values overwrite the
                        // server's totals before the day is saved and reported.
                        GetPedometerTransAction.Pedometer pedometer = getReponsity().getPedometer();
                        if (pedometer != null && DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
                            dailyData.setCalorie(pedometer.getCalories());
                            dailyData.setDistance(pedometer.getDistance());
                            dailyData.setStep(pedometer.getStepCount());
                        }

                        getReponsity().saveHeartRates(dailyData.getHeartRatesCurves());
                        // The last argument to onComplete is false when another action will follow
                        // and true when this action ends the chain.
                        if (isNextAction()) {
                            onComplete(mActionContext, dailyData, false);
                            nextAction();
                        } else {
                            onComplete(mActionContext, dailyData, true);
                        }
                        // Returning here means a second entry for today is never processed and the
                        // failure path after the loop is not reached.
                        return;
                    }
                }
                LogUtil.d("yftest-sync", "上传心率数据成功,但服务器返回数据没有下拉时间的数据");
                onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
            }

            @Override
            public void onUploadFailed() {
                LogUtil.d("yftest-sync", "上传心率数据失败");
                onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
            }
        });
    }

    @Override
    IDataSyncManager.Action getAction() {
        return IDataSyncManager.Action.SYNC_HEARTRATE;
    }

    /**
     * True only while the band is connected and the device supports blood or sleep sync. If the
     * connection drops, the chain ends here even when later actions are supported.
     */
    private boolean isNextAction() {
        return ConnectManager.getInstance().isConnected() && (DeviceManager.getInstance().isSupportSyncBlood() ||
                DeviceManager.getInstance().isSupportSyncSleepData());
    }

    private void nextAction() {
        // Blood sync takes priority. From here, sleep sync is chosen only for devices without
        // blood sync support.
        if (DeviceManager.getInstance().isSupportSyncBlood()) {
            mActionContext.gotoAction(new SyncBloodAction());
        } else if (DeviceManager.getInstance().isSupportSyncSleepData()) {
            mActionContext.gotoAction(new SyncSleepDataAction());
        }

    }
}
