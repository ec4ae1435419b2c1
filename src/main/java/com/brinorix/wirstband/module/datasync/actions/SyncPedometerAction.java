/*
 * Reads the step, calorie, distance and total-time counters from the band and stores them in the
 * shared repository. The heart rate and sleep actions later copy these values into today's record
 * for one device type. While the request is pending, the static isManualSync flag is true, and
 * both the timeout and the response clear it. On success the chain goes on to the fitness action
 * if the band is still connected; otherwise this step is reported as the last one.
 */
package com.brinorix.wirstband.module.datasync.actions;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.utils.log.LogUtil;

/**
 * 数据同步模块-同步计步数据action
 */
public class SyncPedometerAction extends SyncBaseAction {

    /** 是否是人为手动同步 */
    public static boolean isManualSync = false;

    @Override
    public void doAction(final ActionContext actionContext) {
        super.doAction(actionContext);

        // The flag is static, so it is shared across all instances and readable by other code
        // while the request is pending.
        isManualSync = true;
        LogUtil.d("yftest-sync", "开始同步计步数据");

        ProtocolFactory.getProtocolManager()
                .requestPedometerData()
                .execute(new TransAction.TransActionCallBack<GetPedometerTransAction.Pedometer>() {
                    @Override
                    public void onTimeOut() {
                        LogUtil.d("yftest-sync", "计步数据同步超时");
                        isManualSync = false;
                        onFailed(actionContext, IDataSyncManager.Result.SYNC_TIMEOUT);
                    }

                    @Override
                    public void onResponse(GetPedometerTransAction.Pedometer res, boolean isSuccess, int errorCmd) {
                        // Cleared at the top of onResponse, so both the success and the failure
                        // branch leave the flag false.
                        isManualSync = false;
                        if (isSuccess && res != null) {
                            LogUtil.d("yftest-sync", "计步数据同步完成" +
                                    ",Step：" + res.getStepCount() + ",Calories：" + res.getCalories() +
                                    ",Distance：" + res.getDistance() + ",TotalTime：" + res.getTotalTime());
                            // Stored before onComplete and before the next action starts, so later
                            // actions in the chain already find these values in the repository.
                            getReponsity().setPedometer(res);

                            // The final flag is false when the fitness action follows and true
                            // when a lost connection ends the chain here.
                            if (ConnectManager.getInstance().isConnected()) {
                                onComplete(actionContext, res, false);
                                actionContext.gotoAction(new SyncFitnessAction());
                            } else {
                                onComplete(actionContext, res, true);
                            }
                        } else {
                            IDataSyncManager.Result result = getResultFromErrorCmd(errorCmd);
                            LogUtil.d("yftest-sync", "计步数据同步失败" +
                                    ",原因是：" + result + "（" + errorCmd + "）");
                            onFailed(actionContext, result);
                        }
                    }
                });
    }

    @Override
    IDataSyncManager.Action getAction() {
        return IDataSyncManager.Action.SYNC_PEDOMETER;
    }
}
