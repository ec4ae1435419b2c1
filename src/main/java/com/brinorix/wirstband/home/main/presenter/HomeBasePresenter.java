/*
 * Turns each sync result from the data sync manager into calls on five abstract hooks that
 * subclasses implement to update the home screen. A START result records a readable name for the
 * step in mSyncActionName and, for fitness, heart-rate, pedometer, blood and sleep steps, reports
 * progress through onSyncStart. A COMPLETE result reports success when the whole sync has
 * finished, then passes the step's data on. Any other state is a failure mapped to a message.
 * mSyncActionName carries over between calls, so the failures that prefix it rely on an earlier
 * START.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.module.datasync.SyncResult;
import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;

import java.util.Date;

public abstract class HomeBasePresenter extends BasePresenter {

    /**
     * Set by initContext; resolveSyncResult reads strings from it, so initContext must run first.
     */
    protected Context mContext;

    /**
     * Name of the last started step, used as the prefix for timeout, upload and sync failure
     * messages; null until a START has been handled.
     */
    private String mSyncActionName;

    @Override
    protected void initContext(Context context) {
        mContext = context;
    }

    public void resolveSyncResult(SyncResult syncResult) {
        if (syncResult.getState() == IDataSyncManager.State.START) {
            if (syncResult.getAction() == IDataSyncManager.Action.SYNC_FITNESS) {
                mSyncActionName = mContext.getString(R.string.yf_sync_fitness);
                onSyncStart(mContext.getString(R.string.sync_fitness));
            } else if (syncResult.getAction() == IDataSyncManager.Action.DOWNLOAD_SERVER_DATA) {
                mSyncActionName = mContext.getString(R.string.yf_sync_download_history);
            } else if (syncResult.getAction() == IDataSyncManager.Action.QUERY_LOCAL_DATA) {
                mSyncActionName = mContext.getString(R.string.yf_sync_cache_data);
            } else if (syncResult.getAction() == IDataSyncManager.Action.SYNC_HEARTRATE) {
                mSyncActionName = mContext.getString(R.string.yf_sync_heartRates);
                onSyncStart(mContext.getString(R.string.sync_heartRates));
            } else if (syncResult.getAction() == IDataSyncManager.Action.SYNC_PEDOMETER) {
                mSyncActionName = mContext.getString(R.string.yf_sync_pedometer);
                onSyncStart(mContext.getString(R.string.sync_pedometer));
            } else if (syncResult.getAction() == IDataSyncManager.Action.SYNC_BLOOD) {
                mSyncActionName = mContext.getString(R.string.yf_sync_blood);
                onSyncStart(mContext.getString(R.string.yf_get_blood_data_ing));
            } else if (syncResult.getAction() == IDataSyncManager.Action.SYNC_SLEEP) {
                mSyncActionName = mContext.getString(R.string.yf_sync_sleep);
                onSyncStart(mContext.getString(R.string.yf_get_sleep_data_ing));
            }
        } else if (syncResult.getState() == IDataSyncManager.State.COMPLETE) {
            // A completed step that is not the last reports no message; only its data is passed on
            // below.
            if (syncResult.isFinishSync()) {
                // Steps that read server or stored data report a get-data message, device syncs a
                // sync-success message.
                if (syncResult.getAction() == IDataSyncManager.Action.DOWNLOAD_SERVER_DATA ||
                        syncResult.getAction() == IDataSyncManager.Action.QUERY_LOCAL_DATA) {
                    onSyncFinish(mContext.getString(R.string.yf_get_data_success));
                } else {
                    onSyncFinish(mContext.getString(R.string.sync_success));
                }
            }

            // Pedometer results carry live step counts plus the step goal; every other action's
            // data arrives as a DailyData, and a null payload is skipped.
            if (syncResult.getAction() == IDataSyncManager.Action.SYNC_PEDOMETER) {
                GetPedometerTransAction.Pedometer pedometer = syncResult.getPedometer();
                if (pedometer != null) {
                    updatePedometerData(pedometer, syncResult.getTargetSteps());
                }
            } else {
                DailyData data = syncResult.getDailyData();
                if (data != null) {
                    updateDailyData(syncResult.getDailyData());
                }
            }
        } else {
            // NO_NEW_DATA for fitness reports that there is no data; for any other step it is
            // reported with the success text, and the stored day is then shown.
            if (syncResult.getResult() == IDataSyncManager.Result.NO_NEW_DATA) {
                if (syncResult.getAction() == IDataSyncManager.Action.SYNC_FITNESS) {
                    onSyncFailed(syncResult.getDate(), mContext.getString(R.string.sync_status_none_data));
                } else {
                    onSyncFailed(syncResult.getDate(), mContext.getString(R.string.sync_success));
                }
                // Nothing new: the day is what Room holds, shown as a stored day is.
                updateDailyData(new LocalDailyDataSource().queryLocalData(syncResult.getDate()));
            } else if (syncResult.getResult() == IDataSyncManager.Result.RUNNING_OR_RIDING) {
                // Riding, running and swimming each get their own message explaining why syncing
                // could not proceed.
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.sync_data_failed_with_riding_or_running));
            } else if (syncResult.getResult() == IDataSyncManager.Result.SWIMMING) {
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.sync_data_failed_with_swimming));
            } else if (syncResult.getResult() == IDataSyncManager.Result.NETWORK) {
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.sync_status_upload_fail_check_net));
            } else if (syncResult.getResult() == IDataSyncManager.Result.ACCESS_TOKEN) {
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.error_0004));
            } else if (syncResult.getResult() == IDataSyncManager.Result.SYNC_TIMEOUT) {
                // Timeout, upload and sync failures name the step first, e.g. the pedometer name
                // followed by the timeout text, taken from the last START.
                onSyncFailed(syncResult.getDate(), mSyncActionName + mContext.getString(R.string.sync_timeout));
            } else if (syncResult.getResult() == IDataSyncManager.Result.UPLOAD_FAILED) {
                onSyncFailed(syncResult.getDate(), mSyncActionName + mContext.getString(R.string.yf_upload_data_fail));
            } else if (syncResult.getResult() == IDataSyncManager.Result.SYNC_FAILED) {
                onSyncFailed(syncResult.getDate(), mSyncActionName + mContext.getString(R.string.sync_fail));
            } else if (syncResult.getResult() == IDataSyncManager.Result.GET_HISTORY_DATA_FAILED) {
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.yf_get_history_data_fail));
            } else {
                // Any result not matched above falls back to a generic get-data-failure message.
                onSyncFailed(syncResult.getDate(), mContext.getString(R.string.yf_get_data_fail));
            }
        }
    }

    // 同步数据开始
    public abstract void onSyncStart(String msg);

    // 同步数据失败
    public abstract void onSyncFailed(Date date, String msg);

    // 同步数据完成
    public abstract void onSyncFinish(String msg);

    // 更新显示数据
    public abstract void updateDailyData(DailyData data);

    // 更新显示计步数据
    public abstract void updatePedometerData(GetPedometerTransAction.Pedometer pedometer, int target);
}
