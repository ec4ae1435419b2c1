/*
 * View contract a blood-details presenter uses to push a list of GoalBloodLabel items to the page
 * for display.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;

import java.util.List;

public interface IBloodDetailsPage extends IBasePage {

    void updateBloodDatailsData(List<GoalBloodLabel> blloodInfo);
}
