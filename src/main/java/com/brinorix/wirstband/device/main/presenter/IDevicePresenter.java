/*
 * Declares the presenter contract for IDevicePage, with a no-argument update, a version-string
 * setter and a notification initialiser.
 */
package com.brinorix.wirstband.device.main.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.main.view.IDevicePage;

public interface IDevicePresenter extends IPresenter<IDevicePage>{

    void updateFragment();

    void saveVersion(String version);

    void initNotification();
}
