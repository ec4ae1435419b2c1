/*
 * Runs an external-account login as a use case. executeUseCase passes the open id and open type
 * from RequestValues to the repository's thirdPartyLogin, which returns a UserInfoResponse through
 * a CallBack. A non-null reply is wrapped in a ResponseValue for onSuccess. A null reply or a
 * transport failure goes to onError. No token is read from the repository before the call.
 */
package com.brinorix.wirstband.mine.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.mine.data.source.ThirdPartyLoginReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class ThirdPartyLoginTask extends BaseTask<ThirdPartyLoginReponsity, ThirdPartyLoginTask.RequestValues, ThirdPartyLoginTask.ResponseValue> {
    public ThirdPartyLoginTask(ThirdPartyLoginReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
         // The open id is passed on as received; this task does no encoding of its own before
         // handing it to the repository.
         getReponsity().thirdPartyLogin(requestValues.getmOpenID(), requestValues.getmOpenType(), new CallBack<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                // A null body is reported through onError. The result is not saved to
                // the repository here.
                if(response != null){
                    ResponseValue responseValue = new ResponseValue();
                    responseValue.setUserInfoResponse(response);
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
        private String mOpenID;
        private String mOpenType;

        /**
         * The id comes before the type, both here and in the repository call, so swapping the
         * arguments would send the type as the id.
         */
        public RequestValues(@NonNull String openID, @NonNull String openType) {
            mOpenID = openID;
            mOpenType = openType;
        }

        public String getmOpenType() {
            return mOpenType;
        }

        public String getmOpenID() {
            return mOpenID;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue{
        /**
         * The reply is stored whole, so the caller can take the user data from it.
         */
        private UserInfoResponse userInfoResponse;

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }
    }
}
