/*
 * Logs the user out. executeUseCase reads the access token and fails fast with onError if it is
 * null or empty; otherwise it calls logout with that token. Any reply, null or not, is wrapped in
 * a ResponseValue for onSuccess. Only a transport failure yields onError.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.LogoutReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class LogoutTask extends BaseTask<LogoutReponsity, LogoutTask.RequestValues, LogoutTask.ResponseValue> {

    public LogoutTask(LogoutReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(LogoutTask.RequestValues requestValues) {
        // This reads getAccessToken rather than the getToken used by the other tasks here.
        String accessToken = getReponsity().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            getUseCaseCallback().onError();
            return;
        }
        getReponsity().logout(accessToken, new CallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                    // The body is not checked, so getBaseResponse may return null when the server
                    // replied without one.
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setBaseResponse(response);
                    getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }
        });
    }


    public static final class RequestValues implements UseCase.RequestValues{
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        private BaseResponse baseResponse;

        public BaseResponse getBaseResponse() {
            return baseResponse;
        }

        public void setBaseResponse(BaseResponse baseResponse) {
            this.baseResponse = baseResponse;
        }
    }
}
