/*
 * Health-tab page that receives sync time and heart-rate data, and opens the two measurement
 * activities when its presenter asks.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.home.beans.GoalHeartRateData;

public interface IHomeHeartRatePage extends IHomePage {

    void updateSyncTime(long sycnTime);

    void updateView(GoalHeartRateData data);

    void gotoMeasureHeartRateActivity();

    void gotoMeasureBloodActivity();
}
