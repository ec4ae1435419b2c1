package com.brinorix.wirstband.home.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.home.main.interfaces.IMainPage;
import com.brinorix.wirstband.home.main.interfaces.IMainPresenter;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;

@Route(path = "/presenter/main")
public class MainPresenter extends BasePresenter implements IMainPresenter, IConnectManager.IConnectionListener {

    private IMainPage mainPage;

    @Override
    protected void initContext(Context context) {
        // Injects this presenter's routed fields. The context itself is not stored.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setPage(Object page) {
        // A page that is not an IMainPage fails here with ClassCastException. Later calls use
        // mainPage without a null check.
        mainPage = (IMainPage) page;
    }

    @Override
    public void checkHasNewMessage() {

    }

    @Override
    public void checkConnectedDevice(){
        // Reads the current state once. Later changes arrive through onConnected and
        // onDisConnected.
        mainPage.updateDeviceIcon(ConnectManager.getInstance().isConnected());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Added here and removed in onDestory, so the shared connection manager stops calling back
        // into a destroyed page.
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory(){
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }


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
