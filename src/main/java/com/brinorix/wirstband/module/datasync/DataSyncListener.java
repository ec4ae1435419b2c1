package com.brinorix.wirstband.module.datasync;

/**
 * 同步状态监听
 */
public interface DataSyncListener {
    /**
     * 同步状态监听
     */
    void onDataSync(SyncResult syncResult);
}
