/*
 * Removes a friend. executeUseCase passes the repository's token and the user id from
 * RequestValues to FriendDeleteResponsity.friendDelete, then wraps a non-null Boolean reply in a
 * ResponseValue for onSuccess. A repository failure reaches the caller as onError. True and false
 * replies both go through onSuccess, so callers must read getDelete to learn whether the removal
 * happened.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.data.source.FriendDeleteResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendDeleteTask extends BaseTask<FriendDeleteResponsity,
        FriendDeleteTask.RequestValues,
        FriendDeleteTask.ResponseValue> {

    public FriendDeleteTask(FriendDeleteResponsity friendDeleteResponsity) {
        super(friendDeleteResponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The token comes first and the user id second here. Both are Strings, so swapping them
        // would still compile.
        getReponsity().friendDelete(getReponsity().getToken(),requestValues.getUserId(),
                new CallBack<Boolean>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(Boolean success) {
                        // Only a non-null reply builds and delivers a ResponseValue.
                        if(success != null){
                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setDelete(success);
                            getUseCaseCallback().onSuccess(responseValue);
                        }
                    }
                });
    }

    /**
     * Carries the id of the friend to remove, fixed at construction.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public final String mUserId;

        public RequestValues(@NonNull String mUserId) {
            this.mUserId = mUserId;
        }

        public String getUserId() {
            return mUserId;
        }
    }

    /**
     * Holds the Boolean returned by the repository and passed to onSuccess.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private Boolean isDelete;

        public Boolean getDelete() {
            return isDelete;
        }

        public void setDelete(Boolean delete) {
            isDelete = delete;
        }
    }
}
