/*
 * Logs a user in through the login repository and keeps the stored login flag in step with the
 * result. executeUseCase passes the user and password to login with a CallBack. The InputResult it
 * returns and the server reply each end in onSuccess as a ResponseValue. Every server reply and
 * network failure writes the login flag: true, with the user saved, on a SUCCESS code, and false
 * on any other code or on failure.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.LoginReponsity;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteLoginSource;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * @function 登录的任务处理
 */
public class LoginTask extends BaseTask<LoginReponsity, LoginTask
        .RequestValues, LoginTask.ResponseValue> {

    public LoginTask(LoginReponsity loginReponsity) {
        super(loginReponsity);
    }

    @Override
    protected void executeUseCase(LoginTask.RequestValues requestValues) {
        RemoteLoginSource.InputResult inputResult = getReponsity().login(requestValues.getUser(), requestValues
                .getPswd(), new CallBack<UserInfoResponse>() {
            @Override
            public void onFailure() {
                // The flag is cleared before onError, so listeners that read it see the logged-out
                // state.
                getReponsity().saveLoginStatus(false);
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                // Storing runs before onSuccess so that listeners can read the saved user and
                // flag.
                saveUserBean(response);
                ResponseValue responseValue = new ResponseValue();
                // Every server reply is marked INPUT_NONE_ERROR, even a rejected login; only the
                // response code tells the two apart.
                responseValue.setInputResult(RemoteLoginSource.InputResult.INPUT_NONE_ERROR);
                responseValue.setUserInfoResponse(response);
                getUseCaseCallback().onSuccess(responseValue);
            }



            /**
             * 保存userBean对象
             */
            public void saveUserBean(UserInfoResponse response) {
                if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                    getReponsity().saveUserBean(response.getResult());
                    getReponsity().saveLoginStatus(true);
                } else {
                    // A rejected attempt clears the flag even if it was set before, but the
                    // previously saved user bean is not overwritten here.
                    getReponsity().saveLoginStatus(false);
                }
            }
        });

        // Input errors are sent as a success carrying only inputResult, and the login flag is not
        // touched on this path.
        if (inputResult != RemoteLoginSource.InputResult.INPUT_NONE_ERROR) {
            ResponseValue responseValue = new ResponseValue();
            responseValue.setInputResult(inputResult);
            getUseCaseCallback().onSuccess(responseValue);
        }
    }

    /**
     * Only the user is annotated NonNull; the password may be null and is passed through as it is.
     */
    public static final class RequestValues implements UseCase.RequestValues {


        private final String mUser;
        private final String mPswd;

        public RequestValues(@NonNull String user, String pswd) {
            mUser = user;
            mPswd = pswd;
        }

        public String getUser() {
            return mUser;
        }

        public String getPswd() {
            return mPswd;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private UserInfoResponse userInfoResponse;
        private RemoteLoginSource.InputResult inputResult;

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }

        public RemoteLoginSource.InputResult getInputResult() {
            return inputResult;
        }

        public void setInputResult(RemoteLoginSource.InputResult inputResult) {
            this.inputResult = inputResult;
        }

    }
}
