package com.brinorix.wirstband.module.datasync;

import java.util.Date;

/**
 * Syncs one day's data and reports each step's progress to the registered listeners.
 */
public interface IDataSyncManager {

    /**
     * 开始刷新数据
     *
     * @param syncDate  需要刷新数据的日期
     */
    void syncData(Date syncDate);

    /**
     * 添加同步监听
     */
    void addDataSyncListener(DataSyncListener dataSyncListener);

    /**
     * 移除同步监听
     */
    void removeDataSyncListener(DataSyncListener dataSyncListener);

    /**
     * 执行的具体操作
     */
    enum  Action {
        SYNC_FITNESS,           //同步健身数据
        DOWNLOAD_SERVER_DATA,   //从服务器下载数据
        QUERY_LOCAL_DATA,      //从本地缓存获取数据
        SYNC_HEARTRATE, //同步心率
        SYNC_PEDOMETER, // 同步计步
        SYNC_BLOOD,     //同步血压
        SYNC_SLEEP,     //同步睡眠
    }

    /**
     * 同步结果
     */
    enum Result {
        NO_NEW_DATA,//没有新数据（服务器下载结果）
        NO_DEVICE,//没有连接的设备
        RUNNING_OR_RIDING, //运动或骑行
        SWIMMING, //游泳
        NETWORK, //网络异常（服务器下载结果）
        ACCESS_TOKEN,//accessToken为null（服务器下载结果）
        SYNC_TIMEOUT,//同步超时，蓝牙断开等
        UPLOAD_FAILED,//上传数据失败
        SYNC_FAILED, //同步数据失败
        GET_HISTORY_DATA_FAILED, //获取历史数据失败（服务器下载结果）
    }

    /**
     * 同步状态
     */
    enum State{
        /**
         * Each action reports START first. It then reports COMPLETE or FAILED, or hands off to
         * another action.
         */
        START,      //开始
        COMPLETE,   //完成
        FAILED,     //失败
    }

}
