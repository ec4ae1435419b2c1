/*
 * Drives the register screen; each action checks connectivity, then runs a task from TaskFactory
 * through the shared UseCaseHandler and maps the result onto page calls. initContext stores the
 * context and creates the three tasks, and setPage stores the page; both must have run before any
 * action, since every path reads them. Both register flows share one shape. The task reports input
 * problems as an InputResult, which getMessage turns into text. Only when the input passed is the
 * server code checked, and success leads to the info-perfect activity.
 */
package com.brinorix.wirstband.loginregister.register;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource;
import com.brinorix.wirstband.loginregister.data.source.remote.RemoteRegisterSource.InputResult;
import com.brinorix.wirstband.loginregister.domain.usecase.EmailRegisterTask;
import com.brinorix.wirstband.loginregister.domain.usecase.PhoneRegisterTask;
import com.brinorix.wirstband.loginregister.domain.usecase.SendCodeTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.UserInfoResponse;

/**
 * Registers the class with ARouter under this path for route-based lookup.
 */
@Route(
        path = "/presenter/register"
)

public class RegisterPresenter extends BasePresenter implements IRegisterPresenter {


    private IRegisterPage mRegisterPage;
    private EmailRegisterTask mEmailRegisterTask;
    private SendCodeTask mSendCodeTask;
    private PhoneRegisterTask mPhoneRegisterTask;

    /**
     * Set once in initContext; used for connectivity checks and every string lookup.
     */
    private Context mContext;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mEmailRegisterTask = TaskFactory.getEmailRegisterTask();
        mPhoneRegisterTask = TaskFactory.getPhoneRegisterTask();
        mSendCodeTask = TaskFactory.getSendCodeTask();
    }

    /**
     * Unlike the login presenter, setting the page starts no task.
     */
    @Override
    public void setPage(IRegisterPage page) {
        mRegisterPage = page;
    }

    /**
     * Passes the raw email and both passwords on; the presenter does no field checks itself and
     * relies on the task's input result.
     */
    @Override
    public void emailRegister(String email, String psw, String confirmPwd) {

        // When offline, the page gets the net_unuse message, and no dialog is shown and no task
        // runs.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            mRegisterPage.showMessage(mContext.getString(R.string.net_unuse));
        } else {
            mRegisterPage.showLoadingDialog();
            EmailRegisterTask.RequestValues requestValues = new EmailRegisterTask.RequestValues(email, psw,confirmPwd);
            UseCaseHandler.getInstance().execute(mEmailRegisterTask, requestValues, new UseCase.UseCaseCallback<EmailRegisterTask.ResponseValue>() {
                @Override
                public void onSuccess(EmailRegisterTask.ResponseValue response) {
                    mRegisterPage.hideLoadingDialog();
                    RemoteRegisterSource.InputResult inputResult = response.getInputResult();
                    UserInfoResponse userInfoResponse = response.getUserInfoResponse();
                    // The server code matters only once the input passed; for example, mismatched
                    // passwords yield INPUT_PWD_NOT_SAME and the R.string.pwd_not_same message
                    // without the code being read.
                    if (InputResult.INPUT_NONE_ERROR == inputResult) {
                        if (response != null && userInfoResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                            mRegisterPage.hideLoadingDialog();
                            mRegisterPage.gotoInfoPerfectActivity();
                        } else {
                            mRegisterPage.hideLoadingDialog();
                            // A non-success server code is turned into user text by
                            // ResponseCode.getMsg.
                            mRegisterPage.showMessage(ResponseCode.getMsg(mContext, userInfoResponse.getCode()));
                        }
                    } else {
                        mRegisterPage.hideLoadingDialog();
                        mRegisterPage.showMessage(getMessage(inputResult));
                    }
                }

                @Override
                public void onError() {
                    // Failure only dismisses the dialog; no message is shown.
                    mRegisterPage.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Maps an input-check result to its hint by testing five cases in turn; a result matching none
     * of them, including INPUT_NONE_ERROR, keeps the initial empty message.
     */
    private String getMessage(InputResult inputResult) {
        String msg = "";
        if (InputResult.INPUT_EMAIL_NOT_CORRECT == inputResult) {
            msg = mContext.getString(R.string.please_input_correct_email);
        } else if (InputResult.INPUT_PWD_NULL == inputResult) {
            msg = mContext.getString(R.string.please_input_check_password);
        } else if (InputResult.INPUT_PWD_TOO_LONG == inputResult) {
            msg = mContext.getString(R.string.pwd_to_long);
        } else if (InputResult.INPUT_PWD_TOO_SHORT == inputResult) {
            msg = mContext.getString(R.string.pwd_to_short);
        } else if (InputResult.INPUT_PWD_NOT_SAME == inputResult) {
            msg = mContext.getString(R.string.pwd_not_same);
        }

        return msg;
    }

    /**
     * Same flow as emailRegister with the verification code added; because getMessage is shared,
     * the email-format hint can appear here too if the task reports that result.
     */
    @Override
    public void phoneRegister(String phone, String verifyCode, String psw, String confirmPwd) {

        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            mRegisterPage.showMessage(mContext.getString(R.string.net_unuse));
        } else {
            mRegisterPage.showLoadingDialog();
            PhoneRegisterTask.RequestValues requestValues = new PhoneRegisterTask.RequestValues(phone, verifyCode, psw,confirmPwd);
            UseCaseHandler.getInstance().execute(mPhoneRegisterTask, requestValues, new UseCase.UseCaseCallback<PhoneRegisterTask.ResponseValue>() {
                @Override
                public void onSuccess(PhoneRegisterTask.ResponseValue response) {
                    mRegisterPage.hideLoadingDialog();
                    RemoteRegisterSource.InputResult inputResult = response.getInputResult();
                    UserInfoResponse userInfoResponse = response.getUserInfoResponse();
                    if (InputResult.INPUT_NONE_ERROR == inputResult) {
                        if (response != null && userInfoResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                            mRegisterPage.hideLoadingDialog();
                            mRegisterPage.gotoInfoPerfectActivity();
                        } else {
                            mRegisterPage.hideLoadingDialog();
                            mRegisterPage.showMessage(ResponseCode.getMsg(mContext, userInfoResponse.getCode()));
                        }
                    } else {
                        mRegisterPage.hideLoadingDialog();
                        mRegisterPage.showMessage(getMessage(inputResult));
                    }
                }

                @Override
                public void onError() {
                    mRegisterPage.hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Requests a verification code for the address, and type is passed through unchanged to
     * SendCodeTask; unlike the register flows, no loading dialog is shown.
     */
    @Override
    public void sendCode(String sendAddress, int type) {
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            mRegisterPage.showMessage(mContext.getString(R.string.net_unuse));
        } else {
            UseCaseHandler.getInstance().execute(mSendCodeTask, new SendCodeTask.RequestValues(sendAddress, type), new UseCase.UseCaseCallback<SendCodeTask.ResponseValue>() {
                @Override
                public void onSuccess(SendCodeTask.ResponseValue response) {
                    // A null response counts as neither success nor failure: no countdown starts
                    // and no message appears.
                    if (response != null ) {
                        mRegisterPage.startCountTime();
                        mRegisterPage.showMessage(mContext.getString(R.string.send_code));
                    }
                }

                @Override
                public void onError() {
                    // Any task error shows the send-failed message and starts no countdown.
                    mRegisterPage.showMessage(mContext.getString(R.string.send_code_faild));
                }
            });
        }
    }
}
