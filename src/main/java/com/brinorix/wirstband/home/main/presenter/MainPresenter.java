/*
 * Keeps the main page's device icon and new-message dot up to date. onCreate registers for
 * connection events with the connect manager and onDestory removes that registration. Connect and
 * disconnect callbacks set the icon, while checkConnectedDevice reads the current state directly.
 * checkHasNewMessage runs the fetch-message task and shows the dot when the result list is
 * non-empty. setPage has to run before any of these calls.
 */
package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.main.interfaces.IMainPage;
import com.brinorix.wirstband.home.main.interfaces.IMainPresenter;
import com.brinorix.wirstband.mine.beans.Message;
import com.brinorix.wirstband.mine.domain.usecase.FetchMessageTask;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import java.util.List;

@Route(path = "/presenter/main")
public class MainPresenter extends BasePresenter implements IMainPresenter, IConnectManager.IConnectionListener {

    /**
     * Every callback writes to this page, so it must be set before onCreate registers for
     * connection events.
     */
    private IMainPage mainPage;

    @Override
    protected void initContext(Context context) {
        // This only runs ARouter field injection on the presenter; the context itself is not kept.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setPage(Object page) {
        // The page arrives untyped, so anything that is not an IMainPage fails here with
        // ClassCastException.
        mainPage = (IMainPage) page;
    }

    @Override
    public void checkHasNewMessage() {
        // The messages the message list fetches; the point shows while there are any.
        UseCaseHandler.getInstance().execute(TaskFactory.getFetchMessageTask(),
                new FetchMessageTask.RequestValues(),
                new UseCase.UseCaseCallback<FetchMessageTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FetchMessageTask.ResponseValue response) {
                        List<Message> messages = response.getMessageResponse().getResult();
                        // A null result list hides the dot, just as an empty one does.
                        mainPage.showNewMessagePoint(messages != null && !messages.isEmpty());
                    }

                    // A failed fetch leaves the dot as it was.
                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void checkConnectedDevice(){
        // Reads the current state directly, unlike the callbacks below, which only react to
        // changes.
        mainPage.updateDeviceIcon(ConnectManager.getInstance().isConnected());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory(){
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }


    /**
     * Starting a connection leaves the icon unchanged until onConnected or onDisConnected arrives.
     */
    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {
        mainPage.updateDeviceIcon(true);
    }

    @Override
    public void onDisConnected() {
        mainPage.updateDeviceIcon(false);
    }
}
