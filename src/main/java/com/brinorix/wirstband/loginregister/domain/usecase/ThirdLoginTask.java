/*
 * Runs a third-party login: executeUseCase passes the open id and open type to the repository's
 * ThirdLogin call and answers through the use-case callback. A transport failure goes to onError.
 * Any reply, whatever its code, goes to onSuccess wrapped in a ResponseValue, after saveUserBean
 * has stored the user when the code is SUCCESS. Callers must therefore check the code themselves,
 * since onSuccess does not by itself mean the login was accepted.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.ThirdLoginReponsity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class ThirdLoginTask extends BaseTask<ThirdLoginReponsity, ThirdLoginTask.RequestValues, ThirdLoginTask.ResponseValue> {


    public ThirdLoginTask(ThirdLoginReponsity useCase) {
        super(useCase);
    }

    @Override
    protected void executeUseCase(ThirdLoginTask.RequestValues requestValues) {
        getReponsity().ThirdLogin(requestValues.getOpenId(), requestValues.getOpenType(), new CallBack<UserInfoResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                // Saving runs before the callback fires, so a listener that reads the stored user
                // in onSuccess already sees the new state.
                saveUserBean(response);
                ThirdLoginTask.ResponseValue responseValue = new ThirdLoginTask.ResponseValue();
                responseValue.setUserInfoResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
            }

            // Only a SUCCESS code stores the result and marks the user as logged in, as LoginTask
            // does. Any other code leaves the stored user as it was.
            public void saveUserBean(UserInfoResponse response) {
                // equals is called on the constant, so a null code fails the check instead of
                // throwing.
                if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                    getReponsity().saveUserBean(response.getResult());
                    getReponsity().saveLoginStatus(true);
                }
            }
        });

    }

    /**
     * Holds the raw server reply, including replies with non-success codes.
     */
    public final static class ResponseValue implements UseCase.ResponseValue {
        private UserInfoResponse userInfoResponse;

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }
    }

    /**
     * The two identifiers go straight to ThirdLogin; neither is checked for null or empty here.
     */
    public final static class RequestValues implements UseCase.RequestValues {

        private String openId;
        private String openType;

        public RequestValues(String openId, String openType) {
            this.openId = openId;
            this.openType = openType;
        }

        public String getOpenId() {
            return openId;
        }

        public String getOpenType() {
            return openType;
        }

    }
}
