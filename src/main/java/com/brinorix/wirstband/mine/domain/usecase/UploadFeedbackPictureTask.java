package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackPictrueReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

import java.io.File;

/**
 * Use case that uploads one picture file with the user's access token and reports only success or
 * failure.
 */
public class UploadFeedbackPictureTask extends
        BaseTask<UploadFeedbackPictrueReponsity, UploadFeedbackPictureTask.RequestValues, UploadFeedbackPictureTask.ResponseValue> {
    public UploadFeedbackPictureTask(UploadFeedbackPictrueReponsity uploadFeedbackPictrueReponsity) {
        super(uploadFeedbackPictrueReponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        // The token and file are passed on as given; the file is not checked for existence here.
        getReponsity().uploadFeedbackPicture(values.token, values.file, new CallBack<BaseResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // Any server response counts as success, and the BaseResponse is not copied into
                // the result.
                ResponseValue responseValue = new ResponseValue();
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }



    public static final class RequestValues implements UseCase.RequestValues {
        String token;
        File file;

        public RequestValues(@NonNull String token, File file) {
            this.token = token;
            this.file = file;
        }

        public String getToken(){
            return token;
        }

        public File getFile() {
            return file;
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
