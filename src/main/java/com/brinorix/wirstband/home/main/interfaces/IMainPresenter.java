/*
 * Main presenter that checks for new messages and for a connected device.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IMainPresenter extends IPresenter{

    void checkHasNewMessage();

    void checkConnectedDevice();


}
