/*
 * Declares the value types for the profile-completion use case that runs against the info-perfect
 * repository. The request wraps a single UserBean and the response a UserInfoResponse. The request
 * is filled once in its constructor and has no setter, while the response is filled through its
 * setter.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.InfoPerfectReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * @function 信息完善的任务处理
 */
public class InfoPerfectTask extends BaseTask<InfoPerfectReponsity, InfoPerfectTask
        .RequestValues, InfoPerfectTask.ResponseValue> {

    public InfoPerfectTask(InfoPerfectReponsity infoPerfectReponsity) {
        super(infoPerfectReponsity);
    }

    @Override
    protected void executeUseCase(InfoPerfectTask.RequestValues requestValues) {
    }


    /**
     * The UserBean is kept by reference, so later changes to that object show through getUserBean.
     */
    public static final class RequestValues implements UseCase.RequestValues {


        private UserBean userBean;
        public RequestValues(@NonNull UserBean userBean) {
            this.userBean = userBean;
        }

        public UserBean getUserBean() {
            return userBean;
        }
    }

    /**
     * userInfoResponse stays null until setUserInfoResponse is called.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private UserInfoResponse userInfoResponse;

        public UserInfoResponse getUserInfoResponse() {
            return userInfoResponse;
        }

        public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
            this.userInfoResponse = userInfoResponse;
        }
    }

}
