/*
 * Declares the page contract for showing a connected Device and a resources-update dialog.
 */
package com.brinorix.wirstband.device.main.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.module.beans.Device;

public interface IDeviceDetailPage extends IBasePage{

    void showConnectedDevice(Device device);

    void showResourcesUpdateDialog();
}
