/*
 * Adds a friend through FriendAddResponsity. executeUseCase sends the target user id from
 * RequestValues, together with the repository's token, and turns the Boolean reply into the use
 * case outcome. A true reply becomes a ResponseValue delivered by onSuccess. A false reply and a
 * repository failure both become onError.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.rank.data.source.FriendAddResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FriendAddTask extends BaseTask<FriendAddResponsity,
        FriendAddTask.RequestValues,
        FriendAddTask.ResponseValue> {

    public FriendAddTask(FriendAddResponsity tFriendAddResponsity) {
        super(tFriendAddResponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // The user id comes first and the token second in this call. Keep that order when editing,
        // because both arguments are Strings and swapping them would still compile.
        getReponsity().friendAdd(requestValues.mUserId,
                getReponsity().getToken(),
                new CallBack<Boolean>(){
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(Boolean success) {
                        // Only true counts as success, so ResponseValue.getAdd returns true
                        // whenever a caller receives it.
                        if(success){
                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setAdd(success);
                            getUseCaseCallback().onSuccess(responseValue);
                        }else {
                            getUseCaseCallback().onError();
                        }
                    }
                });
    }

    /**
     * Carries the id of the user to add. The field is public and final, so it is fixed once the
     * object is built.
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
     * Holds the add result that is handed to onSuccess.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private Boolean isAdd;

        public Boolean getAdd() {
            return isAdd;
        }

        public void setAdd(Boolean add) {
            isAdd = add;
        }
    }
}
