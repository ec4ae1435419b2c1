/*
 * Downloads the firmware update package described by the repository's stored OTA info to a
 * caller-chosen path, checks its MD5, and reports each stage to the use-case callback.
 * executeUseCase reads the OTA info and starts download. The download listener then drives
 * response, which fills one shared ResponseValue and passes it to onSuccess for start, progress,
 * success and failure alike. onError is used only when no OTA info is stored, while download
 * problems arrive through onSuccess with DOWNLOAD_FAIL. The request values must be stored before
 * download runs, because the destination path is read from them.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.OtaReponsity;
import com.brinorix.wirstband.module.download.DownloadManager;
import com.brinorix.wirstband.module.download.IDownloadListener;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.Md5Util;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.io.File;

// Domain Layer
public class DownloadOtaTask extends BaseTask<OtaReponsity,DownloadOtaTask.RequestValues,
        DownloadOtaTask.ResponseValue> {

    /**
     * Kept from the latest executeUseCase call so that download can read the destination path; a
     * new call replaces it.
     */
    private RequestValues mRequestValues;

    public DownloadOtaTask(OtaReponsity otaReponsity) {
        super(otaReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Stored first because download reads the file path from this field rather than from the
        // parameter.
        mRequestValues = requestValues;

        OTAInfoBean otaInfoBean = getReponsity().getOTAInfo();
        if (otaInfoBean != null) {
            download(otaInfoBean.getFullUrl(), otaInfoBean.getMd5());
        } else {
            // With no OTA info the callback gets onError, and no DOWNLOAD_START is ever reported.
            getUseCaseCallback().onError();
        }
    }

    private void download(String url, final String md5) {
        LogUtil.d("yftest", "downloadOTA:" + url);

        // Reported before the transfer begins, with progress 0 and no file.
        response(ResponseValue.Result.DOWNLOAD_START, 0, null);

        DownloadManager.getInstance().download(url, mRequestValues.getFilePath(), new IDownloadListener() {
            @Override
            public void onDownloadFail() {
                LogUtil.d("yftest", "onDownloadFail");
                response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
            }

            // Multiplying by 100 before dividing keeps integer precision: 512 of 2048 bytes gives
            // 51200 / 2048 = 25, whereas 512 / 2048 * 100 would give 0.
            @Override
            public void onDownloading(long total, long current) {
                LogUtil.d("yftest", "onDownloading total:" + total + ",current" + current);
                // progress is reported as a percentage (100 on success)
                response(ResponseValue.Result.DOWNLOADING, (int) (current * 100 / total), null );
            }

            // A cancelled download is reported with the same DOWNLOAD_FAIL result as a failed one,
            // so receivers see no difference between them.
            @Override
            public void onDownloadCancle() {
                LogUtil.d("yftest", "onDownloadCancle");
                response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
            }

            @Override
            public void onDownloadFinish(File file) {
                LogUtil.d("yftest", "onDownloadFinish");
                // The file counts as a success only when its hash matches the expected one; a
                // mismatch reports DOWNLOAD_FAIL with no file attached.
                if (checkMd5(file, md5)) {
                    response(ResponseValue.Result.DOWNLOAD_SUCCESS, 100, file);
                } else {
                    LogUtil.d(getClass().getSimpleName(), "OTA download check error");
                    response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
                }
            }
        });
    }

    /**
     * Hashes the file on disk and compares the result with the expected value from the OTA info.
     * An empty or null computed hash always fails, and so does a null expected value. The
     * comparison is exact and case-sensitive, so the same digest in upper and lower case does not
     * match.
     */
    private boolean checkMd5(File file, String md5) {
        boolean result = false;
        String otaFileMd5 = Md5Util.getMD5(file.getPath());
        if(!TextUtils.isEmpty(otaFileMd5) && otaFileMd5.equals(md5)){
            LogUtil.d(getClass().getSimpleName(), " The same file");
            result = true;
        } else {
            LogUtil.d(getClass().getSimpleName(), " OTA check error:"
                    + md5 + ", " + otaFileMd5);
            result = false;
        }

        return result;
    }

    /**
     * One ResponseValue is created lazily and reused for every report, so a receiver that keeps
     * the reference will see its fields replaced by the next report.
     */
    private ResponseValue mResponseValue;
    private void response(ResponseValue.Result result, int progress, File file) {
        if (mResponseValue == null) {
            mResponseValue = new ResponseValue();
        }

        // All three fields are overwritten on every report, so a file set by an earlier success
        // does not remain in a later report.
        mResponseValue.setResult(result);
        mResponseValue.setProgress(progress);
        mResponseValue.setDownloadFile(file);

        getUseCaseCallback().onSuccess(mResponseValue);
    }

    /**
     * Carries only the destination path that is handed to DownloadManager.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private String filePath;
        public RequestValues(@NonNull String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Result marks the stage. Progress is 0 except while downloading and 100 on success, and the
     * file is set only with DOWNLOAD_SUCCESS.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        public enum Result {
            DOWNLOAD_START,
            DOWNLOADING,
            DOWNLOAD_SUCCESS,
            DOWNLOAD_FAIL,
        }

        private Result result;
        private int progress;
        private File file;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public File getDownloadFile() {
            return file;
        }

        public void setDownloadFile(File file) {
            this.file = file;
        }
    }
}
