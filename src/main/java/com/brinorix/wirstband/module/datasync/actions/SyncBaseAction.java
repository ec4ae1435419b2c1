/*
 * Base class for sync steps. Each instance builds its own repository from new local and remote
 * sources. doAction reports START, and the helpers build COMPLETE and FAILED results tagged with
 * the subclass's getAction and pass them to the ActionContext. The shown subclasses override
 * doAction, call super first, then end with one helper or a hand-off through gotoAction.
 */
package com.brinorix.wirstband.module.datasync.actions;

import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.module.datasync.data.DailyDataResposity;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.module.datasync.data.source.RemoteDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;

public abstract class SyncBaseAction {

    protected static final String TAG = "yftest-sync";

    /**
     * 数据仓库
     */
    protected DailyDataResposity mDailyDataResposity;


    public SyncBaseAction() {
        // Runs per instance, so each gotoAction with a new step also creates new data sources.
        mDailyDataResposity = DailyDataResposity.create(new LocalDailyDataSource(), new RemoteDailyDataSource());
    }

    /**
     * 执行下面指定的操作
     */
    public void doAction(ActionContext actionContext) {
        onStart(actionContext);
    }

    abstract IDataSyncManager.Action getAction();

    /**
     * No-op by default. ActionContext calls it on the current step just before replacing it.
     */
    public void onDestroy(){
    }

    private void onStart(ActionContext actionContext) {
        actionContext.onResult(new SyncResult(getAction(), IDataSyncManager.State.START));
    }

    void onComplete(ActionContext actionContext, DailyData dailyData,boolean isFinishSync) {
        SyncResult syncResult = new SyncResult(getAction(), IDataSyncManager.State.COMPLETE);
        syncResult.setDailyData(dailyData);
        syncResult.setFinishSync(isFinishSync);
        actionContext.onResult(syncResult);
    }

    /**
     * Unlike the DailyData variant, this adds the pedometer reading and the target steps read from
     * the repository, and leaves DailyData null.
     */
    void onComplete(ActionContext actionContext, GetPedometerTransAction.Pedometer pedometer,boolean isFinishSync) {
        SyncResult syncResult = new SyncResult(getAction(), IDataSyncManager.State.COMPLETE);
        syncResult.setFinishSync(isFinishSync);
        syncResult.setPedometer(pedometer);
        syncResult.setTargetSteps(getReponsity().getTargetSteps());
        actionContext.onResult(syncResult);
    }

    void onFailed(ActionContext actionContext, IDataSyncManager.Result errorCode) {
        actionContext.onResult(new SyncResult(getAction(), IDataSyncManager.State.FAILED, errorCode));
    }

    /**
     * Maps device error values: 2, 3 and 4 give RUNNING_OR_RIDING, 5 gives SWIMMING, and every
     * other value, including 0 and 1, gives SYNC_FAILED.
     */
    protected IDataSyncManager.Result getResultFromErrorCmd(int errorCmd){
        IDataSyncManager.Result errorCode;
        switch (errorCmd){
            case 2:
            case 3:
            case 4:
                errorCode = IDataSyncManager.Result.RUNNING_OR_RIDING;
                break;
            case 5:
                errorCode = IDataSyncManager.Result.SWIMMING;
                break;
            default:
                errorCode = IDataSyncManager.Result.SYNC_FAILED;
                break;
        }
        return errorCode;
    }


    DailyDataResposity getReponsity() {
        return mDailyDataResposity;
    }

}
