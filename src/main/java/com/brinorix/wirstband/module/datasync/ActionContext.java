/*
 * Runs a chain of sync steps for one date. start picks the first step, each step hands off by
 * calling gotoAction with the next one, and every step reports through onResult, which stamps the
 * sync date on the result and forwards it to the listener. The context also holds a DailyData slot
 * that steps can share. start must run first, because onResult and getSyncDate read the date it
 * stores.
 */
package com.brinorix.wirstband.module.datasync;

import android.text.format.DateUtils;

import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.datasync.actions.QueryDataAction;
import com.brinorix.wirstband.module.datasync.actions.SyncBaseAction;
import com.brinorix.wirstband.module.datasync.actions.SyncPedometerAction;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.Date;

public class ActionContext {

    protected static final String TAG = "yftest-sync";

    private SyncBaseAction mCurrSyncAction;

    private Date mSyncDate;
    private OnActionListener mOnActionListener;

    private DailyData mDailyData;


    public void start(Date syncDate, OnActionListener onActionListener) {

        // A null date returns at once: the previous date, listener and current step stay as they
        // were, and nothing is reported.
        if(syncDate==null){
            return;
        }

        mSyncDate = syncDate;
        mOnActionListener = onActionListener;

        LogUtil.d(TAG,"开始刷新数据:"+ TimeUtil.formatDate(mSyncDate));

        //同步当天数据且蓝牙已连接时从设备同步计步，否则先查询缓存
        if(DateUtils.isToday(syncDate.getTime()) && ConnectManager.getInstance().isConnected()){
            gotoAction(new SyncPedometerAction());
        }else{
            gotoAction(new QueryDataAction());
        }


    }

    public void gotoAction(SyncBaseAction action){
        // The outgoing step gets onDestroy before the new one is stored, so only one step is
        // current at a time.
        if(mCurrSyncAction != null){
            mCurrSyncAction.onDestroy();
        }
        mCurrSyncAction = action;
        // doAction is called directly inside gotoAction, so a step that hands off at once runs the
        // next step on the same call stack.
        mCurrSyncAction.doAction(this);
    }

    public void onResult(SyncResult syncResult){
        // A null result reaches the listener without a date.
        if(syncResult != null){
            syncResult.setDate(mSyncDate);
        }
        if(mOnActionListener!=null){
            mOnActionListener.onResult(syncResult);
        }
    }



    public Date getSyncDate() {
        return mSyncDate;
    }


    public interface OnActionListener{
        void onResult(SyncResult syncResult);
    }

    /**
     * 查询到的缓存数据
     */
    public DailyData getDailyData() {
        return mDailyData;
    }

    public void setDailyData(DailyData dailyData) {
        mDailyData = dailyData;
    }
}
