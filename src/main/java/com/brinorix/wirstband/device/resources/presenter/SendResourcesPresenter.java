/*
 * Updates one kind of resource on the connected device: check whether an update exists, then on
 * request check the device's sport state, download the file to the cache and send it. Each step
 * runs as a task through UseCaseHandler, and only the previous task's success callback starts the
 * next one: startUpdate, checkSportState, startDownload, sendResource. mCurResourcesType tells
 * every callback which type it reports on. mIsUpdating marks an active send so that exit and stop
 * can confirm or cancel it. A disconnect stops the flow and closes the page.
 */
package com.brinorix.wirstband.device.resources.presenter;

import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.CheckResourceTask;
import com.brinorix.wirstband.device.domain.usecase.CheckSportStateTask;
import com.brinorix.wirstband.device.domain.usecase.DownloadResourceTask;
import com.brinorix.wirstband.device.domain.usecase.SendResourceTask;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.device.resources.view.ISendResourcesPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.io.File;

/**
 * 发送数据
 */
@Route(path = "/presenter/send_resources")
public class SendResourcesPresenter extends BasePresenter implements ISendResourcesPresenter
        , IConnectManager.IConnectionListener {
    /**
     * Constant false, so the download success branch sends the downloaded file; when true it sends
     * getTestResourceFile instead.
     */
    private static final boolean IS_TEST_SEND = false;

    private ISendResourcesPage mPage;
    private Context mContext;
    /**
     * True only from SEND_START until a send ends by success, failure, cancel or error; it stays
     * false during the sport check and the download, so exitUpdate and stopSend see no update in
     * those steps.
     */
    private boolean mIsUpdating;
    /**
     * Type of the update in progress; every task callback reads it when it fires, so starting
     * another update before one finishes changes the type that the earlier callbacks report.
     */
    private ResourcesType mCurResourcesType;
    /**
     * Per-type success flags set by updateSuccessState; once a flag is set, the matching update
     * method closes the page instead of sending again. They are held only in this instance.
     */
    private boolean isSendFontSuccess;
    private boolean isSendGBKSuccess;
    private boolean isSendZkFontSuccess;
    private boolean isSendUnicodeSuccess;
    private boolean isSendResSuccess;

    /**
     * The tasks are taken from TaskFactory in initContext, so initContext must run before any
     * check, update or stop call.
     */
    private CheckResourceTask mCheckResourceTask;
    private CheckSportStateTask mCheckSportStateTask;
    private DownloadResourceTask mDownloadResourceTask;
    private SendResourceTask mSendResourceTask;

    public SendResourcesPresenter() {
    }

    @Override
    public void setPage(ISendResourcesPage page) {
        mPage = page;
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;

        mCheckResourceTask = TaskFactory.getCheckResourceTask();
        mCheckSportStateTask = TaskFactory.getCheckSportStateTask();
        mDownloadResourceTask = TaskFactory.getDownloadResourceTask();
        mSendResourceTask = TaskFactory.getSendResourceTask();
    }

    /**
     * Registration lets a disconnect stop a send; onDestory removes it again, otherwise the
     * listener would stay registered after the page closes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // 监听连接状态
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }

    @Override
    public void checkResources() {
        // The loading dialog is hidden in both callbacks, and an error is shown to the user the
        // same way as having nothing to update.
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mCheckResourceTask, null
                , new UseCase.UseCaseCallback<CheckResourceTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckResourceTask.ResponseValue response) {
                        if (response.isNeedUpdate()) {
                            // The response names the type that needs updating, so the page shows
                            // the button for that type.
                            mPage.showUpdateButton(response.getResourcesType());
                        } else {
                            mPage.showNoUpdate();
                        }
                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        mPage.showNoUpdate();
                        mPage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void autoUpdateResources() {
        LogUtil.d(getClass().getSimpleName(), "autoUpdateResources()");
        // Always targets Res and, unlike updateRes, skips the isSendResSuccess check, so it starts
        // even if this instance already sent Res.
        mPage.showUpdateButton(ResourcesType.Res);
        startUpdate(ResourcesType.Res);
    }

    @Override
    public void updateFont() {
        // After a successful send the same button acts as a close button; otherwise it starts the
        // full check, download and send chain for Font. The four methods below follow the same
        // pattern for their own type.
        if (isSendFontSuccess) {
            mPage.finishActivity();
        } else {
            startUpdate(ResourcesType.Font);
        }
    }

    @Override
    public void updateGBK() {
        if (isSendGBKSuccess) {
            mPage.finishActivity();
        } else {
            startUpdate(ResourcesType.GBK);
        }
    }

    @Override
    public void updateUnicode() {
        if (isSendUnicodeSuccess) {
            mPage.finishActivity();
        } else {
            startUpdate(ResourcesType.Unicode);
        }
    }

    @Override
    public void updateZk() {
        if (isSendZkFontSuccess) {
            mPage.finishActivity();
        } else {
            startUpdate(ResourcesType.Zk);
        }
    }

    @Override
    public void updateRes() {
        if (isSendResSuccess) {
            mPage.finishActivity();
        } else {
            startUpdate(ResourcesType.Res);
        }
    }

    @Override
    public void exitUpdate() {
        // Only an active send asks for confirmation; during the sport check or the download the
        // page closes at once.
        if (mIsUpdating) {
            mPage.showExitDialog();
        } else {
            mPage.finishActivity();
        }
    }

    @Override
    public void stopSend() {
        // Cancels only an active send, but the page is closed in every case, including when
        // nothing is running.
        if (mIsUpdating) {
            mSendResourceTask.cancelSend();
        }
        mPage.finishActivity();
    }

    private void startUpdate(ResourcesType sendType) {
        // Must be set before checkSportState, since the download and send requests and all their
        // callbacks take the type from this field.
        mCurResourcesType = sendType;
        checkSportState();
    }

    private void checkSportState() {
        // No request values are passed; on error the download-failed message is shown and the
        // chain stops there.
        UseCaseHandler.getInstance().execute(mCheckSportStateTask, null
                , new UseCase.UseCaseCallback<CheckSportStateTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckSportStateTask.ResponseValue response) {
                        showSportState(response.getState());
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.download_resource_fail));
                    }
                });
    }

    /**
     * Only 0 continues to the download. Values 3 to 7 each show a message and stop, and 6 reuses
     * the message of 3. Any other value, for example 1 or 2, matches no case, so nothing is shown
     * and nothing starts.
     */
    private void showSportState(int sportStatus) {
        LogUtil.d(getClass().getSimpleName(), "checkResourceWithSportStatus sportStatus:" + sportStatus);
        switch (sportStatus) {
            case 0:
                startDownload();
                break;
            case 3:
                // running
                mPage.showMessage(mContext.getString(R.string.update_resource_failed_with_running));
                break;
            case 4:
                // riding
                mPage.showMessage(mContext.getString(R.string.update_resource_failed_with_riding));
                break;
            case 5:
                // swimming
                mPage.showMessage(mContext.getString(R.string.update_resource_failed_with_swimming));
                break;
            case 6:
                mPage.showMessage(mContext.getString(R.string.update_resource_failed_with_running));
                break;
            case 7:
                // Low power
                mPage.showMessage(mContext.getString(R.string.yf_device_low_power));
                break;
        }
    }

    private void startDownload() {
        // Fixed file name in the app cache directory, so each download reuses the same path; a
        // cache directory of /data/app/cache gives /data/app/cache/w25x.bin.
        String path = mContext.getCacheDir().getPath() + File.separator + "w25x.bin";
        UseCaseHandler.getInstance().execute(mDownloadResourceTask
                , new DownloadResourceTask.RequestValues(mCurResourcesType, path)
                , new UseCase.UseCaseCallback<DownloadResourceTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DownloadResourceTask.ResponseValue response) {
                        // onSuccess is called once per stage, so it can run many times for one
                        // download: start, each progress update, then fail or success. Only
                        // DOWNLOAD_SUCCESS moves on to sending.
                        if (response.getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOAD_START) {
                            mPage.showDownloadStart(mCurResourcesType);
                        } else if (response.getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOADING) {
                            mPage.showDownloadProgress(mCurResourcesType, response.getProgress());
                        } else if (response.getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOAD_FAIL) {
                            // A reported failure and onError look the same on the page, and the
                            // chain ends without sending.
                            mPage.showDownloadEnd(mCurResourcesType, false);
                        } else if (response.getResult() == DownloadResourceTask.ResponseValue.Result.DOWNLOAD_SUCCESS) {
                            mPage.showDownloadEnd(mCurResourcesType, true);
                            File file;
                            if (IS_TEST_SEND) {
                                file = getTestResourceFile();
                            } else {
                                file = response.getDownloadFile();
                            }
                            sendResource(file);
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showDownloadEnd(mCurResourcesType, false);
                    }
                });
    }

    private void sendResource(File file) {
        // As with the download, onSuccess fires once per stage of the send; each ending stage and
        // onError clear mIsUpdating, so exitUpdate and stopSend stop treating the send as active.
        UseCaseHandler.getInstance().execute(mSendResourceTask
                , new SendResourceTask.RequestValues(mCurResourcesType, file)
                , new UseCase.UseCaseCallback<SendResourceTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SendResourceTask.ResponseValue response) {
                        if (response.getResult() == SendResourceTask.ResponseValue.Result.SEND_START) {
                            // Set here rather than in startUpdate, so an update counts as running
                            // only once the transfer to the device has begun.
                            mIsUpdating = true;
                            mPage.showSendStart(mCurResourcesType);
                        } else if (response.getResult() == SendResourceTask.ResponseValue.Result.SENDING) {
                            mPage.showSendProgress(mCurResourcesType, response.getProgress());
                        } else if (response.getResult() == SendResourceTask.ResponseValue.Result.SEND_FAIL) {
                            mIsUpdating = false;
                            mPage.showSendEnd(mCurResourcesType, false);
                            mPage.showMessage(mContext.getString(R.string.res_send_failed));
                        } else if (response.getResult() == SendResourceTask.ResponseValue.Result.SEND_SUCCESS) {
                            mIsUpdating = false;
                            mPage.showSendEnd(mCurResourcesType, true);
                            // Recorded before the message, so a later press of the same type's
                            // button closes the page.
                            updateSuccessState();
                            mPage.showMessage(mContext.getString(R.string.res_sending_finish));
                        } else if (response.getResult() == SendResourceTask.ResponseValue.Result.SEND_CANCEL) {
                            mIsUpdating = false;
                            mPage.showSendEnd(mCurResourcesType, false);
                            // A cancelled send is shown as an unsuccessful end with the cancel
                            // message, and no success flag is set.
                            mPage.showMessage(mContext.getString(R.string.yf_cancel));
                        }
                    }

                    @Override
                    public void onError() {
                        mIsUpdating = false;
                        mPage.showSendEnd(mCurResourcesType, false);
                        mPage.showMessage(mContext.getString(R.string.res_send_failed));
                    }
                });
    }

    private void updateSuccessState() {
        // Maps the current type to its flag; each of the five enum values has its own case.
        switch (mCurResourcesType) {
            case Font:
                isSendFontSuccess = true;
                break;
            case GBK:
                isSendGBKSuccess = true;
                break;
            case Zk:
                isSendZkFontSuccess = true;
                break;
            case Unicode:
                isSendUnicodeSuccess = true;
                break;
            case Res:
                isSendResSuccess = true;
                break;
        }
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {

    }

    /**
     * Calls stopSend, so any active send is cancelled and the page is closed even when no update
     * was running.
     */
    @Override
    public void onDisConnected() {
        stopSend();
    }

    private File getTestResourceFile() {
        // Builds the path from the external storage root plus w25x.bin, the same file name used
        // for the cached download.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/w25x.bin");
    }
}
