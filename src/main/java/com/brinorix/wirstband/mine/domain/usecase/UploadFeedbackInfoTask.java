/*
 * Use case that sends a filled feedback entity through its repository and maps the repository
 * callback onto the use-case callback. RequestValues carries the entity in and ResponseValue
 * carries the server's BaseResponse out. A transport failure, a null body or a non-success code
 * each end in onError, so onSuccess is reached only with a body that passed the success check.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackInfoReponsity;
import com.brinorix.wirstband.module.beans.UploadFeedbackInfoEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;

public class UploadFeedbackInfoTask extends
        BaseTask<UploadFeedbackInfoReponsity, UploadFeedbackInfoTask.RequestValues, UploadFeedbackInfoTask.ResponseValue> {
    public UploadFeedbackInfoTask(UploadFeedbackInfoReponsity uploadFeedbackInfoReponsity) {
        super(uploadFeedbackInfoReponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // Only a body with the success code counts as sent; a null body or any other code is
        // reported through onError.
        getReponsity().uploadFeedbackInfo(values.uploadFeedbackInfoEntity, new CallBack<BaseResponse>() {
            @Override
            public void onFailure() {
                // Transport failure: there is no body to report, so only onError is raised.
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // The known success code is the receiver of equals, so a response whose own code
                // is null fails the check instead of throwing.
                if (response == null || !ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                    getUseCaseCallback().onError();
                    // Returning here keeps a rejected response from also reaching onSuccess.
                    return;
                }
                // The result carries the server's response body.
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }



    /**
     * Holds the entity to send; executeUseCase reads the field directly rather than through
     * getEntity.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        UploadFeedbackInfoEntity uploadFeedbackInfoEntity;

        public RequestValues(@NonNull UploadFeedbackInfoEntity uploadFeedbackInfoEntity) {
            this.uploadFeedbackInfoEntity = uploadFeedbackInfoEntity;
        }

        public UploadFeedbackInfoEntity getEntity(){
            return uploadFeedbackInfoEntity;
        }

    }

    /**
     * Filled with the response body through setBaseResponse before onSuccess is called; a value
     * that was never set reads as null.
     */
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
