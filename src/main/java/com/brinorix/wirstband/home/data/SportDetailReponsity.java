/*
 * Shared access point for sport detail data: it reads the saved user from local storage and hands
 * file downloads to the remote source. The single instance is built on the first create call, and
 * its methods only delegate.
 */
package com.brinorix.wirstband.home.data;

import com.brinorix.wirstband.home.data.source.local.LocalSportDetailSource;
import com.brinorix.wirstband.home.data.source.remote.RemoteSportDetailSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.download.IDownloadListener;

public class SportDetailReponsity {

    private static SportDetailReponsity mInstance;

    private LocalSportDetailSource mLocalSportDetailSource;
    private RemoteSportDetailSource mRemoteSportDetailSource;

    private SportDetailReponsity(LocalSportDetailSource localSportDetailSource, RemoteSportDetailSource remoteSportDetailSource) {
        this.mLocalSportDetailSource = localSportDetailSource;
        this.mRemoteSportDetailSource = remoteSportDetailSource;
    }

    /**
     * The remote source chooses where the file is stored; progress and the result reach the caller
     * only through downloadListener.
     */
    public void download(String url, IDownloadListener downloadListener) {
        mRemoteSportDetailSource.download(url, downloadListener);
    }

    public UserBean getUserBean() {
        return mLocalSportDetailSource.getUserBean();
    }

    /**
     * Only the first call builds the instance; later calls return it and drop their arguments.
     */
    public static SportDetailReponsity create(LocalSportDetailSource localSportDetailSource, RemoteSportDetailSource remoteSportDetailSource) {
        if (mInstance == null) {
            synchronized (SportDetailReponsity.class) {
                if (mInstance == null) {
                    mInstance = new SportDetailReponsity(localSportDetailSource, remoteSportDetailSource);
                }
            }
        }

        return mInstance;
    }
}
