/*
 * Presenter contract for the firmware update page: checking, starting, stopping and leaving an
 * update.
 */
package com.brinorix.wirstband.device.ota.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.ota.view.IOtaPage;

public interface IOtaPresenter extends IPresenter<IOtaPage> {

    void checkUpdate();

    void startUpdate();

    void exitUpdate();

    void stopUpdate();

}
