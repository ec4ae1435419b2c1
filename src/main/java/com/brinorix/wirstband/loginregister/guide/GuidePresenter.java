/*
 * Decides where the splash screen leads. nextActivity waits DURATION_SPLASH_SHOW on the main
 * thread, then runs VerifyTokenTask. An error sends the page to login, and a verified user is
 * routed by judgeToJumpLatestActivity. setPage must be called before nextActivity, because it both
 * stores the page and creates the task.
 */
package com.brinorix.wirstband.loginregister.guide;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.ThreadExecutor;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.loginregister.domain.usecase.VerifyTokenTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/guide")
public class GuidePresenter extends BasePresenter implements IGuidePresenter {

    private IGuidePage mIGuidePage;
    private static final int DURATION_SPLASH_SHOW = 800;
    private Context mContext;

    private VerifyTokenTask mVerifyTokenTask;

    @Override
    public void setPage(IGuidePage page) {
        mIGuidePage = page;
        mVerifyTokenTask = TaskFactory.getVerifyTokenTask();

    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        ARouter.getInstance().inject(this);

    }

    @Override
    public void nextActivity() {
        ThreadExecutor.getInstance().postDelayInMainThread(new Runnable() {
            @Override
            public void run() {
                verifyToken();
            }
        },DURATION_SPLASH_SHOW);
    }


    private void verifyToken() {
        // The task ignores its request values, so null is passed.
        UseCaseHandler.getInstance().execute(mVerifyTokenTask, null, new UseCase.UseCaseCallback<VerifyTokenTask.ResponseValue>(){

            @Override
            public void onSuccess(VerifyTokenTask.ResponseValue response) {

                judgeToJumpLatestActivity(response.getUserBean());
            }

            @Override
            public void onError() {

                mIGuidePage.gotoLoginActivity();
            }
        });
    }


    /**
     * A missing user or token goes to login. A profile with no nickname, no birthday, or a weight
     * or height of zero goes to main. A complete profile goes to target setting only when
     * targetSteps is 0. For example, a user with weight 0 and targetSteps 0 reaches main, not
     * target setting.
     */
    private void judgeToJumpLatestActivity(UserBean userBean){
        if (userBean ==null || TextUtils.isEmpty(userBean.getAccessToken())){
            mIGuidePage.gotoLoginActivity();
        }else {
            if (TextUtils.isEmpty(userBean.getNickname())
                    || userBean.getWeight() == 0
                    || userBean.getStature() ==0
                    || TextUtils.isEmpty(userBean.getBirthday())){
                mIGuidePage.gotoMainActivity();
            }else {
                //如果设置过给定目标就直接跳到Main
                if (userBean.getTargetSteps() == 0){
                    mIGuidePage.gotoTargetSettingActivity();
                }else {
                    mIGuidePage.gotoMainActivity();
                }
            }

        }

    }

}
