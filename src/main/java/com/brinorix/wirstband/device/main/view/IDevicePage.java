/*
 * Declares the page contract for switching between list, detail, Bluetooth-off and
 * no-GPS-permission views, plus three OTA dialog variants and a notification-permission dialog.
 */
package com.brinorix.wirstband.device.main.view;

import com.brinorix.wirstband.base.IBasePage;

public interface IDevicePage extends IBasePage{

    void showDeviceListView();

    void showDeviceDetailView();

    void showBluetoothNoOpenView();

    void showNoGpsPermissionView();

    //有新固件
    void showOtaDialogCanCancel(String version);
    //强制更新
    void showOtaDialogNoCancel(String version);

    void showOtaDialogCanCancelAndNotTip(String version);

    void showNoNotificationPermissionDialog();
}
