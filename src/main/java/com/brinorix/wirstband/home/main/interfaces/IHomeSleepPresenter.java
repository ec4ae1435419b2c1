/*
 * Presenter for the sleep tab: syncs data for a date and refreshes the shown sync time.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

import java.util.Date;

public interface IHomeSleepPresenter extends IPresenter<IHomeSleepPage> {

    void syncData(Date date);

    void refreshSyncTime();
}
