/*
 * Presenter for the scan list. startScan runs ScanDeviceTask, moves the band last saved under
 * "SP_CONNECTED_MAC_ADDRESS" to the top and connects to it, then passes the list to the page.
 * connectDevice drives the loading dialog and the highlighted row around ConnectDeviceTask, and
 * cancelling disconnects and clears the highlight. The tasks come from initContext, which must run
 * first.
 */
package com.brinorix.wirstband.device.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.ConnectDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.ScanDeviceTask;
import com.brinorix.wirstband.device.main.view.IDeviceListPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import java.util.List;

@Route(path = "/presenter/devicelist_presenter")
public class DeviceListPresenter extends BasePresenter implements IDeviceListPresenter {
    private IDeviceListPage mPage;
    private Context mContext;

    private ScanDeviceTask mScanDeviceTask;
    private ConnectDeviceTask mConnectDeviceTask;

    @Override
    public void setPage(IDeviceListPage iDeviceListPage) {
        this.mPage = iDeviceListPage;
    }

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mScanDeviceTask = TaskFactory.getScanDeviceTask();
        mConnectDeviceTask = TaskFactory.getConnectDeviceTask();
    }

    @Override
    public void startScan() {
        // Read once per scan. The default "" turns the auto-connect step off. DevicePresenter
        // writes this key on connect and clears it on disconnect.
        final String lastConnectedMacAddress = (String) SPrefUtil.get("SP_CONNECTED_MAC_ADDRESS", "");
        // true asks the scan task to start scanning; stopScan sends false to the same task.
        UseCaseHandler.getInstance().execute(mScanDeviceTask, new ScanDeviceTask.RequestValues(true), new UseCase.UseCaseCallback<ScanDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(ScanDeviceTask.ResponseValue response) {
                List<Device> devices = response.getScanDevices();
                if (devices != null) {
                    if (!TextUtils.isEmpty(lastConnectedMacAddress)) {
                        // Moving a match to the front shifts the earlier items down one, so index
                        // i then holds an item already checked and the loop goes on correctly.
                        // Example: [A, B, C] with C's address; at i=2 the remove gives [A, B], the
                        // add gives [C, A, B], and C is connected. Every matching device is moved
                        // and connected.
                        for (int i = 0; i < devices.size(); i++) {
                            Device device = devices.get(i);
                            if (lastConnectedMacAddress.equals(device.getAddress())) {
                                devices.remove(i);
                                devices.add(0, device);
                                connectDevice(device);
                            }
                        }
                    }
                    // A null list from the scan skips the update, so the page keeps its old rows.
                    mPage.updateDeviceList(devices);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void stopScan() {
        UseCaseHandler.getInstance().execute(mScanDeviceTask, new ScanDeviceTask.RequestValues(false), new UseCase.UseCaseCallback<ScanDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(ScanDeviceTask.ResponseValue response) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void connectDevice(Device device) {
        // The row is highlighted before the task starts. On success the highlight follows the
        // device the task returns; on error it is cleared.
        mPage.showLoadingDialog();
        mPage.updateConnectingDevice(device);
        UseCaseHandler.getInstance().execute(mConnectDeviceTask, new ConnectDeviceTask.RequestValues(device), new UseCase.UseCaseCallback<ConnectDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(ConnectDeviceTask.ResponseValue response) {
                mPage.updateConnectingDevice(response.getDevice());
                mPage.hideLoadingDialog();
            }

            @Override
            public void onError() {
                mPage.hideLoadingDialog();
                mPage.updateConnectingDevice(null);
            }
        });
    }

    @Override
    public void cancleConnecting() {
        ConnectManager.getInstance().disConnect();
        // The highlight is cleared here directly rather than from a later callback.
        mPage.updateConnectingDevice(null);
    }
}
