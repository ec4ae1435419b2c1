/*
 * Mutable report of one sync step. It holds the step's action and state, an optional failure
 * result, payloads the step attaches (cached DailyData, or a pedometer reading with its target
 * steps), and the date that ActionContext stamps on it. The constructors fix action and state;
 * everything else is set later, and unset fields stay null, 0 or false.
 */
package com.brinorix.wirstband.module.datasync;

import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;

import java.util.Date;

/**
 * 同步结果
 */

public class SyncResult {

    /**
     * Set by SyncBaseAction.onComplete. It is separate from DataSyncManager.isFinishSync, which
     * decides from action and state alone and does not read this flag.
     */
    private boolean isFinishSync;
    /**
     * Filled by ActionContext.onResult with the sync date, which DataSyncManager has set to the
     * start of the day.
     */
    private Date date;//当前刷新的日期
    private DailyData dailyData;//今日数据缓存
    private GetPedometerTransAction.Pedometer pedometer;
    private IDataSyncManager.Action action; //当前的操作
    private IDataSyncManager.State state; //操作状态
    /**
     * Null for results built with the two-argument constructor, such as START and COMPLETE. FAILED
     * results carry it through the three-argument constructor.
     */
    private IDataSyncManager.Result result;
    /**
     * Stays 0 unless set. Among the shown callers, only the pedometer variant of onComplete sets
     * it.
     */
    private int targetSteps; //目标步数


    public SyncResult(IDataSyncManager.Action action,IDataSyncManager.State state) {
        this.action = action;
        this.state = state;
    }

    /**
     * The third argument becomes result, the reason a FAILED step reports.
     */
    public SyncResult(IDataSyncManager.Action action,IDataSyncManager.State state,IDataSyncManager.Result errorCode) {
        this.action = action;
        this.state = state;
        this.result = errorCode;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public DailyData getDailyData() {
        return dailyData;
    }

    public void setDailyData(DailyData dailyData) {
        this.dailyData = dailyData;
    }

    public IDataSyncManager.Action getAction() {
        return action;
    }

    public void setAction(IDataSyncManager.Action action) {
        this.action = action;
    }

    public IDataSyncManager.State getState() {
        return state;
    }

    public void setState(IDataSyncManager.State state) {
        this.state = state;
    }

    public IDataSyncManager.Result getResult() {
        return result;
    }

    public void setResult(IDataSyncManager.Result result) {
        this.result = result;
    }

    public GetPedometerTransAction.Pedometer getPedometer() {
        return pedometer;
    }

    public void setPedometer(GetPedometerTransAction.Pedometer pedometer) {
        this.pedometer = pedometer;
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public boolean isFinishSync() {
        return isFinishSync;
    }

    public void setFinishSync(boolean finishSync) {
        isFinishSync = finishSync;
    }
}
