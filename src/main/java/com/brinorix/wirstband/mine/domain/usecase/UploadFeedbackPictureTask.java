/*
 * Wraps one picture upload: the token and file from RequestValues go to the repository, and its
 * callback is mapped onto the use-case callback. Unlike the text upload, onResponse passes every
 * body through unchecked, so success here means only that the request completed; the presenter
 * decides from the body whether a URL came back. In this class only onFailure leads to onError.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.UploadFeedbackPictrueReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

import java.io.File;

/**
 * Use case that uploads one picture file with the user's access token and reports the server's
 * answer, which carries the picture's URL.
 */
public class UploadFeedbackPictureTask extends
        BaseTask<UploadFeedbackPictrueReponsity, UploadFeedbackPictureTask.RequestValues, UploadFeedbackPictureTask.ResponseValue> {
    public UploadFeedbackPictureTask(UploadFeedbackPictrueReponsity uploadFeedbackPictrueReponsity) {
        super(uploadFeedbackPictrueReponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues values) {
        getReponsity().uploadFeedbackPicture(values.token, values.file, new CallBack<ResourcesResponse>() {
            @Override
            public void onFailure() {
                // Transport failure; the presenter turns it into a failure message on the page.
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(ResourcesResponse response) {
                // Any server response, null included, reaches onSuccess; callers check its code.
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }



    /**
     * Carries the access token and the picture file. Only the token is marked non-null, and
     * neither is checked here, so a null file goes straight to the repository.
     */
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

        /**
         * Named like the text task's field but typed as ResourcesResponse, whose result the
         * presenter reads for the picture's full URL.
         */
        private ResourcesResponse baseResponse;

        public ResourcesResponse getBaseResponse() {
            return baseResponse;
        }

        public void setBaseResponse(ResourcesResponse baseResponse) {
            this.baseResponse = baseResponse;
        }

    }

}
