/*
 * Main page callbacks: device-connected icon state and a new-message dot.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;

public interface IMainPage extends IBasePage {

    void updateDeviceIcon(boolean isConnected);

    void showNewMessagePoint(boolean isShow);
}
