/*
 * Declares the presenter contract for IDeviceListPage: start and stop scanning, connect to a given
 * Device, and cancel connecting.
 */
package com.brinorix.wirstband.device.main.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.main.view.IDeviceListPage;
import com.brinorix.wirstband.module.beans.Device;

public interface IDeviceListPresenter extends IPresenter<IDeviceListPage>{

    void startScan();

    void stopScan();

    void connectDevice(Device device);

    void cancleConnecting();
}
