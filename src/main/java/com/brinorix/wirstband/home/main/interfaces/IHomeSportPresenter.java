/*
 * Presenter for the sport tab: syncs data for a date and refreshes the shown sync time.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

import java.util.Date;

public interface IHomeSportPresenter extends IPresenter<IHomeSportPage> {

    void syncData(Date time);

    void refreshSyncTime();
}
