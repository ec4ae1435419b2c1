/*
 * Presenter for the home health tab: opens the heart-rate or blood measurement screens, syncs data
 * for a date and refreshes the sync time.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

import java.util.Date;

public interface IHomeHealthPresenter extends IPresenter<IHomeHeartRatePage> {

    void gotoMeasureHeartRate();

    void gotoMeasureBlood();

    void syncData(Date time);

    void refreshSyncTime();
}
