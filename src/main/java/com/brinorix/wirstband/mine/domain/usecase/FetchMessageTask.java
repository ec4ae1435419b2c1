/*
 * Loads the user's messages. executeUseCase passes the repository's token to fetchMessage. A
 * non-null MessageResponse is wrapped in a ResponseValue for onSuccess, and a transport failure
 * goes to onError. RequestValues carries nothing, because the token read from the repository is
 * the only input.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.beans.MessageResponse;
import com.brinorix.wirstband.mine.data.source.FetchMessageReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchMessageTask extends BaseTask<FetchMessageReponsity, FetchMessageTask.RequestValues, FetchMessageTask.ResponseValue> {

    public FetchMessageTask(FetchMessageReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(FetchMessageTask.RequestValues requestValues) {
        getReponsity().fetchMessage(getReponsity().getToken(), new CallBack<MessageResponse>() {
            @Override
            public void onResponse(MessageResponse response) {
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setMessageResponse(response);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }
        });
    }

    /**
     * This class is empty, since the request needs nothing from the caller beyond the token the
     * repository already holds.
     */
    public static final class RequestValues implements UseCase.RequestValues{

    }

    public static final class ResponseValue implements UseCase.ResponseValue{
        /**
         * The server reply is handed on as it was received, with no filtering or copying.
         */
        private MessageResponse messageResponse;

        public MessageResponse getMessageResponse() {
            return messageResponse;
        }

        public void setMessageResponse(MessageResponse messageResponse) {
            this.messageResponse = messageResponse;
        }
    }
}
