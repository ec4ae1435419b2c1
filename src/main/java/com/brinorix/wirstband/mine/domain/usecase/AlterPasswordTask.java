/*
 * Changes the account password. executeUseCase sends the repository's current token, along with
 * the old and new password from RequestValues, to alterPassword. It then wraps whatever body comes
 * back into a ResponseValue. Every onResponse is reported as onSuccess, which leaves the caller to
 * judge the BaseResponse. Only a transport failure yields onError.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.AlterPasswordReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class AlterPasswordTask extends BaseTask<AlterPasswordReponsity, AlterPasswordTask.RequestValues, AlterPasswordTask.ResponseValue> {

    public AlterPasswordTask(AlterPasswordReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(AlterPasswordTask.RequestValues requestValues) {
        getReponsity().alterPassword(getReponsity().getToken(), requestValues.getOldPwd(), requestValues.getNewPwd(), new CallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                    // There is no null check, so a missing body reaches onSuccess with a null
                    // baseResponse; readers of getBaseResponse must handle null.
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

        private String oldPwd;
        private String newPwd;

        /**
         * The fields are assigned in a different order from the parameters, but each value lands
         * in its matching field: oldPwd in oldPwd, newPwd in newPwd.
         */
        public RequestValues(@NonNull String oldPwd, @NonNull String newPwd) {
            this.newPwd = newPwd;
            this.oldPwd = oldPwd;
        }

        public String getOldPwd() {
            return oldPwd;
        }

        public String getNewPwd() {
            return newPwd;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        /**
         * Holds the raw server reply so the caller can read its status.
         */
        private BaseResponse baseResponse;

        public BaseResponse getBaseResponse() {
            return baseResponse;
        }

        public void setBaseResponse(BaseResponse baseResponse) {
            this.baseResponse = baseResponse;
        }
    }
}
