/*
 * Downloads a sport detail file into the app cache directory through the shared download manager.
 */
package com.brinorix.wirstband.home.data.source.remote;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.module.download.DownloadManager;
import com.brinorix.wirstband.module.download.IDownloadListener;

public class RemoteSportDetailSource {

    public RemoteSportDetailSource() {

    }

    public void download(String url, IDownloadListener downloadListener) {
        // Every download targets the same sportDetailData path under the cache directory, whatever
        // the url.
        String path = App.getContext().getCacheDir().getPath() + "/sportDetailData";
        DownloadManager.getInstance().download(url, path, downloadListener);
    }

}
