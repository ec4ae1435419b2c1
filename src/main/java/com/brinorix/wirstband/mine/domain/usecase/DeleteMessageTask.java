/*
 * Deletes a message. executeUseCase sends the repository token, together with the message id and
 * type from RequestValues, to deleteMessage. A non-null reply is reported as a ResponseValue whose
 * flag is set to true, and a transport failure is reported as onError. The reply body itself is
 * not passed on.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.DeleteMessageResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class DeleteMessageTask extends BaseTask<DeleteMessageResponsity, DeleteMessageTask.RequestValues, DeleteMessageTask.ResponseValue> {

    public DeleteMessageTask(DeleteMessageResponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(DeleteMessageTask.RequestValues requestValues) {
        // The id and type are passed as separate ints, in that order, after the token.
        getReponsity().deleteMessage(getReponsity().getToken(), requestValues.getMessageId(), requestValues.getMessageType(), new CallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setAgree(true);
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

        private int messageId;
        private int messageType;

        public RequestValues(@NonNull int messageId, @NonNull int messageType) {
            this.messageId = messageId;
            this.messageType = messageType;
        }

        /**
         * Returns the id exactly as it was given to the constructor; no range check is made.
         */
        public int getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        /**
         * The flag is set to true before every onSuccess, so a caller either sees true or receives
         * no ResponseValue at all.
         */
        private Boolean isAgree;

        public Boolean getAgree() {
            return isAgree;
        }

        public void setAgree(Boolean agree) {
            isAgree = agree;
        }
    }
}
