/*
 * Resets a forgotten password through the forget-password repository and reports the outcome to
 * the use case callback. executeUseCase passes the user, the new password, the user type and the
 * check code to resetPassword along with a CallBack. The InputResult returned at once and the
 * later server reply each become a ResponseValue sent through onSuccess; only a network failure
 * reaches onError. Unlike the login and register tasks, this task stores nothing locally.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.ForgetPasswordReponsity;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteForgetPassWordSource;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * @function 忘记密码任务处理
 */
public class ForgetPasswordTask extends BaseTask<ForgetPasswordReponsity, ForgetPasswordTask
        .RequestValues, ForgetPasswordTask.ResponseValue> {
    public ForgetPasswordTask(@NonNull ForgetPasswordReponsity resetPasswordReponsity) {
        super(resetPasswordReponsity);
    }

    @Override
    protected void executeUseCase(ForgetPasswordTask.RequestValues requestValues) {
        // resetPassword returns its input check result directly, while the CallBack carries the
        // server's answer separately.
        RemoteForgetPassWordSource.InputResult inputResult = getReponsity().resetPassword(requestValues.getUser(),
                requestValues.getPswd(),
                requestValues.getUserType(), requestValues.getCheckCode(), new CallBack<UserInfoResponse>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(UserInfoResponse response) {
                        ForgetPasswordTask.ResponseValue responseValue = new ForgetPasswordTask.ResponseValue();
                        // Any server reply is tagged INPUT_NONE_ERROR, so whether the reset
                        // succeeded must be read from the response itself.
                        responseValue.setInputResult(RemoteForgetPassWordSource.InputResult.INPUT_NONE_ERROR);
                        responseValue.setUserInfoResponse(response);
                        getUseCaseCallback().onSuccess(responseValue);
                    }
                });

        // Input errors go out through onSuccess with only inputResult set, so getUserInfoResponse
        // is null for them.
        if (inputResult != RemoteForgetPassWordSource.InputResult.INPUT_NONE_ERROR) {
            ResponseValue responseValue = new ResponseValue();
            responseValue.setInputResult(inputResult);
            getUseCaseCallback().onSuccess(responseValue);
        }
    }

    /**
     * All four values are final and fixed at construction; userType is a primitive int and has no
     * null state.
     */
    public static final class RequestValues implements UseCase.RequestValues {


        private final String mUser;
        private final String mPswd;
        private final String checkCode;

        public String getCheckCode() {
            return checkCode;
        }

        public int getUserType() {
            return mUserType;
        }

        private final int mUserType;

        public RequestValues(@NonNull String user, @NonNull String pswd, @NonNull int userType,
                             @NonNull String checkCode) {
            mUser = user;
            mPswd = pswd;
            mUserType = userType;
            this.checkCode = checkCode;
        }

        public String getUser() {
            return mUser;
        }

        public String getPswd() {
            return mPswd;
        }
    }

    /**
     * inputResult is set on every path, but userInfoResponse only when the server replied.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private RemoteForgetPassWordSource.InputResult inputResult;
        private UserInfoResponse userInfoResponse;

        public RemoteForgetPassWordSource.InputResult getInputResult() {
            return inputResult;
        }

        public void setInputResult(RemoteForgetPassWordSource.InputResult inputResult) {
            this.inputResult = inputResult;
        }

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }
    }
}
