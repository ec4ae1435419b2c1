package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackInfoReponsity;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

/**
 * Use case that sends one feedback entity through the repository and reports only success or
 * failure to the use-case callback.
 */
public class UploadFeedbackInfoTask extends
        BaseTask<UploadFeedbackInfoReponsity, UploadFeedbackInfoTask.RequestValues, UploadFeedbackInfoTask.ResponseValue> {
    public UploadFeedbackInfoTask(UploadFeedbackInfoReponsity uploadFeedbackInfoReponsity) {
        super(uploadFeedbackInfoReponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // The server's BaseResponse is not inspected here, so any response that arrives counts as
        // success.
        getReponsity().uploadFeedbackInfo(values.uploadFeedbackInfoEntity, new CallBack<BaseResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // The result carries no response body; callers only learn that the upload
                // completed.
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }



    public static final class RequestValues implements UseCase.RequestValues {
        UploadFeedbackInfoEntity uploadFeedbackInfoEntity;

        public RequestValues(@NonNull UploadFeedbackInfoEntity uploadFeedbackInfoEntity) {
            this.uploadFeedbackInfoEntity = uploadFeedbackInfoEntity;
        }

        public UploadFeedbackInfoEntity getEntity(){
            return uploadFeedbackInfoEntity;
        }

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private BaseResponse baseResponse;

        public BaseResponse getBaseResponse() {
            return baseResponse;
        }

        public void setBaseResponse(BaseResponse baseResponse) {
            this.baseResponse = baseResponse;
        }

    }

}
