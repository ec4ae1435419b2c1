/*
 * Accepts an invitation. executeUseCase reads the session token from the repository and passes it,
 * with the invite id from RequestValues, to agreeUserInvite. It then maps the asynchronous result
 * onto the use-case callback. A non-null reply becomes a ResponseValue flagged as agreed, while a
 * null reply and a transport failure both end in onError.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.AgreeUserInviteReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class AgreeUserInviteTask extends BaseTask<AgreeUserInviteReponsity, AgreeUserInviteTask.RequestValues, AgreeUserInviteTask.ResponseValue> {

    public AgreeUserInviteTask(AgreeUserInviteReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(AgreeUserInviteTask.RequestValues requestValues) {
        // The token is read when the task runs, so the token current at execution time is the one
        // sent.
        getReponsity().agreeUserInvite(getReponsity().getToken(), requestValues.getInviteId(), new CallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                // A null body is reported through onError.
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    // Only the arrival of a body is reported; the BaseResponse itself is not
                    // passed on and its contents are not inspected here.
                    responseValue.setAgree(true);
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    getUseCaseCallback().onError();
                }
            }

            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues{

        private String inviteId;

        /**
         * The invite id is stored as given; NonNull is a lint hint and performs no runtime check.
         */
        public RequestValues(@NonNull String inviteId) {
            this.inviteId = inviteId;
        }

        public String getInviteId() {
            return inviteId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{

        /**
         * The boxed Boolean stays null until setAgree is called, and this task sets it to true
         * before every delivery.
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
