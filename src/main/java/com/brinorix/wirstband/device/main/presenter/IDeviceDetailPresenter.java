/*
 * Declares the presenter contract for IDeviceDetailPage, with three no-argument operations and
 * nothing returned directly.
 */
package com.brinorix.wirstband.device.main.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.main.view.IDeviceDetailPage;

public interface IDeviceDetailPresenter extends IPresenter<IDeviceDetailPage>{

    void obtainConnectedDevice();

    void disconnect();

    void checkResourcesNeedUpdate();
}
