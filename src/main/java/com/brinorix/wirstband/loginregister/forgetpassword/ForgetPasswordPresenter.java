/*
 * Drives the forgot-password page: it sends a verification code, submits a password reset and
 * reports each outcome back through the page. initContext must run before either action, because
 * it stores the context and creates both tasks from TaskFactory. setPage must supply the page that
 * receives every message. Both actions stop early with a network-unavailable message when there is
 * no connection. The reset shows a loading dialog, runs ForgetPasswordTask through UseCaseHandler,
 * then maps the input check and the server code onto page messages and navigation.
 */
package com.brinorix.wirstband.loginregister.forgetpassword;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteForgetPassWordSource;
import com.brinorix.wirstband.loginregister.domain.usecase.ForgetPasswordTask;
import com.brinorix.wirstband.loginregister.domain.usecase.SendCodeTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * Lets ARouter find this presenter by its path string.
 */
@Route(path = "/presenter/forgetpassword")
public class ForgetPasswordPresenter extends BasePresenter implements IForgetPasswordPresenter {

    /**
     * Set by setPage; every callback below uses it, so it must be set before any request starts.
     */
    private IForgetPasswordPage mIBasePage;
    private Context context;
    private ForgetPasswordTask mForgetPasswordTask;
    private SendCodeTask mSendCodeTask;

    @Override
    public void setPage(IForgetPasswordPage page) {
        mIBasePage = page;
    }

    @Override
    protected void initContext(Context context) {
        this.context = context;
        mForgetPasswordTask = TaskFactory.getForgetPasswordTask();
        mSendCodeTask = TaskFactory.getSendCodeTask();
    }

    @Override
    public void forgetPassword(String username, String psw, int userType, String checkCode) {
        // The check comes before the loading dialog, so an offline attempt never leaves a spinner
        // on screen.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            mIBasePage.showMessage(context.getString(R.string.net_unuse));
            return;
        }

        mIBasePage.showLoadingDialog();

        UseCaseHandler.getInstance().execute(mForgetPasswordTask, new ForgetPasswordTask.RequestValues(username, psw, userType, checkCode), new UseCase.UseCaseCallback<ForgetPasswordTask.ResponseValue>() {

            @Override
            public void onSuccess(ForgetPasswordTask.ResponseValue response) {
                // Only the INPUT_NONE_ERROR branch reads the server reply; the other two results
                // become local input messages.
                RemoteForgetPassWordSource.InputResult inputResult = response.getInputResult();
                UserInfoResponse userInfoResponse = response.getUserInfoResponse();
                if (inputResult == RemoteForgetPassWordSource.InputResult.INPUT_NONE_ERROR) {
                    mIBasePage.hideLoadingDialog();
                    // SUCCESS leads back to login. Any other code, ERROR1049 included, shows the
                    // text ResponseCode.getMsg gives for that code.
                    if (userInfoResponse.getCode().equals(ResponseCode.SUCCESS.getCode())){
                        mIBasePage.showMessage(context.getString(R.string.yf_reset_password_success));
                        mIBasePage.gotoLoginActivity();
                    }else if (userInfoResponse.getCode().equals(ResponseCode.ERROR1049.getCode())){
                        mIBasePage.showMessage(ResponseCode.getMsg(context, userInfoResponse.getCode()));
                    }else {
                        mIBasePage.showMessage(ResponseCode.getMsg(context, userInfoResponse.getCode()));
                    }

                } else if (inputResult == RemoteForgetPassWordSource.InputResult.INPUT_EMAIL_NOT_CORRECT) {
                    mIBasePage.hideLoadingDialog();
                    mIBasePage.showMessage(context.getString(R.string.please_input_correct_email));
                } else if (inputResult == RemoteForgetPassWordSource.InputResult.INPUT_PWD_NULL) {
                    mIBasePage.hideLoadingDialog();
                    mIBasePage.showMessage(context.getString(R.string.please_input_check_password));
                }
            }

            @Override
            public void onError() {
                // The dialog is hidden here too, because onSuccess does not run on this path.
                mIBasePage.showMessage(context.getString(R.string.yf_reset_password_failed));
                mIBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public void sendVerificatio(String sendAddress, int type) {
        if (!NetWorkUtil.isNetWorkConnected(context)){
            mIBasePage.showMessage(context.getString(R.string.net_unuse));
            return;
        }
        Log.d("thtest","sendVerificatio ");
        // Unlike forgetPassword, no loading dialog is shown; the page starts its resend countdown
        // only once the send succeeds.
        UseCaseHandler.getInstance().execute(mSendCodeTask, new SendCodeTask.RequestValues(sendAddress,type), new UseCase.UseCaseCallback<SendCodeTask.ResponseValue>() {
            @Override
            public void onSuccess(SendCodeTask.ResponseValue response) {
                // A null response leaves the page unchanged, with no countdown and no message.
                if (response != null){
                    mIBasePage.startCountTime();
                    mIBasePage.showMessage(context.getString(R.string.send_code));
                }
            }

            @Override
            public void onError() {
                mIBasePage.showMessage(context.getString(R.string.send_code_faild));
            }
        });
    }


}
