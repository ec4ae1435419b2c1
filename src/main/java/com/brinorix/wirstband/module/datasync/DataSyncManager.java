/*
 * Singleton that runs one day's sync on a worker thread and delivers each result to listeners on
 * the main thread. syncData moves the date to the start of its day and starts the shared
 * ActionContext, with this manager as the listener. onResult stores the current time in shared
 * preferences when isFinishSync judges the chain done, then posts the result to every registered
 * listener. All syncs share one context, so a new sync replaces the date, listener and current
 * step of any sync already running.
 */
package com.brinorix.wirstband.module.datasync;

import com.brinorix.wirstband.ThreadExecutor;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 同步管理器
 */
public class DataSyncManager implements IDataSyncManager,ActionContext.OnActionListener {

    public static final String TAG = DataSyncManager.class.getSimpleName();
    /**
     * Reused by every syncData call rather than created per sync.
     */
    private ActionContext mActionContext = new ActionContext();
    private List<DataSyncListener> mDataSyncListeners = new ArrayList<>();
    private static final String SYNC_TIME = "sync_time";

    private DataSyncManager() {
    }

    @Override
    public void onResult(SyncResult syncResult) {

        // The result must be non-null, because its fields are read here for logging before
        // anything else runs.
        LogUtil.d(TAG,"Action: "+syncResult.getAction()+", State: "+syncResult.getState()+", Result: "+syncResult.getResult());

        if(isFinishSync(syncResult)){
            saveSyncTime();
        }

        notifyDataSyncListener(syncResult);
    }


    private void notifyDataSyncListener(final SyncResult syncResult) {
        ThreadExecutor.getInstance().postInMainThread(new Runnable() {
            @Override
            public void run() {
                // The loop runs later on the main thread, over the listeners registered at that
                // moment.
                for (DataSyncListener dataSyncListener : mDataSyncListeners) {
                    dataSyncListener.onDataSync(syncResult);
                }
            }
        });
    }


    public static DataSyncManager getInstance() {
        return Singleton.mInstance;
    }

    /**
     * Holder class: the JVM creates the instance when getInstance first touches this class.
     */
    private static class Singleton {
        private static DataSyncManager mInstance = new DataSyncManager();
    }

    @Override
    public void syncData(final Date syncDate) {
        ThreadExecutor.getInstance().postInThread(new Runnable() {
            @Override
            public void run() {
                mActionContext.start(formatSyncDate(syncDate),DataSyncManager.this);
            }
        });
    }

    /**
     * Example: 14:35:20.500 becomes 00:00:20.500 → 00:00:00.500 of the same day. Milliseconds are
     * not reset, and the default time zone decides the day.
     */
    private Date formatSyncDate(Date syncDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(syncDate);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        return calendar.getTime();
    }


    @Override
    public void addDataSyncListener(DataSyncListener dataSyncListener) {
        // contains keeps a listener from being added twice, so it is notified once per result.
        if (!mDataSyncListeners.contains(dataSyncListener)) {
            mDataSyncListeners.add(dataSyncListener);
        }
    }

    @Override
    public void removeDataSyncListener(DataSyncListener dataSyncListener) {
        if (mDataSyncListeners.contains(dataSyncListener)) {
            mDataSyncListeners.remove(dataSyncListener);
        }
    }

    private void saveSyncTime(){
        SPrefUtil.put(SYNC_TIME,String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 获取最后同步时间
     */
    public long getLastSyncTime(){
        // The value is stored as a string of epoch milliseconds. With nothing stored yet, the
        // default is the current time, so the method returns now.
        return Long.parseLong((String) SPrefUtil.get(SYNC_TIME,String.valueOf(System.currentTimeMillis())));
    }

    public boolean isFinishSync(SyncResult syncResult){
        // && binds tighter than ||, so the support check only qualifies SYNC_FITNESS, and the
        // state must be COMPLETE in every case. Example: a COMPLETE SYNC_FITNESS on a device that
        // supports heart-rate sync gives false, so the time is saved only when SYNC_HEARTRATE
        // completes.
        return syncResult.getState()==State.COMPLETE && (syncResult.getAction()== Action.SYNC_HEARTRATE ||
                syncResult.getAction() == Action.DOWNLOAD_SERVER_DATA ||
                syncResult.getAction() == Action.QUERY_LOCAL_DATA ||
                syncResult.getAction() == Action.SYNC_FITNESS&&!DeviceManager.getInstance().isSupportSyncHeartRate());
    }

}
