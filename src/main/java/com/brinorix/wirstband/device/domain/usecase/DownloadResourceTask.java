/*
 * Looks up the download link and MD5 for one kind of device resource from a web service, downloads
 * the file to a caller-chosen path, checks the hash and reports each stage. executeUseCase checks
 * for an access token, maps the requested ResourcesType to a numeric ResourcesID through
 * getResourcesID, and asks the repository for the resource info. A success code then starts
 * downloadResource, whose listener callbacks all lead into response. Setup failures (no token, a
 * failed request, a non-success code) go to onError, while download-stage outcomes, failures
 * included, go to onSuccess with a Result value. Every report also carries the requested resource
 * type.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.ResourcesReponsity;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.module.download.DownloadManager;
import com.brinorix.wirstband.module.download.IDownloadListener;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.Md5Util;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.io.File;

// Domain Layer
public class DownloadResourceTask extends
        BaseTask<ResourcesReponsity, DownloadResourceTask.RequestValues, DownloadResourceTask.ResponseValue> {

    /**
     * Set only once a token is present. response reads the resource type from this field, so it
     * must be assigned before any report is made.
     */
    private RequestValues mRequestValues;

    public DownloadResourceTask(ResourcesReponsity resourcesReponsity) {
        super(resourcesReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String token = getReponsity().getAccessToken();
        // An empty or null token ends the task with onError before mRequestValues is set or any
        // request is made.
        if (TextUtils.isEmpty(token)) {
            getUseCaseCallback().onError();
        } else {
            // Assigned before the request so that the callback chain, including response, can read
            // the type and the path.
            mRequestValues = requestValues;
            // The repository receives the enum's numeric value, not the enum itself; for example,
            // a Font request sends 1.
            getReponsity().getResourceInfo(token, getResourcesID(mRequestValues.getResourcesType()).getValue(), new CallBack<ResourcesResponse>() {
                @Override
                public void onFailure() {
                    getUseCaseCallback().onError();
                }

                @Override
                public void onResponse(ResourcesResponse response) {
                    // The constant's code is the receiver of equals, so a null response code falls
                    // to the error branch instead of throwing.
                    if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                        downloadResource(response.getResult().getFullUrl(), response.getResult().getMd5());
                    } else {
                        getUseCaseCallback().onError();
                    }
                }
            });
        }
    }


    /**
     * Numeric IDs that the resource service uses to tell resource kinds apart. Res has a generic
     * value and three device-specific variants, chosen in getResourcesID.
     */
    enum ResourcesID {
        None(0), //设备无此类资源
        Font(1),
        GBK(2),
        Res(3),
        Res_Kivalo(4),
        Res_XH3S(5),
        Zk(6),
        Unicode(7),
        Res_G10(8);

        private int value;

        ResourcesID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ResourcesID getResourcesID(ResourcesType resourcesType) {
        ResourcesID resourcesID = ResourcesID.None;
        switch (resourcesType) {
            case Font:
                resourcesID = ResourcesID.Font;
                break;
            case GBK:
                resourcesID = ResourcesID.GBK;
                break;
            case Res:
                // Only Res consults the device type, and the repository is asked again on every
                // call.
                switch (getReponsity().getDeviceType()) {
                    case Kivalo_XH3:
                        resourcesID = ResourcesID.Res_Kivalo;
                        break;
                    case Lenovo_XH3S:
                        resourcesID = ResourcesID.Res_XH3S;
                        break;
                    case Lenovo_G10:
                        resourcesID = ResourcesID.Res_G10;
                        break;
                    default:
                        resourcesID = ResourcesID.Res;
                }
                break;
            case Zk:
                resourcesID = ResourcesID.Zk;
                break;
            case Unicode:
                resourcesID = ResourcesID.Unicode;
                break;
        }
        return resourcesID;
    }

    /**
     * Reports DOWNLOAD_START first, then progress, then either success or failure after the hash
     * check.
     */
    private void downloadResource(String url, final String md5) {
        LogUtil.d("yftest", "downloadResource:" + url);

        response(ResponseValue.Result.DOWNLOAD_START, 0, null);

        DownloadManager.getInstance().download(url, mRequestValues.getFilePath(), new IDownloadListener() {
            @Override
            public void onDownloadFail() {
                LogUtil.d("yftest", "onDownloadFail");
                response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
            }

            // Multiplying by 100 first keeps integer precision: a current of 750 with a total of
            // 1000 gives 75000 / 1000 = 75.
            @Override
            public void onDownloading(long total, long current) {
                LogUtil.d("yftest", "onDownloading total:" + total + ",current" + current);
                // progress is reported as a percentage (100 on success)
                response(ResponseValue.Result.DOWNLOADING, (int) (current * 100 / total), null );
            }

            // A cancel produces the same DOWNLOAD_FAIL result as a failure.
            @Override
            public void onDownloadCancle() {
                LogUtil.d("yftest", "onDownloadCancle");
                response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
            }

            @Override
            public void onDownloadFinish(File file) {
                LogUtil.d("yftest", "onDownloadFinish");
                // Only a matching hash yields DOWNLOAD_SUCCESS with the file; a mismatch reports
                // DOWNLOAD_FAIL and no file.
                if (checkMd5(file, md5)) {
                    response(ResponseValue.Result.DOWNLOAD_SUCCESS, 100, file);
                } else {
                    LogUtil.d(getClass().getSimpleName(), "Resource download check error");
                    response(ResponseValue.Result.DOWNLOAD_FAIL, 0, null);
                }
            }
        });
    }

    /**
     * Hashes the downloaded file and compares it with the MD5 from the service response. An empty
     * or null computed hash fails, and so does a null expected value. The comparison is exact and
     * case-sensitive.
     */
    private boolean checkMd5(File file, String md5) {
        boolean result = false;
        String otaFileMd5 = Md5Util.getMD5(file.getPath());
        if(!TextUtils.isEmpty(otaFileMd5) && otaFileMd5.equals(md5)){
            LogUtil.d(getClass().getSimpleName(), " The same file");
            result = true;
        } else {
            LogUtil.d(getClass().getSimpleName(), " resources check error:"
                    + md5 + ", " + otaFileMd5);
            result = false;
        }

        return result;
    }

    /**
     * A single ResponseValue is created on first use and reused for every report, so a receiver
     * that holds on to it sees its fields overwritten by later reports.
     */
    private ResponseValue mResponseValue;
    private void response(ResponseValue.Result result, int progress, File file) {
        if (mResponseValue == null) {
            mResponseValue = new ResponseValue();
        }

        // The type is copied from the request on each report, which lets receivers that handle
        // several resource tasks tell which one a report belongs to.
        mResponseValue.setType(mRequestValues.getResourcesType());
        mResponseValue.setResult(result);
        mResponseValue.setProgress(progress);
        mResponseValue.setDownloadFile(file);

        getUseCaseCallback().onSuccess(mResponseValue);
    }

    /**
     * Holds the resource kind and the destination path. Only the kind is marked non-null, and the
     * path is passed unchanged to DownloadManager.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private final ResourcesType resourcesType;
        private String filePath;
        public RequestValues(@NonNull ResourcesType resourcesType, String filePath) {
            this.resourcesType = resourcesType;
            this.filePath = filePath;
        }

        public ResourcesType getResourcesType() {
            return resourcesType;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Result marks the stage, progress is a percentage, and type echoes the request. The file is
     * set only with DOWNLOAD_SUCCESS.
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
        private ResourcesType type;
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

        public ResourcesType getType() {
            return type;
        }

        public void setType(ResourcesType type) {
            this.type = type;
        }

        public File getDownloadFile() {
            return file;
        }

        public void setDownloadFile(File file) {
            this.file = file;
        }
    }
}
