/*
 * Loads the last stored user from the login repository and hands it straight back. executeUseCase
 * takes no input, calls getUserBean once and passes the result to onSuccess.
 */
package com.brinorix.wirstband.loginregister.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.loginregister.data.source.LoginReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * @function 最后的登录账户信息的加载
 */
public class LastLoginTask extends BaseTask<LoginReponsity, LastLoginTask
        .RequestValues, LastLoginTask.ResponseValue> {
    public LastLoginTask(LoginReponsity loginReponsity) {
        super(loginReponsity);
    }

    @Override
    protected void executeUseCase(LastLoginTask.RequestValues requestValues) {
        // There is no error path: whatever getUserBean returns, null included, is wrapped and sent
        // as a success, so callers must null-check the bean.
        getUseCaseCallback().onSuccess(new ResponseValue(getReponsity().getUserBean()));
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private UserBean userBean;

        public UserBean getUserBean() {
            return userBean;
        }

        public ResponseValue(UserBean userBean) {
            this.userBean = userBean;
        }
    }
}
