/*
 * Loads a user's profile. executeUseCase first checks that the repository holds a token. It then
 * asks FetchCareerInfoResponsity for the profile of the user id in RequestValues and delivers the
 * profile wrapped in a ResponseValue. There are four outcomes: a missing token, a repository
 * failure and a null profile each end in onError, and only a non-null profile reaches onSuccess.
 */
package com.brinorix.wirstband.rank.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.beans.UserProfileResponse;
import com.brinorix.wirstband.rank.data.source.FetchCareerInfoResponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;

public class FetchCareerInfoTask extends BaseTask<FetchCareerInfoResponsity, FetchCareerInfoTask.RequestValues
        , FetchCareerInfoTask.ResponseValue> {

    public FetchCareerInfoTask(FetchCareerInfoResponsity tFetchCareerInfoResponsity) {
        super(tFetchCareerInfoResponsity);
    }

    @Override
    protected void executeUseCase(final FetchCareerInfoTask.RequestValues requestValues) {
        // TextUtils.isEmpty treats both a null token and an empty token as missing. In that case
        // no request is made and the caller gets onError straight away.
        if(TextUtils.isEmpty(getReponsity().getToken())){
            getUseCaseCallback().onError();
        }else {
            // The repository receives the token first, then the user id, then the callback that
            // maps its reply.
            getReponsity().FetchCareerInfo(getReponsity().getToken(), requestValues.getUserId(), new CallBack<UserProfileResponse>() {
                @Override
                public void onFailure() {
                    getUseCaseCallback().onError();
                }

                @Override
                public void onResponse(UserProfileResponse userProfileResponse) {
                    // A null profile is reported as an error rather than as an empty success, so
                    // onSuccess always carries a profile.
                    if (userProfileResponse != null) {
                        FetchCareerInfoTask.ResponseValue responseValue = new FetchCareerInfoTask.ResponseValue();
                        responseValue.setUserProfileResponse(userProfileResponse);
                        getUseCaseCallback().onSuccess(responseValue);
                    } else {
                        getUseCaseCallback().onError();
                    }
                }
            });
        }
    }

    /**
     * Holds the id of the user whose profile is requested. It is set only by the constructor.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private String mUserId;

        public RequestValues(@NonNull String userId) {
            this.mUserId = userId;
        }

        public String getUserId() {
            return mUserId;
        }
    }

    /**
     * Wraps the fetched profile, which is reachable both through the public field and through the
     * getter and setter.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        public UserProfileResponse userProfileResponse;

        public UserProfileResponse getUserProfileResponse() {
            return userProfileResponse;
        }

        public void setUserProfileResponse(UserProfileResponse userProfileResponse) {
            this.userProfileResponse = userProfileResponse;
        }
    }
}
