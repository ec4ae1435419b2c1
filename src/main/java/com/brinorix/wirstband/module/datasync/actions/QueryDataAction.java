/*
 * Chooses between the local cache and the server for the sync date. Today and yesterday always go
 * to DownloadDataAction. Older dates use the cached DailyData when the repository returns one and
 * download otherwise. This step reports its own START before any hand-off, so a download adds a
 * second START with a different action.
 */
package com.brinorix.wirstband.module.datasync.actions;

import com.brinorix.wirstband.module.datasync.ActionContext;
import com.brinorix.wirstband.module.datasync.IDataSyncManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.Date;

public class QueryDataAction extends SyncBaseAction {

    @Override
    IDataSyncManager.Action getAction() {
        return IDataSyncManager.Action.QUERY_LOCAL_DATA;
    }

    @Override
    public void doAction(ActionContext actionContext) {
        super.doAction(actionContext);
        LogUtil.d(TAG,"开始从缓存获取数据");
        Date syncDate = actionContext.getSyncDate();
        // Recent days skip the cache entirely and always go to the server.
        if(TimeUtil.isToday(syncDate) || TimeUtil.isYesterday(syncDate)){
            actionContext.gotoAction(new DownloadDataAction());
        } else {
            DailyData dailyData = queryLocalData(actionContext.getSyncDate());
            // A null from the repository counts as no cache and leads to a download.
            if (dailyData != null) {
                LogUtil.d(TAG,"从缓存获取数据完成");
                onComplete(actionContext, dailyData,true);
            }else{
                LogUtil.d(TAG,"没有缓存数据，准备从服务器下载数据");
                actionContext.gotoAction(new DownloadDataAction());
            }
        }

    }


    private DailyData queryLocalData(Date date) {
        //取本地缓存
        return getReponsity().queryLocalData(date);
    }
}
