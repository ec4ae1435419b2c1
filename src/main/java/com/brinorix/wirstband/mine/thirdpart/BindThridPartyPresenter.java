/*
 * Logs in with a third-party account id and its open type through ThirdPartyLoginTask. initContext
 * fills in the context and the task from TaskFactory, so it must run before any login call. The
 * outcome of each login only reaches the debug log: neither callback touches the page, so the
 * caller gets no result back.
 */
package com.brinorix.wirstband.mine.thirdpart;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.mine.domain.usecase.ThirdPartyLoginTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

/**
 * ARouter looks this presenter up by this path string, so renaming it breaks that lookup.
 * Every service's id goes to the server's open login with its open type, as qqLogin sends it.
 */
@Route(path = "/presenter/bind_thridparty")
public class BindThridPartyPresenter extends BasePresenter implements IBindThridPartyPresenter {

    /**
     * Stored by setPage, but no method here reads it.
     */
    private IBindThridPartyPage mPage;

    private Context mContext;

    private ThirdPartyLoginTask mThirdPartyLoginTask;


    @Override
    public void setPage(IBindThridPartyPage page) {
        this.mPage = page;
    }

    @Override
    protected void initContext(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        // This single task instance is reused for every login request.
        mThirdPartyLoginTask = TaskFactory.getThirdPartyLoginTask();

    }

    @Override
    public void qqLogin(String qqNum,String openType) {

        // The id and open type are passed to the request unchanged, in that order, with no check
        // for null or empty values.
        UseCaseHandler.getInstance().execute(mThirdPartyLoginTask,
                new ThirdPartyLoginTask.RequestValues(qqNum,openType),
                new UseCase.UseCaseCallback<ThirdPartyLoginTask.ResponseValue>() {
                    @Override
                    public void onSuccess(ThirdPartyLoginTask.ResponseValue response) {
                        // The response body is not read; only the fact of success is logged.
                        Log.d("BindThridPartyPresenter", "onSuccess");
                    }

                    @Override
                    public void onError() {
                        Log.d("BindThridPartyPresenter", "onError");
                    }
                });

    }

    @Override
    public void weChatLogin(String openId, String openType) {
        // The id is passed on in the QQ-number position, so the server tells services apart only
        // by openType.
        qqLogin(openId, openType);
    }

    @Override
    public void blogLogin(String openId, String openType) {
        qqLogin(openId, openType);
    }

    @Override
    public void phoneLogin(String openId, String openType) {
        qqLogin(openId, openType);
    }

    @Override
    public void faceBookLogin(String openId, String openType) {
        qqLogin(openId, openType);
    }

    @Override
    public void emailLogin(String openId, String openType) {
        qqLogin(openId, openType);
    }
}
