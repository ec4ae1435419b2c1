/*
 * Callbacks for a file download: completion with the file, progress as total and current counts,
 * failure, and cancellation.
 */
package com.brinorix.wirstband.module.download;

import java.io.File;

public interface IDownloadListener {
    void onDownloadFinish(File file);
    void onDownloading(long total, long current);
    void onDownloadFail();
    void onDownloadCancle();
}
