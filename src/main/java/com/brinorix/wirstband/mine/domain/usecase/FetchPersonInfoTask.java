/*
 * Loads the user's profile. executeUseCase first checks for a session token and reports onError,
 * without any network call, if the token is null or empty. Otherwise it calls fetchPersonalInfo. A
 * non-null reply has its result passed to saveUserProfile and is then delivered in a
 * ResponseValue. The save call is therefore made before callers are told of success.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.mine.data.source.FetchPersonInfoReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchPersonInfoTask extends BaseTask<FetchPersonInfoReponsity, FetchPersonInfoTask.RequestValues, FetchPersonInfoTask.ResponseValue> {

    public FetchPersonInfoTask(FetchPersonInfoReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(FetchPersonInfoTask.RequestValues requestValues) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value stops the task here.
        if(TextUtils.isEmpty(getReponsity().getToken())){
            getUseCaseCallback().onError();
            return;
        }
        getReponsity().fetchPersonalInfo(getReponsity().getToken(), new CallBack<UserProfileResponse>() {
            @Override
            public void onResponse(UserProfileResponse response) {
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setUserProfileResponse(response);
                    // saveUserProfile is called before onSuccess, so the save is started before
                    // the callback runs.
                    getReponsity().saveUserProfile(response.getResult());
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
        private String mUserId;

        public RequestValues(@NonNull String userId) {
            mUserId = userId;
        }

        /**
         * Returns the id given to the constructor, unchanged.
         */
        public String getUserId() {
            return mUserId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{
        /**
         * The field is public and also has accessors, so callers may read it either way.
         */
        public UserProfileResponse userProfileResponse;

        public UserProfileResponse getUserProfileResponse() {
            return userProfileResponse;
        }

        public void setUserProfileResponse(UserProfileResponse userProfileResponse) {
            this.userProfileResponse = userProfileResponse;
        }
    }

}
