/*
 * Saves the user's profile to the server and reports the outcome to the account-info page.
 * saveInfo first checks the network and then shows a loading dialog. It runs the save task through
 * the shared UseCaseHandler, and the callback hides the dialog and branches on the server's
 * response code. A success code clears the temporary registration data and sends the page to the
 * main screen; any other code or a request error shows a message. initContext and setPage must
 * both run before saveInfo, because it uses mContext, mSaveInfoTask and mPage.
 */
package com.brinorix.wirstband.loginregister.setup;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.SaveInfoTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.NetWorkUtil;
import com.brinorix.wirstband.utils.RegisterTempInfoUtil;
import com.brinorix.wirstband.webservice.ResponseCode;

@Route(path = "/presenter/account_info")
public class AccontInfoPresenter extends BasePresenter implements IAccountInfoPresenter {

    private IAccountInfoPage mPage;
    private Context mContext;
    private SaveInfoTask mSaveInfoTask;

    @Override
    protected void initContext(Context mContext) {
        this.mContext = mContext;
        // The task is fetched once when the context is set and reused for every later save.
        mSaveInfoTask = TaskFactory.getSaveInfoTask();
    }

    @Override
    public void saveInfo(final UserBean bean) {
        // When offline no request is sent and no loading dialog is shown, so there is nothing to
        // hide on this branch.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            mPage.showMessage(mContext.getString(R.string.net_unuse));
        } else {
            mPage.showLoadingDialog();
            UseCaseHandler.getInstance().execute(mSaveInfoTask, new SaveInfoTask.RequestValues(bean)
                    , new UseCase.UseCaseCallback<SaveInfoTask.ResponseValue>() {
                        @Override
                        public void onSuccess(SaveInfoTask.ResponseValue response) {
                            BaseResponse baseResponse = response.getResponse();
                            // The dialog is hidden before the code is checked, so it closes on
                            // both the success branch and the server-error branch.
                            mPage.hideLoadingDialog();
                            if (response != null) {
                                if (baseResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {

                                    // Temporary registration data is cleared only after the server
                                    // confirms the save, so a failed save keeps the values the
                                    // user entered.
                                    RegisterTempInfoUtil.clearTempUserInfo(mContext);

                                    mPage.gotoMainActivity();
                                } else {
                                    // A non-success code is turned into readable text by
                                    // ResponseCode.getMsg using this context.
                                    mPage.showMessage(ResponseCode.getMsg(mContext, baseResponse.getCode()));
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            mPage.hideLoadingDialog();
                            // A transport or task failure gets one generic message, whatever the
                            // cause.
                            mPage.showMessage(mContext.getString(R.string.error_0000));
                        }
                    });
        }
    }

    @Override
    public void setPage(IAccountInfoPage mPage) {
        this.mPage = mPage;
    }
}
