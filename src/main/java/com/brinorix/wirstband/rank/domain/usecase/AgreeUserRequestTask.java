/*
 * Accepts an invite. executeUseCase passes the invite id from RequestValues and the repository's
 * token to AgreeUserRequestResponsity.agreeRequest. The Boolean reply is then wrapped in a
 * ResponseValue for the use case callback. A repository failure becomes onError. The flag is
 * forwarded exactly as returned, so a false reply still arrives through onSuccess, and callers
 * must read getAgree to learn the outcome.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.data.source.AgreeUserRequestResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class AgreeUserRequestTask extends BaseTask<AgreeUserRequestResponsity,
        AgreeUserRequestTask.RequestValues,
        AgreeUserRequestTask.ResponseValue> {

    public AgreeUserRequestTask(AgreeUserRequestResponsity tAgreeUserRequestResponsity) {
        super(tAgreeUserRequestResponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The token is read from the repository at call time rather than kept in the task, so a
        // token changed between runs is picked up.
        getReponsity().agreeRequest(requestValues.mInviteId,
                getReponsity().getToken(),
                new CallBack<Boolean>(){

                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(Boolean isAdd) {
                        // Both true and false replies build a ResponseValue and go through
                        // onSuccess.
                        if(isAdd != null){
                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setAgree(isAdd);
                            getUseCaseCallback().onSuccess(responseValue);
                        }
                    }
                });
    }

    /**
     * Carries the id of the invite to accept. The field is public and final, so it is fixed at
     * construction.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public final String mInviteId;

        public RequestValues(@NonNull String mInviteId) {
            this.mInviteId = mInviteId;
        }

        public String getInviteId() {
            return mInviteId;
        }
    }

    /**
     * Holds the Boolean from the repository. The task sets it once before passing the object to
     * onSuccess.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private Boolean isAgree;

        public Boolean getAgree() {
            return isAgree;
        }

        public void setAgree(Boolean agree) {
            isAgree = agree;
        }
    }
}
