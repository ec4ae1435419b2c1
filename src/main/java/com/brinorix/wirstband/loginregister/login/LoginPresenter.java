/*
 * Drives the login screen by checking connectivity, running the login use cases through the shared
 * UseCaseHandler, and turning their results into page calls. initContext stores the context and
 * fetches the three tasks from TaskFactory. setPage then stores the page and at once asks for the
 * last logged-in account, so initContext must have run before setPage, and both before login or
 * thirdLogin. Each login shows a loading dialog and hides it in both callbacks. It opens the main
 * activity only when the server code equals ResponseCode.SUCCESS; otherwise it shows the message
 * for that code.
 */
package com.brinorix.wirstband.loginregister.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteLoginSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteLoginSource.InputResult;
import com.brinorix.wirstband.loginregister.domain.usecase.LastLoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.LoginTask;
import com.brinorix.wirstband.loginregister.domain.usecase.ThirdLoginTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * Registers the class with ARouter under this path so callers can obtain it by route.
 */
@Route(
        path = "/presenter/login"
)

public class LoginPresenter extends BasePresenter implements ILoginPresenter {

    private ILoginPage loginPage;
    private LoginTask mLoginTask;
    private LastLoginTask mLastLoginTask;
    private ThirdLoginTask mThirdLoginTask;

    /**
     * Used for connectivity checks and string lookups; set only in initContext.
     */
    private Context context;

    @Override
    public void login(String username, String psw) {
        // When offline, only a message is shown: no loading dialog appears and no task runs.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            loginPage.showMessage(context.getString(R.string.net_unuse));
        } else {
            loginPage.showLoadingDialog();
            UseCaseHandler.getInstance().execute(mLoginTask, new LoginTask.RequestValues(username, psw), new UseCase.UseCaseCallback<LoginTask.ResponseValue>() {
                @Override
                public void onSuccess(LoginTask.ResponseValue response) {
                    loginPage.hideLoadingDialog();
                    RemoteLoginSource.InputResult inputResult = response.getInputResult();
                    UserInfoResponse userInfoResponse = response.getUserInfoResponse();

                    // Input problems reported by the task come first, and the server code is read
                    // only when the input passed; for example a malformed email yields
                    // INPUT_EMAIL_NOT_CORRECT and the email hint without the response code being
                    // looked at.
                    if (InputResult.INPUT_NONE_ERROR == inputResult) {
                        if (response != null && userInfoResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                            loginPage.hideLoadingDialog();
                            loginPage.gotoMainActivity();
                        } else {
                            // A non-success code is turned into text by ResponseCode.getMsg, and
                            // the page stays on login.
                            loginPage.showMessage(ResponseCode.getMsg(context, userInfoResponse.getCode()));
                        }
                    } else if (InputResult.INPUT_EMAIL_NOT_CORRECT == inputResult) {
                        loginPage.showMessage(context.getString(R.string.please_input_correct_email));
                    } else if (InputResult.INPUT_PWD_NULL == inputResult) {
                        loginPage.showMessage(context.getString(R.string.please_input_check_password));
                    }
                }

                @Override
                public void onError() {
                    // On failure only the dialog is dismissed; no message is shown to the user.
                    loginPage.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as login, but the task gets the open id and type and no input result is read, so
     * the response code alone decides the outcome.
     */
    @Override
    public void thirdLogin(String openId, String openType) {
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            loginPage.showMessage(context.getString(R.string.net_unuse));
        } else {
            loginPage.showLoadingDialog();
            UseCaseHandler.getInstance().execute(mThirdLoginTask, new ThirdLoginTask.RequestValues(openId, openType), new UseCase.UseCaseCallback<ThirdLoginTask.ResponseValue>() {
                @Override
                public void onSuccess(ThirdLoginTask.ResponseValue response) {
                    loginPage.hideLoadingDialog();
                    UserInfoResponse userInfoResponse = response.getUserInfoResponse();

                    if (response != null && userInfoResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                        loginPage.hideLoadingDialog();
                        loginPage.gotoMainActivity();
                    } else {
                        loginPage.showMessage(ResponseCode.getMsg(context, userInfoResponse.getCode()));
                    }


                }

                @Override
                public void onError() {
                    loginPage.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * The page must be stored before showLastLogin runs, because the last-login callback writes to
     * loginPage.
     */
    @Override
    public void setPage(ILoginPage page) {
        this.loginPage = page;
        showLastLogin();
    }

    /**
     * Prefills the account from the user LastLoginTask returns, passing null request values; email
     * wins over mobile, so a user with an empty email and a mobile set shows the mobile, while no
     * user or neither field shows nothing, and errors are ignored.
     */
    private void showLastLogin() {
        UseCaseHandler.getInstance().execute(mLastLoginTask, null, new UseCase.UseCaseCallback<LastLoginTask.ResponseValue>() {
            @Override
            public void onSuccess(LastLoginTask.ResponseValue response) {
                UserBean userBean = response.getUserBean();
                if (userBean != null && !TextUtils.isEmpty(userBean.getEmail())) {
                    loginPage.showLastAccount(userBean.getEmail());
                } else if (userBean != null && !TextUtils.isEmpty(userBean.getMobile())) {
                    loginPage.showLastAccount(userBean.getMobile());
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Must run before setPage, since showLastLogin runs the task fetched here.
     */
    @Override
    protected void initContext(Context context) {
        this.context = context;
        mLoginTask = TaskFactory.getLoginTask();
        mLastLoginTask = TaskFactory.getLastLoginTask();
        mThirdLoginTask = TaskFactory.getThirdLoginTask();
    }
}
