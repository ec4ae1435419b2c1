/*
 * Sport-tab page that receives live pedometer values, GoalSportData with the user's visibility,
 * and its last sync time.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.home.beans.GoalSportData;

public interface IHomeSportPage extends IHomePage {

    void updatePedometer(int state, int steps, int cal, int calDistance);

    void updateView(GoalSportData sportPageData, boolean isVisibleToUser);

    void updateSyncTime(long sport);
}
