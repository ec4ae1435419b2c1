/*
 * Declares the page contract that receives the scanned Device list and the device currently being
 * connected.
 */
package com.brinorix.wirstband.device.main.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.module.beans.Device;

import java.util.List;

public interface IDeviceListPage extends IBasePage{

    void updateDeviceList(List<Device> devices);

    void updateConnectingDevice(Device device);
}
