/*
 * Pulls stored blood-pressure records from the band, decodes them into Blood objects for logging,
 * then saves and uploads the same raw bytes. The server's reply is a list of DailyData; the entry
 * dated today gets its blood pressures saved, and for one device type it also gets cached
 * pedometer totals. The step then either reports completion and hands over to sleep-data sync, or
 * reports completion as the last step. doAction must run first, because it stores the
 * ActionContext that every asynchronous callback reads.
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
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 血压数据同步
 */
public class SyncBloodAction extends SyncBaseAction {

  /**
   * Set in doAction before the request is sent; the transfer and upload callbacks all read it to
   * report failure or completion, or to go to the next step.
   */
  private ActionContext mActionContext;

  @Override
  IDataSyncManager.Action getAction() {
    return IDataSyncManager.Action.SYNC_BLOOD;
  }

  @Override
  public void doAction(ActionContext actionContext) {
    super.doAction(actionContext);
    this.mActionContext = actionContext;
    LogUtil.d("yftest-sync", "开始同步血压数据");
    syncBloodData();
  }

  private void syncBloodData() {
    // Only onTimeOut and onResponse decide the outcome of this step; onProgress just logs.
    ProtocolFactory.getProtocolManager().requestBloodData()
        .execute(new TransAction.TransActionCallBack<byte[]>() {
          @Override
          public void onTimeOut() {
            LogUtil.d("yftest-sync", "血压数据同步超时");
            onFailed(mActionContext, IDataSyncManager.Result.SYNC_TIMEOUT);
          }

          @Override
          public void onProgress(int progress) {
            LogUtil.d("yftest-sync", "血压数据同步进度->" + progress);
          }

          @Override
          public void onResponse(byte[] res, boolean isSuccess, int errorCmd) {
            if (isSuccess) {
              if (res != null && res.length != 0) {
                LogUtil.d("yftest-sync", "血压数据同步完成");
                // The same raw byte array goes to decoding, then local saving, then upload, in
                // that order.
                resolveBloodData(res);//解析血压数组
                UploadDataManager.getInstance().testSaveBloodData(res);
                uploadBloodData(res);//上传血压数据
              } else {
                // An empty reply is not an error when sleep sync can follow: the chain moves on
                // without calling onComplete, and only with no next step does it end as
                // NO_NEW_DATA.
                LogUtil.d("yftest-sync", "没有发现血压数据");
                if (isNextAction()) {
                  nextAction();
                } else {
                  onFailed(mActionContext, IDataSyncManager.Result.NO_NEW_DATA);
                }
              }
            } else {
              // The device's error command is mapped to a sync result by the base class, and that
              // result is reported as the failure.
              IDataSyncManager.Result result = getResultFromErrorCmd(errorCmd);
              LogUtil.d("yftest-sync", "血压数据同步失败，原因是：" + result + "（" + errorCmd + "）");
              onFailed(mActionContext, result);
            }

          }
        });
  }

  /**
   * 上传血压数据
   */
  private void uploadBloodData(byte[] data) {
    LogUtil.d("yftest-sync", "开始上传血压数据");
    UploadDataManager.getInstance().uploadBlood(data, new UploadDataListener() {
      @Override
      public void onUploadSuccess(List<DailyData> dailyDataList) {
        LogUtil.d("yftest-sync", "上传血压数据成功");
        // Only the first entry dated today is handled, because the loop returns right after it. If
        // no entry is for today, the step fails as UPLOAD_FAILED even though the upload itself
        // succeeded.
        if (dailyDataList != null && dailyDataList.size() != 0) {
          for (DailyData dailyData : dailyDataList) {
            if (TimeUtil.isToday(TimeUtil.parseTime(dailyData.getDate()))) {//获得当天健康数据
              LogUtil.d("yftest-sync", "保存血压数据");
              //保存pedometer数据
              GetPedometerTransAction.Pedometer pedometer = getReponsity().getPedometer();
              // Device pedometer totals replace the server's calorie, distance and step values
              // only when a pedometer reading is cached and the connected band is of this one
              // device type.
              if (pedometer != null && DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
                //保存计步数据
                dailyData.setCalorie(pedometer.getCalories());
                dailyData.setDistance(pedometer.getDistance());
                dailyData.setStep(pedometer.getStepCount());
              }
              //保存血压数据
              getReponsity().saveBloods(dailyData.getBloodPressures());
              // onComplete gets false when another step follows and true when this is the last,
              // and it is called before nextAction.
              if (isNextAction()) {
                onComplete(mActionContext, dailyData, false);
                nextAction();
                return;
              } else {//不包含下一个action
                onComplete(mActionContext, dailyData, true);
                return;
              }
            }
          }
          LogUtil.d("yftest-sync", "上传血压数据成功,但服务器返回数据没有下拉时间的数据");
          onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
        } else {
          LogUtil.d("yftest-sync", "上传血压数据成功,但服务器返回数据为空");
          onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
        }
      }

      @Override
      public void onUploadFailed() {
        LogUtil.d("yftest-sync", "上传血压数据失败");
        onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
      }
    });
  }

  /**
   * 解析血压数据
   *
   * @param data byte[]
   */
  private List<Blood> resolveBloodData(byte[] data) {
    List<Blood> bloods = new ArrayList<>();
    // Reads consecutive 8-byte records, and trailing bytes past the last full record are ignored.
    // Byte 0 must be 0xF1 or the record is skipped. Byte 1 is the time zone, bytes 2-5 are a
    // little-endian seconds count from the base date, and bytes 6 and 7 are the high and low
    // values.
    int bloodDataCount = data.length / 8;
    // 2014-01-01 00:00:00
    SimpleDateFormat baseSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String baseDate = "2014-01-01 00:00:00";
    long base = 0;
    try {
      // The base date is parsed in the JVM's default time zone; if parsing fails, base stays 0 and
      // times are counted from the Unix epoch instead.
      base = baseSdf.parse(baseDate).getTime() / 1000;
    } catch (ParseException e) {
      e.printStackTrace();
    }

    for (int i = 0; i < bloodDataCount; i++) {
      int index = i * 8;
      if ((data[index] & 0xFF) == 0xF1) {
        int timezone = data[index + 1] & 0xFF;
        long secondsUTC = (data[index + 2] & 0xff) | (data[index + 3] & 0xff) << 8
            | (data[index + 4] & 0xff) << 16 | (data[index + 5] & 0xff) << 24;
        int hblood = data[index + 6] & 0xFF;
        int lhblood = data[index + 7] & 0xFF;
        Blood blood = new Blood();
        blood.setHblood(hblood);
        blood.setLblood(lhblood);
        blood.setTimezone(timezone);
        // The stored timestamp is the raw device count relative to the base date, not Unix time.
        blood.setTimestamp(secondsUTC);
        // The time zone counts 900-second (15-minute) units. Example: bytes 2-5 = 10 0E 00 00 give
        // secondsUTC 3600, and timezone 32 adds 28800, so the result is base plus 32400 seconds.
        long seconds = base + secondsUTC + timezone * 900L;
        Date date = new Date(seconds * 1000);
        blood.setDate(TimeUtil.formatDate(date));
        LogUtil.d("yftest-sync", "血压数据解析结果：" + blood.toString());
        bloods.add(blood);
      }
    }
    return bloods;
  }


  private boolean isNextAction() {
    // True only while still connected and the device supports sleep sync, the single step that can
    // follow blood sync.
    return ConnectManager.getInstance().isConnected() &&
        DeviceManager.getInstance().isSupportSyncSleepData();
  }

  private void nextAction() {
    // Repeats the support check so that a call made without isNextAction does not jump to an
    // unsupported step.
    if (DeviceManager.getInstance().isSupportSyncSleepData()) {
      mActionContext.gotoAction(new SyncSleepDataAction());
    }
  }

}
