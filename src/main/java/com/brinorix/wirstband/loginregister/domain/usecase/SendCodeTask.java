/*
 * Asks the send-code repository to send a verification code to an address and relays the reply.
 * executeUseCase passes the address and an int type to sendCode. The server's BaseResponse is
 * wrapped unchanged and sent through onSuccess, and a failure reported by the repository becomes
 * onError.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.SendCodeReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

/**
 * @function 发送验证码的任务处理
 */
public class SendCodeTask extends BaseTask<SendCodeReponsity, SendCodeTask.RequestValues, SendCodeTask.ResponseValue> {


    public SendCodeTask(SendCodeReponsity sendCodeResource) {
        super(sendCodeResource);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        // The address is read from the field directly, which the outer class may do because
        // RequestValues is nested in it. The reply's code is not checked, so listeners decide
        // whether sending worked.
        getReponsity().sendCode(requestValues.sendAddress, requestValues.getType(), new CallBack<BaseResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private int type;
        private String sendAddress;

        /**
         * type is stored as given, and its meaning is decided by the repository's sendCode.
         */
        public RequestValues(@NonNull String sendAddress, @NonNull int type) {
            this.type = type;
            this.sendAddress = sendAddress;
        }

        public int getType() {
            return type;
        }

        public String getSendAddress() {
            return sendAddress;
        }
    }

    /**
     * baseResponse stays null until the server replies and the task sets it.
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
