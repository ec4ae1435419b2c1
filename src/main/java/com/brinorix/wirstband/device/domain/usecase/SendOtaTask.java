/*
 * Sends a firmware file to the device through the protocol manager's startOta transaction and
 * relays each stage to the caller. executeUseCase stores the request, which startSend and
 * getResourcesFileInputStream then read; startSend reports SEND_START at 0, opens the file and
 * executes the transaction. Progress, success, failure, timeout and cancellation all arrive
 * through onSuccess as a Result with a percentage. cancelSend cancels the transaction started
 * last, if any.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.OtaReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.usecase.UseCase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SendOtaTask extends BaseTask<OtaReponsity, SendOtaTask.RequestValues, SendOtaTask.ResponseValue> {
    /**
     * Must be set before startSend runs, because opening the file reads it from here.
     */
    private SendOtaTask.RequestValues mRequestValues;
    /**
     * One response object is reused and overwritten for every report, so a caller keeping a
     * reference sees it change on the next report.
     */
    private SendOtaTask.ResponseValue mResponseValue;
    /**
     * Null until the first send, which makes cancelSend do nothing before then.
     */
    private TransAction<Boolean> mTransAction;

    public SendOtaTask(OtaReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(final SendOtaTask.RequestValues requestValues) {
        mRequestValues = requestValues;

        startSend();

    }

    private void startSend() {
        // Reported before the file is opened, so a missing file still produces SEND_START first.
        response(SendOtaTask.ResponseValue.Result.SEND_START, 0);

        // The stream is null when the request has no file or the file cannot be opened.
        mTransAction = ProtocolFactory.getProtocolManager().startOta(getResourcesFileInputStream());
        mTransAction.execute(new TransAction.TransActionCallBack<Boolean>() {
            @Override
            public void onTimeOut() {
                response(SendOtaTask.ResponseValue.Result.SEND_FAIL, 0);
            }

            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                if (isSuccess) {
                    // Success always reports 100, whatever the last progress value was.
                    response(SendOtaTask.ResponseValue.Result.SEND_SUCCESS, 100);
                } else {
                    response(SendOtaTask.ResponseValue.Result.SEND_FAIL, 0);
                }
            }

            @Override
            public void onProgress(int progress) {
                response(SendOtaTask.ResponseValue.Result.SENDING, progress);
            }

            @Override
            public void onCanceled() {
                // The base handler runs first, then the caller is told SEND_CANCEL with progress
                // 0.
                super.onCanceled();
                response(SendOtaTask.ResponseValue.Result.SEND_CANCEL, 0);
            }
        });
    }

    public void cancelSend() {
        if (mTransAction != null) {
            mTransAction.cancel();
        }
    }

    /**
     * Returns null for a null file or a FileNotFoundException; the opened stream goes to the
     * transaction and is not closed in this class.
     */
    private InputStream getResourcesFileInputStream() {
        InputStream inputStream = null;
        try {
            File file = mRequestValues.getFile();
            if (file != null) {
                inputStream = new FileInputStream(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * Result and progress are set together on each call, so a failure or cancel always carries
     * progress 0.
     */
    private void response(SendOtaTask.ResponseValue.Result result, int progress) {
        if (mResponseValue == null) {
            mResponseValue = new SendOtaTask.ResponseValue();
        }
        mResponseValue.setResult(result);
        mResponseValue.setProgress(progress);
        getUseCaseCallback().onSuccess(mResponseValue);
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public enum Result {
            SEND_START,
            SENDING,
            SEND_SUCCESS,
            SEND_FAIL,
            SEND_CANCEL,
        }

        private int progress;

        private Result result;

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
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private File file;

        public RequestValues(@NonNull File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
