/*
 * Runs email registration through the register repository and reports the outcome to the use case
 * callback. executeUseCase hands the email and both passwords to emailRegister together with a
 * CallBack. The InputResult the repository returns and the later server reply both end in
 * onSuccess, each wrapped as a ResponseValue; only a network failure reaches onError. When a
 * server reply's code equals SUCCESS, the user and a logged-in flag are stored before listeners
 * are told.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.RegisterReponsity;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * @function邮箱注册
 */
public class EmailRegisterTask extends BaseTask<RegisterReponsity, EmailRegisterTask
        .RequestValues, EmailRegisterTask.ResponseValue> {

    public EmailRegisterTask(RegisterReponsity registerReponsity) {
        super(registerReponsity);
    }


    @Override
    protected void executeUseCase(EmailRegisterTask.RequestValues requestValues) {
        // emailRegister returns an input check result at once, while the CallBack fires later with
        // the server reply, so the two paths are handled separately.
        RemoteRegisterSource.InputResult inputResult = getReponsity().emailRegister(requestValues.getEmail(),
                requestValues.getPwd(), requestValues.getConfirmPwd(), new CallBack<UserInfoResponse>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(UserInfoResponse response) {
                        // The user and login flag are stored before onSuccess, so listeners can read
                        // them. Storing happens only when the server code equals SUCCESS.
                        saveUserBean(response);
                        ResponseValue responseValue = new ResponseValue();
                        // A server reply is always tagged INPUT_NONE_ERROR, even when its code is
                        // not SUCCESS, so listeners must read the response code to tell acceptance
                        // from rejection.
                        responseValue.setInputResult(RemoteRegisterSource.InputResult.INPUT_NONE_ERROR);
                        responseValue.setUserInfoResponse(response);
                        getUseCaseCallback().onSuccess(responseValue);
                    }

                    /**
                     * 保存userBean对象
                     */
                    public void saveUserBean(UserInfoResponse response) {
                        // The constant's code sits on the left, so a null code in the response
                        // compares as unequal instead of throwing. Unlike login, a non-SUCCESS
                        // code here leaves the stored login flag as it was.
                        if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                            getReponsity().saveUserBean(response.getResult());
                            getReponsity().saveLoginStatus(true);
                        }
                    }
                });

        // An input problem is reported through onSuccess, not onError, and no user info is set, so
        // listeners should check getInputResult before getUserInfoResponse, which is null in this
        // case.
        if (inputResult != RemoteRegisterSource.InputResult.INPUT_NONE_ERROR) {
            ResponseValue responseValue = new ResponseValue();
            responseValue.setInputResult(inputResult);
            getUseCaseCallback().onSuccess(responseValue);
        }
    }

    /**
     * Holds the raw form input; confirmPwd is passed to the repository unchanged, next to pwd.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private String email;
        private String pwd;
        private String confirmPwd;

        public RequestValues(String email, String pwd, String confirmPwd) {
            this.email = email;
            this.pwd = pwd;
            this.confirmPwd = confirmPwd;
        }

        public String getEmail() {
            return email;
        }

        public String getPwd() {
            return pwd;
        }

        public String getConfirmPwd() {
            return confirmPwd;
        }
    }

    /**
     * inputResult is set on every path, but userInfoResponse only when the server answered.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private UserInfoResponse userInfoResponse;
        private RemoteRegisterSource.InputResult inputResult;

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }

        public RemoteRegisterSource.InputResult getInputResult() {
            return inputResult;
        }

        public void setInputResult(RemoteRegisterSource.InputResult inputResult) {
            this.inputResult = inputResult;
        }
    }
}
