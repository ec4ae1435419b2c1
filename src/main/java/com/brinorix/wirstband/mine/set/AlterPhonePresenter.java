/*
 * Changes the account's phone number using a verification code, then signs the user out. sendCode
 * asks the send-code task to deliver a code for a phone and type, and on success shows a notice
 * and starts the page's countdown. alterPhone submits the phone and code. On the success code it
 * confirms and calls logout, which on its own success code sends the page to login. initContext
 * must build the three tasks, and setPage must supply the page, before either call.
 */
package com.brinorix.wirstband.mine.set;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.domain.usecase.SendCodeTask;
import com.brinorix.wirstband.mine.domain.usecase.AlterPhoneTask;
import com.brinorix.wirstband.mine.domain.usecase.LogoutTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.webservice.ResponseCode;

@Route(path = "/presenter/alter_phone")
public class AlterPhonePresenter extends BasePresenter implements IAlterPhonePresenter {
    private SendCodeTask mSendCodeTask;
    private LogoutTask mLogoutTask;
    private AlterPhoneTask mAlterPhoneTask;

    private IAlterPhonePage mPage;

    private Context mContext;

    /**
     * Keeps the context for string lookups and creates the alter-phone, send-code and logout
     * tasks.
     */
    @Override
    protected void initContext(Context context) {
        mContext = context;
        mAlterPhoneTask = TaskFactory.getAlterPhoneTask();
        mSendCodeTask = TaskFactory.getSendCodeTask();
        mLogoutTask = TaskFactory.getLogoutTask();
    }

    @Override
    public void alterPhone(String phone, String code) {
        // A null response and a non-success code are handled differently: the first shows a fixed
        // failure string, the second the server's own message.
        UseCaseHandler.getInstance().execute(mAlterPhoneTask, new AlterPhoneTask.RequestValues(phone, code),
                new UseCase.UseCaseCallback<AlterPhoneTask.ResponseValue>() {
                    @Override
                    public void onSuccess(AlterPhoneTask.ResponseValue response) {
                        if(response != null){
                            if(response.getBaseResponse().getCode().equals(ResponseCode.SUCCESS.getCode())){
                                mPage.showMessage(mContext.getString(R.string.yf_alter_success));
                                logout();

                            }else {
                                // The server's message text is shown as is, not mapped through
                                // ResponseCode.
                                mPage.showMessage(response.getBaseResponse().getMessage());
                            }

                        }
                        else {
                            mPage.showMessage(mContext.getString(R.string.yf_alter_failed));
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.error_0000));

                    }
                });
    }

    @Override
    public void sendCode(String phone, int type) {
        UseCaseHandler.getInstance().execute(mSendCodeTask, new SendCodeTask.RequestValues(phone, type),
                new UseCase.UseCaseCallback<SendCodeTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SendCodeTask.ResponseValue response) {
                        if(response != null){
                            // Only the success code shows the notice and starts the countdown. A
                            // non-null response with any other code shows nothing, while a null
                            // response or a transport error shows the send-failure notice.
                            if(response.getBaseResponse().getCode().equals(ResponseCode.SUCCESS.getCode())){
                                mPage.showMessage(mContext.getString(R.string.send_code));
                                mPage.startCountTime();
                            }

                        }
                        else {
                            mPage.showMessage(mContext.getString(R.string.send_code_faild));
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.send_code_faild));

                    }
                });

    }

    @Override
    public void setPage(IAlterPhonePage page) {
        mPage = page;
    }

    /**
     * Signs out after a phone change; on success the page goes to login, otherwise the raw code is
     * shown with an Error prefix.
     */
    private void logout() {
        UseCaseHandler.getInstance().execute(mLogoutTask,
                new LogoutTask.RequestValues(),
                new UseCase.UseCaseCallback<LogoutTask.ResponseValue>() {
                    @Override
                    public void onSuccess(LogoutTask.ResponseValue response) {
                        if(response != null){
                            BaseResponse baseResponse = response.getBaseResponse();
                            if(baseResponse.getCode().equals(ResponseCode.SUCCESS.getCode())){
                                mPage.gotoLoginActivity();
                            }else {
                                Log.d("yftest", "response = "+response.getBaseResponse().getCode());
                                mPage.showMessage("Error :"+response.getBaseResponse().getCode());
                            }
                        }
                    }
                    @Override
                    public void onError() {
                        // Transport errors during logout show the generic error string and leave
                        // the user on this page.
                        mPage.showMessage(mContext.getString(R.string.error_0000));
                    }
                });
    }

}
