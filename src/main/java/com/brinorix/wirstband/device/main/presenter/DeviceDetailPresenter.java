/*
 * Presenter for the connected-device screen, registered under an ARouter path. It fetches the
 * connected device and checks for resource updates through use cases run by UseCaseHandler, and it
 * disconnects through ConnectManager. initContext must run before either query because it creates
 * the task objects. setPage must come before results arrive because both callbacks write to the
 * page.
 */
package com.brinorix.wirstband.device.main.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.CheckResourceTask;
import com.brinorix.wirstband.device.domain.usecase.GetConnectedDeviceTask;
import com.brinorix.wirstband.device.main.view.IDeviceDetailPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/device_detail_presenter")
public class DeviceDetailPresenter extends BasePresenter implements IDeviceDetailPresenter {
    private IDeviceDetailPage mPage;
    private Context mContext;

    private GetConnectedDeviceTask mGetConnectedDeviceTask;
    private CheckResourceTask mCheckResourceTask;


    @Override
    public void setPage(IDeviceDetailPage iDeviceDetailPage) {
        this.mPage = iDeviceDetailPage;
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetConnectedDeviceTask = TaskFactory.getGetConnectedDeviceTask();
        mCheckResourceTask = TaskFactory.getCheckResourceTask();
    }

    @Override
    public void obtainConnectedDevice() {
        UseCaseHandler.getInstance().execute(mGetConnectedDeviceTask, null, new UseCase.UseCaseCallback<GetConnectedDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(GetConnectedDeviceTask.ResponseValue response) {
                mPage.showConnectedDevice(response.getDevice());
            }

            @Override
            public void onError() {
                // A failed lookup reaches the page as a null device, the same as having no
                // connected device, so showConnectedDevice must accept null.
                mPage.showConnectedDevice(null);
            }
        });
    }

    @Override
    public void disconnect() {
        ConnectManager.getInstance().disConnect();
    }

    @Override
    public void checkResourcesNeedUpdate() {
        UseCaseHandler.getInstance().execute(mCheckResourceTask, null, new UseCase.UseCaseCallback<CheckResourceTask.ResponseValue>() {
            @Override
            public void onSuccess(CheckResourceTask.ResponseValue response) {
                // Only a positive answer reaches the page; a no-update answer and onError both
                // leave it untouched.
                if (response.isNeedUpdate()) {
                    mPage.showResourcesUpdateDialog();
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
