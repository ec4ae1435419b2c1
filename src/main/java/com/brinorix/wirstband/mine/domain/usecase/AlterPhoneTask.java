/*
 * Changes the phone number on the account. executeUseCase takes the token and user id from the
 * repository and the new number and check code from RequestValues, and calls alterPhone with all
 * four. A non-null reply is wrapped in a ResponseValue and passed to onSuccess. A transport
 * failure is passed to onError.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.AlterPhoneReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class AlterPhoneTask extends BaseTask<AlterPhoneReponsity, AlterPhoneTask.RequestValues, AlterPhoneTask.ResponseValue> {

    public AlterPhoneTask(AlterPhoneReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(AlterPhoneTask.RequestValues requestValues) {
        // The token and user id are both read from the repository when the task runs, so the
        // caller supplies only the new number and the check code.
        getReponsity().alterPhone(getReponsity().getToken(), getReponsity().getUserId(), requestValues.getNewPhone(), requestValues.getCheckCode(), new CallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setBaseResponse(response);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }
        });
    }


    public static final class RequestValues implements UseCase.RequestValues{

        private String newPhone;
        private String checkCode;

        /**
         * The check code is stored alongside the number because alterPhone takes both in a single
         * call.
         */
        public RequestValues(@NonNull String newPhone, @NonNull String checkCode) {
            this.newPhone = newPhone;
            this.checkCode = checkCode;
        }

        public String getNewPhone() {
            return newPhone;
        }

        public String getCheckCode() {
            return checkCode;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        /**
         * Carries the server reply unchanged, so the caller decides from its contents whether the
         * change was accepted.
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
