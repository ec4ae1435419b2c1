/*
 * Presenter that loads one sport record from its type, date parts, start time and a safe time
 * window, then shows it through IRunTrainPage.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IRunDetailPresenter extends IPresenter<IRunTrainPage> {

    void loadData(int sportType, int year, int month, int day, String startTime, String safeStartTime, String safeEndTime);

}
