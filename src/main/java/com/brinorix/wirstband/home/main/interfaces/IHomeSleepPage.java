/*
 * Sleep-tab page that receives its last sync time and GoalSleepData to display.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.home.beans.GoalSleepData;

public interface IHomeSleepPage extends IHomePage {

    void updateSyncTime(long sleepSyncTime);

    void updateView(GoalSleepData data);
}
