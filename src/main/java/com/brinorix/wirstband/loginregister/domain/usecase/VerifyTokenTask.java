/*
 * Checks the stored access token with the server and, when it is accepted, saves the returned user
 * again. With no stored token the task fails at once, without a network call. After checkToken,
 * onSuccess fires only when the reply is non-null, has the SUCCESS code and has a user result.
 * Every other outcome, including a transport failure, goes to onError. executeUseCase never reads
 * its request values, so GuidePresenter passes null.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.GuideReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

public class VerifyTokenTask extends BaseTask<GuideReponsity,VerifyTokenTask.RequestValues,VerifyTokenTask.ResponseValue> {


    public VerifyTokenTask(GuideReponsity useCase) {
        super(useCase);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String accessToken = getReponsity().getAccessToken();
        // TextUtils.isEmpty counts both null and zero-length tokens as missing.
        if (TextUtils.isEmpty(accessToken)){
            getUseCaseCallback().onError();
            return;
        }

        getReponsity().checkToken(accessToken, new CallBack<UserInfoResponse>() {
            @Override
            public void onFailure() {
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                if (response!= null && ResponseCode.SUCCESS.getCode().equals(response.getCode())){
                    UserBean userBean = response.getResult();
                    // A success code with no user result still counts as an error, so onSuccess
                    // always hands over a non-null UserBean.
                    if (response.getResult() != null) {
                        getReponsity().saveUserBean(userBean);
                        getUseCaseCallback().onSuccess(new ResponseValue(userBean));
                    } else {
                        getUseCaseCallback().onError();
                    }

                }else {
                    getUseCaseCallback().onError();
                }
            }
        });
    }

    public final static class ResponseValue implements UseCase.ResponseValue {

        private UserBean mUserBean;

        public UserBean getUserBean() {
            return mUserBean;
        }

        public ResponseValue(UserBean userBean) {
            mUserBean = userBean;
        }
    }

    /**
     * Carries nothing, because the token comes from the repository and not from the request.
     */
    public final static class RequestValues implements UseCase.RequestValues {

    }
}
