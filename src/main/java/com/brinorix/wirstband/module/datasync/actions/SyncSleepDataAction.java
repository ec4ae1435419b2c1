/*
 * Pulls sleep records from the band as raw bytes, decodes them into SleepData entries and logs
 * each one, passes the raw bytes to the upload manager, and saves today's sleep entries from the
 * server's reply. The flow matches the heart rate action: doAction stores the context,
 * syncBloodData sends the request, its callback decodes and uploads, and the upload callback picks
 * the day to save. isNextAction always returns false, so this action always ends the chain. An
 * empty reply becomes NO_NEW_DATA, and a saved day is reported with the final flag set to true.
 */
package com.brinorix.wirstband.module.datasync.actions;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.upload.UploadDataListener;
import com.brinorix.wirstband.module.datasync.upload.UploadDataManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据同步模块-同步睡眠数据action
 */
public class SyncSleepDataAction extends SyncBaseAction {

    /**
     * Read by every callback, which run after doAction has returned. It is set in doAction before
     * the request is sent.
     */
    private ActionContext mActionContext;

    @Override
    IDataSyncManager.Action getAction() {
        return IDataSyncManager.Action.SYNC_SLEEP;
    }

    @Override
    public void doAction(ActionContext actionContext) {
        super.doAction(actionContext);

        // Must be assigned before syncBloodData, because the callbacks read this field rather than
        // the parameter.
        mActionContext = actionContext;

        LogUtil.d("yftest-sync", "开始同步睡眠数据");
        syncBloodData();
    }

    private void syncBloodData() {
        ProtocolFactory.getProtocolManager()
                .requestSleepData()
                .execute(new TransAction.TransActionCallBack<byte[]>() {

                    @Override
                    public void onTimeOut() {
                        LogUtil.d("yftest-sync", "睡眠数据同步超时");
                        onFailed(mActionContext, IDataSyncManager.Result.SYNC_TIMEOUT);
                    }

                    @Override
                    public void onProgress(int progress) {
                        LogUtil.d("yftest-sync", "睡眠数据同步进度->" + progress);
                    }

                    @Override
                    public void onResponse(byte[] res, boolean isSuccess, int errorCmd) {
                        // Only a successful, non-empty reply is decoded and uploaded. An empty
                        // success goes to the no-data branch, and a failure is mapped through
                        // getResultFromErrorCmd.
                        if (isSuccess) {
                            if (res != null && res.length != 0) {
                                LogUtil.d("yftest-sync", "睡眠数据同步完成");
                                resolveSleepData(res);
                                UploadDataManager.getInstance().testSaveSleepData(res);
                                uploadSleepData(res);
                            } else {
                                LogUtil.d("yftest-sync", "没有发现睡眠数据");
                                // Because isNextAction returns false, this branch always reports
                                // NO_NEW_DATA.
                                if (isNextAction()) {
                                    nextAction();
                                } else {
                                    onFailed(mActionContext, IDataSyncManager.Result.NO_NEW_DATA);
                                }
                            }
                        } else {
                            IDataSyncManager.Result result = getResultFromErrorCmd(errorCmd);
                            LogUtil.d("yftest-sync", "睡眠数据同步失败，原因是：" + result + "（" + errorCmd + "）");
                            onFailed(mActionContext, result);
                        }
                    }
                });
    }

    private void uploadSleepData(byte[] data) {
        LogUtil.d("yftest-sync", "开始上传睡眠数据");
        UploadDataManager.getInstance().uploadSleep(data, new UploadDataListener() {

            @Override
            public void onUploadSuccess(List<DailyData> dailyDataList) {
                LogUtil.d("yftest-sync", "上传睡眠数据成功");
                // A null or empty server list counts as an upload failure, even though the upload
                // call succeeded.
                if (dailyDataList == null || dailyDataList.size() == 0) {
                    LogUtil.d("yftest-sync", "上传睡眠数据成功," +
                            "但服务器返回数据为空");
                    onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
                    return;
                }

                // Only the first entry dated today is saved, and other days are skipped. If no
                // entry matches, the failure after the loop is reported.
                for (DailyData dailyData : dailyDataList) {
                    if (TimeUtil.isToday(TimeUtil.parseTime(dailyData.getDate()))) {
                        LogUtil.d("yftest-sync", "保存睡眠数据");

                        // Uses the pedometer stored by SyncPedometerAction. For one device type,
                        // its step, calorie and distance values replace the server's totals on
                        // today's entry.
                        GetPedometerTransAction.Pedometer pedometer = getReponsity().getPedometer();
                        if (pedometer != null && DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
                            dailyData.setCalorie(pedometer.getCalories());
                            dailyData.setDistance(pedometer.getDistance());
                            dailyData.setStep(pedometer.getStepCount());
                        }

                        getReponsity().saveSleepDatas(dailyData.getJorotoSleeps());
                        // With isNextAction always false, this always calls onComplete with the
                        // final flag true.
                        if (isNextAction()) {
                            onComplete(mActionContext, dailyData, false);
                            nextAction();
                        } else {
                            onComplete(mActionContext, dailyData, true);
                        }

                        return;
                    }
                }
                LogUtil.d("yftest-sync", "上传睡眠数据成功,但服务器返回数据没有下拉时间的数据");
                onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
            }

            @Override
            public void onUploadFailed() {
                LogUtil.d("yftest-sync", "上传睡眠数据失败");
                onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
            }
        });
    }

    /** 解析睡眠数据 */
    private List<SleepData> resolveSleepData(byte[] data) {
        // Each complete 8-byte record is decoded into a SleepData entry, in input order.
        List<SleepData> sleepDatas = new ArrayList<>();

        // 一条数据有8个字节
        int sleepDataCount = data.length / 8;

        // Each record's RTC field counts seconds from this base time.
        String baseDate = "2014-01-01 00:00:00";// 表示从2014-01-01 00:00:00开始计算时间戳

        // The base is parsed in the default time zone, so it is local midnight on that date in
        // epoch seconds.
        SimpleDateFormat baseSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long base = 0;
        // If parsing fails, base stays 0 and RTC values are then counted from the Unix epoch.
        try {
            base = baseSdf.parse(baseDate).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // data.length / 8 drops a trailing partial record. For example, 20 bytes give 2 records,
        // and the last 4 bytes are ignored.
        for (int i = 0; i < sleepDataCount; i++) {
            int index = i * 8;
            // Only records whose first byte is 0xf2 are decoded; a record with any other first
            // byte is skipped whole.
            if ((data[index] & 0xff) == 0xf2) {
                // 表示RTC
                long RTC = (data[index + 1] & 0xff) | ((data[index + 2] & 0xff) << 8) | ((data[index + 3] & 0xff) << 16) | ((data[index + 4] & 0xff) << 24);
                // 睡眠类型
                int sleepType = data[index + 5] & 0x0f;
                // 状态
                int status = (data[index + 5] >> 4) & 0x0f;
                // 睡眠时长
                int sleepTime = (data[index + 6] & 0xff) | ((data[index + 7] & 0xff) << 8);

                // The fields are little-endian. Bytes 10 00 00 00 give RTC 16, a byte 5 of 0x21
                // gives type 1 (low nibble) and status 2 (high nibble), and bytes 3C 00 give a
                // sleep time of 60.
                SleepData sleepData = new SleepData();
                // 转换成当前的时间
                Date date = new Date((base + RTC) * 1000); // *1000是精确到毫秒
                sleepData.setDate(TimeUtil.formatDate(date));

                // The timestamp keeps the raw RTC offset, not the absolute epoch seconds used to
                // build the date.
                sleepData.setTimestamp(RTC);
                sleepData.setSleepType(sleepType);
                sleepData.setStatus(status);
                sleepData.setSleepTime(sleepTime);

                LogUtil.d("yftest-sync", "睡眠数据解析结果：" + sleepData.toString());
                sleepDatas.add(sleepData);
            }
        }

        return sleepDatas;
    }


    /**
     * Always false, so nextAction is never called and every branch that checks this takes its
     * terminal path.
     */
    private boolean isNextAction() {
        return false;
    }

    private void nextAction() {}

}
