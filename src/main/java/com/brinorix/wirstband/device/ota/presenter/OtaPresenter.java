/*
 * Drives a firmware update for the connected band. checkUpdate shows the current version and then
 * either the local-mode instructions or the result of the check task. startUpdate either downloads
 * the firmware to the cache or takes a file from external storage, and then passes it to sendOta,
 * which streams it to the device. The isSending and isOtaSuccess flags, set by the send callbacks,
 * decide how exit, stop and repeat starts behave. A dropped connection runs stopUpdate, which
 * closes the page.
 */
package com.brinorix.wirstband.device.ota.presenter;

import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.CheckOtaUpdateTask;
import com.brinorix.wirstband.device.domain.usecase.DownloadOtaTask;
import com.brinorix.wirstband.device.domain.usecase.SendOtaTask;
import com.brinorix.wirstband.device.ota.view.IOtaPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import java.io.File;

@Route(path = "/presenter/ota")
public class OtaPresenter extends BasePresenter implements IOtaPresenter, IConnectManager.IConnectionListener {

    private Context mContext;
    private IOtaPage mPage;

    private CheckOtaUpdateTask mCheckOtaUpdateTask;
    private DownloadOtaTask mDownloadOtaTask;
    private SendOtaTask mSendOtaTask;

    //本地OTA模式开关
    private boolean isLocalOta = false;
    /**
     * True from SEND_START until the send ends by success, failure, cancel or error; exitUpdate
     * and stopUpdate read it.
     */
    private boolean isSending = false;
    /**
     * Set after a successful send and reset in onCreate; while it is true, startUpdate does
     * nothing.
     */
    private boolean isOtaSuccess = false;

    @Override
    public void setPage(IOtaPage otaPage) {
        mPage = otaPage;
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        // The tasks are created here, so this must run before checkUpdate, startUpdate or
        // stopUpdate, all of which use them.
        mCheckOtaUpdateTask = TaskFactory.getCheckOtaUpdateTask();
        mDownloadOtaTask = TaskFactory.getDownloadOtaTask();
        mSendOtaTask = TaskFactory.getSendOtaTask();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isOtaSuccess = false;
        // Registered here and removed in onDestory, so disconnects only reach a live presenter.
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }

    @Override
    public void checkUpdate() {
        // The current device version is shown before the check, whatever its outcome.
        mPage.showVersion(DeviceManager.getInstance().getDeviceVersion());

        // In local mode an empty OTAInfoBean opens the update view and the text tells the user
        // where to put the file; no check task runs.
        if (isLocalOta) {
            OTAInfoBean otaInfoBean = new OTAInfoBean();
            mPage.showUpdateView(otaInfoBean);
            mPage.showUpdateContent("当前为本地升级模式\n请把固件放在手机根目录下\n注意：固件名称为app_rel.bin");
            return;
        }

        UseCaseHandler.getInstance().execute(mCheckOtaUpdateTask, null,
                new UseCase.UseCaseCallback<CheckOtaUpdateTask.ResponseValue>() {
                    @Override
                    public void onSuccess(CheckOtaUpdateTask.ResponseValue response) {
                        // A successful check with null OTA info means there is no update, and it
                        // is shown the same way as an error.
                        if (response.getOtaInfo() != null) {
                            mPage.showUpdateView(response.getOtaInfo());
                        } else {
                            mPage.showNoUpdateView();
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showNoUpdateView();
                    }
                }
        );
    }

    @Override
    public void startUpdate() {
        if (isOtaSuccess) return;

        if (isLocalOta) {
            // Local mode looks for a fixed file name at the external storage root and tells the
            // user when it is absent.
            File file = new File(Environment.getExternalStorageDirectory() + "/app_rel.bin");
            if(file.exists()) {
                sendOta(file);
            }else{
                mPage.showMessage("No find local ota file.");
            }
            return;
        }

        // Downloads always go to the same fixed file in the app cache directory.
        String filePath = mContext.getCacheDir().getPath() + File.separator + "w25x.bin";
        UseCaseHandler.getInstance().execute(mDownloadOtaTask, new DownloadOtaTask.RequestValues(filePath),
                new UseCase.UseCaseCallback<DownloadOtaTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DownloadOtaTask.ResponseValue response) {
                        // The download task reports several stages through onSuccess; only
                        // DOWNLOAD_SUCCESS goes on to sending, using the file the task returns.
                        if (response.getResult() == DownloadOtaTask.ResponseValue.Result.DOWNLOAD_START) {
                            mPage.showDownloadStart();
                        } else if (response.getResult() == DownloadOtaTask.ResponseValue.Result.DOWNLOADING) {
                            mPage.showDownloadProgress(response.getProgress());
                        } else if (response.getResult() == DownloadOtaTask.ResponseValue.Result.DOWNLOAD_FAIL) {
                            mPage.showDownloadEnd(false);
                        } else if (response.getResult() == DownloadOtaTask.ResponseValue.Result.DOWNLOAD_SUCCESS) {
                            mPage.showDownloadEnd(true);
                            sendOta(response.getDownloadFile());
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showDownloadEnd(false);
                    }
                }
        );
    }

    private void sendOta(File file){
        UseCaseHandler.getInstance().execute(mSendOtaTask, new SendOtaTask.RequestValues(file),
                new UseCase.UseCaseCallback<SendOtaTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SendOtaTask.ResponseValue response) {
                        // The send task also reports stages through onSuccess, and every ending
                        // stage clears isSending.
                        if (response.getResult() == SendOtaTask.ResponseValue.Result.SEND_START) {
                            isSending = true;
                            mPage.showSendStart();
                        } else if (response.getResult() == SendOtaTask.ResponseValue.Result.SENDING) {
                            mPage.showSendProgress(response.getProgress());
                        } else if (response.getResult() == SendOtaTask.ResponseValue.Result.SEND_FAIL) {
                            isSending = false;
                            mPage.showMessage(mContext.getString(R.string.res_send_failed));
                            mPage.showSendEnd(false);
                        } else if (response.getResult() == SendOtaTask.ResponseValue.Result.SEND_SUCCESS) {
                            // isSending is cleared before the disconnect below, so a later
                            // stopUpdate finds no transfer to cancel.
                            isSending = false;
                            isOtaSuccess = true;
                            mPage.showMessage(mContext.getString(R.string.res_sending_finish));
                            mPage.showSendEnd(true);

                            //OTA成功后主动断开连接
                            ConnectManager.getInstance().disConnect();
                        } else if (response.getResult() == SendOtaTask.ResponseValue.Result.SEND_CANCEL) {
                            isSending = false;
                            mPage.showSendEnd(false);
                            mPage.showMessage(mContext.getString(R.string.yf_cancel));
                        }
                    }

                    @Override
                    public void onError() {
                        isSending = false;
                        mPage.showSendEnd(false);
                        mPage.showMessage(mContext.getString(R.string.res_send_failed));
                    }
                }
        );
    }

    @Override
    public void exitUpdate() {
        // The user is asked to confirm only while a transfer is running; otherwise the page closes
        // at once.
        if (isSending) {
            mPage.showExitDialog();
        } else {
            mPage.finishActivity();
        }
    }

    @Override
    public void stopUpdate() {
        // Cancels the send only if one is running, and closes the page either way.
        if (isSending) {
            mSendOtaTask.cancelSend();
        }
        mPage.finishActivity();
    }

    @Override
    public void onStartConnect(Device device) {
    }

    @Override
    public void onConnected(Device device) {
    }

    @Override
    public void onDisConnected() {
        // A lost connection ends any running transfer and closes the page.
        stopUpdate();
    }
}
