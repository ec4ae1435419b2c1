/*
 * Uploads a resource file to the device with a request code chosen by its ResourcesType and relays
 * each stage to the caller. executeUseCase stores the request and picks the code; startSend
 * reports SEND_START, opens the file and runs the startUpdateResource transaction. Every report
 * reuses one response object stamped with the request's type, through onSuccess. After a
 * successful Res upload the repository's resource state is set to Resource_Ok. cancelSend cancels
 * the transaction started last, if any.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.ResourcesReponsity;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.usecase.UseCase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class SendResourceTask extends BaseTask<ResourcesReponsity, SendResourceTask.RequestValues, SendResourceTask.ResponseValue> {
    /**
     * Written to the repository as the resource state only after a Res upload succeeds.
     */
    private static final int Resource_Ok = 0;
    /**
     * Must be set before startSend, since the file, the type and every response read it.
     */
    private SendResourceTask.RequestValues mRequestValues;
    /**
     * Reused and overwritten for each report, so a stored reference changes on the next report.
     */
    private SendResourceTask.ResponseValue mResponseValue;
    /**
     * Null until a send starts, so cancelSend does nothing before then.
     */
    private TransAction<Boolean> mTransAction;

    public SendResourceTask(ResourcesReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(final SendResourceTask.RequestValues requestValues) {
        mRequestValues = requestValues;
        // Request codes sent to the device for each resource type
        switch (mRequestValues.getResourcesType()) {
            case GBK:
                startSend(23);
                break;
            case Zk:
                startSend(35);
                break;
            case Unicode:
                startSend(36);
                break;
            // Font and Res send the same code, 22; they differ only in the state update after
            // success.
            case Font:
                startSend(22);
                break;
            case Res:
                startSend(22);
                break;
            // Any other type sends nothing and reports nothing, so the caller gets no callback at
            // all.
            default:
                break;
        }

    }

    private void startSend(int requestCode) {
        // Reported before the file is opened, so a missing file still produces SEND_START first.
        response(SendResourceTask.ResponseValue.Result.SEND_START, 0);
        // The stream is null when the request has no file or it cannot be opened.
        mTransAction = ProtocolFactory.getProtocolManager().startUpdateResource(getResourcesFileInputStream(), requestCode);
        mTransAction.execute(new TransAction.TransActionCallBack<Boolean>() {
            @Override
            public void onTimeOut() {
                response(SendResourceTask.ResponseValue.Result.SEND_FAIL, 0);
            }

            @Override
            public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                if (isSuccess) {
                    // The caller is told of success, with progress 100, before the resource state
                    // is saved.
                    response(SendResourceTask.ResponseValue.Result.SEND_SUCCESS, 100);
                    if (mRequestValues.getResourcesType() == ResourcesType.Res) {
                        getReponsity().updateResourceState(Resource_Ok);
                    }
                } else {
                    response(SendResourceTask.ResponseValue.Result.SEND_FAIL, 0);
                }
            }

            // No onCanceled handler is overridden in this callback.
            @Override
            public void onProgress(int progress) {
                response(SendResourceTask.ResponseValue.Result.SENDING, progress);
            }
        });
    }

    /**
     * Cancels the transaction; this class itself sends no SEND_CANCEL report.
     */
    public void cancelSend() {
        if (mTransAction != null) {
            mTransAction.cancel();
        }
    }

    /**
     * Returns null for a null file or a FileNotFoundException; the stream goes to the transaction
     * and is not closed here.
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

    private void response(SendResourceTask.ResponseValue.Result result, int progress) {
        if (mResponseValue == null) {
            mResponseValue = new SendResourceTask.ResponseValue();
        }
        // The type is stamped on each report so one listener can tell which resource it refers to.
        mResponseValue.setType(mRequestValues.getResourcesType());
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

        private ResourcesType type;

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
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final ResourcesType resourcesType;
        private File file;

        public RequestValues(@NonNull ResourcesType resourcesType, File file) {
            this.resourcesType = resourcesType;
            this.file = file;
        }

        public ResourcesType getResourcesType() {
            return resourcesType;
        }

        public File getFile() {
            return file;
        }
    }
}
