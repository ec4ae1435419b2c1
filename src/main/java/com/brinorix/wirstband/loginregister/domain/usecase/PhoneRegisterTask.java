/*
 * Registers an account by phone number and verification code through the register repository,
 * reporting to the use case callback. executeUseCase hands the phone, the code and both passwords
 * to phoneRegister with a CallBack. The InputResult it returns and the server reply each become a
 * ResponseValue sent through onSuccess; only a network failure calls onError. A server reply whose
 * code equals SUCCESS stores the user and sets the login flag before listeners run, while other
 * codes store nothing and leave the flag alone.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.RegisterReponsity;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * @function手机号注册
 */
public class PhoneRegisterTask extends BaseTask<RegisterReponsity, PhoneRegisterTask
        .RequestValues, PhoneRegisterTask.ResponseValue> {

    public PhoneRegisterTask(RegisterReponsity registerReponsity) {
        super(registerReponsity);
    }


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The return value is the repository's input check, available before any server reply;
        // both results go to the same use case callback.
        RemoteRegisterSource.InputResult inputResult = getReponsity().phoneRegister(requestValues.getPhone(), requestValues.getVerifyCode(),
                requestValues.getPwd(), requestValues.getConfirmPwd(), new CallBack<UserInfoResponse>() {
                    @Override
                    public void onFailure() {
                        getUseCaseCallback().onError();
                    }

                    @Override
                    public void onResponse(UserInfoResponse response) {
                        // The user and login flag are stored before onSuccess, so listeners can read
                        // them.
                        saveUserBean(response);
                        ResponseValue responseValue = new ResponseValue();
                        // INPUT_NONE_ERROR marks only that the server answered. A rejected
                        // registration still arrives here, so listeners must check the response
                        // code.
                        responseValue.setInputResult(RemoteRegisterSource.InputResult.INPUT_NONE_ERROR);
                        responseValue.setUserInfoResponse(response);
                        getUseCaseCallback().onSuccess(responseValue);
                    }

                    /**
                     * 保存userBean对象
                     */
                    public void saveUserBean(UserInfoResponse response) {
                        // The constant sits on the left, so a null response code counts as not
                        // SUCCESS rather than throwing.
                        if (ResponseCode.SUCCESS.getCode().equals(response.getCode())) {
                            getReponsity().saveUserBean(response.getResult());
                            getReponsity().saveLoginStatus(true);
                        }
                    }
                });

        // An input problem goes out as a success with only inputResult set. getUserInfoResponse is
        // null then, so read getInputResult first.
        if (inputResult != RemoteRegisterSource.InputResult.INPUT_NONE_ERROR) {
            ResponseValue responseValue = new ResponseValue();
            responseValue.setInputResult(inputResult);
            getUseCaseCallback().onSuccess(responseValue);
        }
    }

    /**
     * Fields are set once in the constructor, and verifyCode travels with the passwords to
     * phoneRegister unchanged.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private String phone;
        private String verifyCode;
        private String pwd;
        private String confirmPwd;

        public RequestValues(@NonNull String phone, @NonNull final String verifyCode, @NonNull String pwd,
                             String confirmPwd) {
            this.phone = phone;
            this.verifyCode = verifyCode;
            this.pwd = pwd;
            this.confirmPwd = confirmPwd;
        }

        public String getPhone() {
            return phone;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public String getPwd() {
            return pwd;
        }

        public String getConfirmPwd() {
            return confirmPwd;
        }
    }

    /**
     * inputResult is set on every path, but userInfoResponse only when the server replied.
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
