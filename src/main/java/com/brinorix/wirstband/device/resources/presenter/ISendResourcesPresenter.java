/*
 * Presenter contract for the resource update page: check for updates, start an update for one
 * resource type, and exit or stop a send that is under way.
 */
package com.brinorix.wirstband.device.resources.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.resources.view.ISendResourcesPage;

public interface ISendResourcesPresenter extends IPresenter<ISendResourcesPage> {
    void checkResources();

    void autoUpdateResources();

    void updateFont();

    void updateGBK();

    void updateUnicode();

    void updateZk();

    void updateRes();

    void exitUpdate();

    void stopSend();
}
