/*
 * Requests the band's fitness data, uploads the raw bytes, and takes the server's entry dated
 * today as the day's record. It reconciles that entry's step, distance and calorie values with the
 * cached pedometer reading. When the band's and the server's step counts differ by more than 500,
 * the server values are written back to the band. The reconciled record and its heart-rate curves
 * are saved. The step then chains to heart-rate, blood or sleep sync, in that priority, or
 * finishes as the last step. doAction must run first, because it stores the ActionContext that the
 * callbacks use.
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
 * 健康数据同步
 */
public class SyncFitnessAction extends SyncBaseAction {

  /**
   * Stored by doAction and read by every callback to report the outcome or go to the next step.
   */
  private ActionContext mActionContext;

  @Override
  public void doAction(ActionContext actionContext) {
    super.doAction(actionContext);
    this.mActionContext = actionContext;
    LogUtil.d("yftest-sync", "开始同步健康数据");
    syncFitnessData();
  }

  private void syncFitnessData() {
    ProtocolFactory.getProtocolManager().requestFitnessData(false)
        .execute(new TransAction.TransActionCallBack<byte[]>() {
          @Override
          public void onTimeOut() {
            LogUtil.d("yftest-sync", "健康数据同步超时");
            onFailed(mActionContext, IDataSyncManager.Result.SYNC_TIMEOUT);
          }

          @Override
          public void onProgress(int progress) {
            LogUtil.d("yftest-sync", "健康数据同步进度->" + progress);
          }

          @Override
          public void onResponse(byte[] res, boolean isSuccess, int errorCmd) {
            if (isSuccess) {
              if (res != null && res.length != 0) {
                LogUtil.d("yftest-sync", "健康数据同步完成");
                uploadFitnessData(res);
              } else {
                // Unlike blood sync, an empty reply here always ends the step as NO_NEW_DATA and
                // never chains to a later step.
                LogUtil.d("yftest-sync", "没有发现新健康数据");
                onFailed(mActionContext, IDataSyncManager.Result.NO_NEW_DATA);
              }
            } else {
              // The error command is translated by the base class into the result that is
              // reported.
              IDataSyncManager.Result result = getResultFromErrorCmd(errorCmd);
              LogUtil.d("yftest-sync", "健康数据同步失败，原因是：" + result + "（" + errorCmd + "）");
              onFailed(mActionContext, result);
            }

          }
        });
  }

  private void uploadFitnessData(byte[] data) {
    LogUtil.d("yftest-sync", "开始上传健康数据");
    // The server answers with per-day DailyData built from the uploaded raw bytes.
    UploadDataManager.getInstance().uploadOriginalData(data, new UploadDataListener() {
      @Override
      public void onUploadSuccess(List<DailyData> dailyDataList) {
        LogUtil.d("yftest-sync", "上传健康数据成功");
        if (dailyDataList == null || dailyDataList.size() == 0) {
          LogUtil.d("yftest-sync", "上传健康数据成功,但服务器返回数据为空");
          onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
          return;
        }
        // Only the first entry dated today is processed, because each branch below returns. If no
        // entry is for today, the step fails as UPLOAD_FAILED.
        for (DailyData dailyData : dailyDataList) {
          if (TimeUtil.isToday(TimeUtil.parseTime(dailyData.getDate()))) {//获得当天健康数据
            //与pedometer数据校对
            dailyData = reviseStep(dailyData);
            LogUtil.d("yftest-sync", "保存健康数据");
            getReponsity().saveDailyData(dailyData);
            //保存心率数据
            if (dailyData != null) {
              getReponsity().saveHeartRates(dailyData.getHeartRatesCurves());
            }
            // false means another step follows, and true marks this as the final step; completion
            // is reported before the chain moves on.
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
        LogUtil.d("yftest-sync", "上传健康数据成功,但服务器返回数据没有下拉时间的数据");
        onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
      }

      @Override
      public void onUploadFailed() {
        LogUtil.d("yftest-sync", "上传健康数据失败");
        onFailed(mActionContext, IDataSyncManager.Result.UPLOAD_FAILED);
      }
    });
  }

  @Override
  IDataSyncManager.Action getAction() {
    return IDataSyncManager.Action.SYNC_FITNESS;
  }

  /**
   * 校正健康步数和计步步数 设备步数与服务器步数差值大于500时，以服务器数据为准，并且把服务器的计步数据写入到设备 设备步数与服务器步数差值小于等于500时，以设备数据为准
   *
   * @return DailyData
   */
  private DailyData reviseStep(DailyData dailyData) {
    // With no cached pedometer reading, the server's values are kept unchanged and nothing is
    // written to the band.
    GetPedometerTransAction.Pedometer pedometer = getReponsity().getPedometer();
    if (pedometer == null) {
      return dailyData;
    }
    int deviceStep = pedometer.getStepCount();
    int serverStep = dailyData.getStep();
    LogUtil.d("yftest-sync", "设备步数：" + deviceStep + ",服务器步数：" + serverStep);
    // For this one device type the device values always win, whatever the difference.
    if (DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
      LogUtil.d("yftest-sync", "M7没有更新设备计步数据，直接以设备的计步数据为准，" + pedometer.toString());
      //保存计步数据
      dailyData.setCalorie(pedometer.getCalories());
      dailyData.setDistance(pedometer.getDistance());
      dailyData.setStep(pedometer.getStepCount());
    } else {
      // Example: device 10200 and server 10600 differ by 400, so the device values are kept.
      // Device 10000 and server 11000 differ by 1000, so the server values win and are written to
      // the band.
      if (Math.abs(deviceStep - serverStep) <= 500) {
        LogUtil.d("yftest-sync", "设备步数与服务器步数差值小于等于500,以设备数据为准");
        //保存计步数据
        dailyData.setCalorie(pedometer.getCalories());
        dailyData.setDistance(pedometer.getDistance());
        dailyData.setStep(pedometer.getStepCount());
      } else {
        LogUtil.d("yftest-sync", "设备步数与服务器步数差值大于500,以服务器数据为准，将服务器步数写入设备，写入步数为：" + serverStep);
        // 保存计步数据
        pedometer.setCalories(dailyData.getCalorie());
        pedometer.setDistance(dailyData.getDistance());
        pedometer.setStepCount(dailyData.getStep());
        // The cache is updated before the band write is sent, so it holds the server values even
        // if that write fails.
        getReponsity().setPedometer(pedometer);

        // Runs asynchronously: the sync continues without waiting, and the write's result never
        // affects this step's outcome.
        resetPedometer(pedometer);
      }
    }
    return dailyData;
  }

  /**
   * 恢复计步
   */
  private void resetPedometer(GetPedometerTransAction.Pedometer pedometer) {
    // The total time sent is the cached pedometer's own value, since only steps, distance and
    // calories were overwritten above.
    ProtocolFactory.getProtocolManager()
        .syncPedometerData(pedometer.getStepCount(), pedometer.getDistance(), pedometer.getCalories(), pedometer.getTotalTime())
        .execute(new TransAction.TransActionCallBack<Boolean>() {
          @Override
          public void onTimeOut() {
            LogUtil.d("yftest-sync", "resetPedometer timeout");
          }

          @Override
          public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
            LogUtil.d("yftest-sync", "resetPedometer isSuccess:" + isSuccess);
          }
        });
  }

  private boolean isNextAction() {
    // True when connected and at least one of heart-rate, blood or sleep sync is supported.
    return ConnectManager.getInstance().isConnected() &&
        (DeviceManager.getInstance().isSupportSyncHeartRate()
            || DeviceManager.getInstance().isSupportSyncBlood()
            || DeviceManager.getInstance().isSupportSyncSleepData());
  }

  private void nextAction() {
    // Picks the first supported step in the order heart rate, blood, sleep; each of those steps
    // then chooses its own successor.
    if (DeviceManager.getInstance().isSupportSyncHeartRate()) {
      mActionContext.gotoAction(new SyncHeartRateAction());
    } else if (DeviceManager.getInstance().isSupportSyncBlood()) {
      mActionContext.gotoAction(new SyncBloodAction());
    } else if (DeviceManager.getInstance().isSupportSyncSleepData()) {
      mActionContext.gotoAction(new SyncSleepDataAction());
    }
  }

}
