/*
 * Changes the account password and then signs the user out. alterPassword sends the old and new
 * passwords through the alter-password task. On the success code it shows a confirmation and calls
 * logout, which runs the logout task and on its own success code sends the page to login. Any
 * other code becomes a message on the page, and transport errors show a generic error string.
 * initContext must have run so the context and both tasks exist before alterPassword is called.
 */
package com.brinorix.wirstband.mine.set;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.AlterPasswordTask;
import com.brinorix.wirstband.mine.domain.usecase.LogoutTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.webservice.ResponseCode;

@Route(path = "/presenter/alter_password")
public class AlterPasswordPresenter extends BasePresenter implements IAlterPasswordPresenter {

    private IAlterPasswordPage mPage;

    private AlterPasswordTask mAlterPasswordTask;
    private LogoutTask mLogoutTask;

    private Context mContext;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mAlterPasswordTask = TaskFactory.getAlterPasswordTask();
        mLogoutTask = TaskFactory.getLogoutTask();
    }

    @Override
    public void setPage(IAlterPasswordPage page) {
        mPage = page;
    }

    @Override
    public void alterPassword(String userName, String originPassword, String newPassword) {
        UseCaseHandler.getInstance().execute(mAlterPasswordTask,
                new AlterPasswordTask.RequestValues(originPassword, newPassword),
                new UseCase.UseCaseCallback<AlterPasswordTask.ResponseValue>() {
                    @Override
                    public void onSuccess(AlterPasswordTask.ResponseValue response) {
                        if(response != null){
                            BaseResponse baseResponse = response.getBaseResponse();
                            // The check compares code strings and calls equals on the server's
                            // code, so the response must carry one.
                            if(baseResponse.getCode().equals(ResponseCode.SUCCESS.getCode())){
                                mPage.showMessage(mContext.getString(R.string.alter_password_success));
                                // Logout starts only after a confirmed change, so the two tasks
                                // run one after the other and never together.
                                logout();
                            }else {
                                Log.d("yftest", "response = "+response);
                                // ResponseCode.getMsg turns the failure code into text shown to
                                // the user.
                                mPage.showMessage(ResponseCode.getMsg(mContext, baseResponse.getCode()));
                            }
                        }
                    }
                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.error_0000));

                    }
                });

    }


    /**
     * Ends the session after a password change; a non-success code shows the raw code instead of
     * leaving the screen.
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
                        mPage.showMessage(mContext.getString(R.string.error_0000));
                    }
                });
    }

}
