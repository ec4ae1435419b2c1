/*
 * Handles sign-out from the personal settings screen. logout runs the logout task. On the success
 * code it also logs out of whichever third-party login is current, then sends the page to login.
 * Any other code shows the raw code, and a transport error shows the generic error string.
 * initContext must run first to create the task.
 */
package com.brinorix.wirstband.mine.set;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.thirdlogin.IThirdPartyLogin;
import com.brinorix.wirstband.loginregister.thirdlogin.ThirdLoginFactory;
import com.brinorix.wirstband.mine.domain.usecase.LogoutTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.webservice.ResponseCode;

@Route(path = "/presenter/person_info_set")
public class PersonInfoSetPresenter extends BasePresenter implements IPersonInfoSetPresenter {

    private Context mContext;
    private IPersonInfoSettingPage mPage;


    private LogoutTask mLogoutTask;


    @Override
    protected void initContext(Context context) {
        mContext = context;
        // ARouter injection happens before the task is created; the context is kept for string
        // lookups.
        ARouter.getInstance().inject(this);
        mLogoutTask = TaskFactory.getLogoutTask();
    }

    @Override
    public void logout() {
        UseCaseHandler.getInstance().execute(mLogoutTask,
                new LogoutTask.RequestValues(),
                new UseCase.UseCaseCallback<LogoutTask.ResponseValue>() {
                    @Override
                    public void onSuccess(LogoutTask.ResponseValue response) {

                        // A null response produces no message and no navigation.
                        if(response != null) {
                            BaseResponse baseResponse = response.getBaseResponse();
                            if(baseResponse.getCode().equals(ResponseCode.SUCCESS.getCode())){
                                //清除三方登陆信息
                                IThirdPartyLogin thirdPartyLogin = ThirdLoginFactory.getInstance().getCurLoginImpl();
                                // When getCurLoginImpl returns null, only the server logout
                                // applies.
                                if(thirdPartyLogin != null){
                                    thirdPartyLogin.logout();
                                }

                                // Navigation happens last, after both the server and third-party
                                // logouts.
                                mPage.gotoLoginActivity();
                            }else {
                                Log.d("yftest", "response = "+response.getBaseResponse().getCode());
                                // The code is shown raw with an Error prefix, not mapped through
                                // ResponseCode.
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

    @Override
    public void setPage(IPersonInfoSettingPage page) {
        mPage = page;
    }
}
