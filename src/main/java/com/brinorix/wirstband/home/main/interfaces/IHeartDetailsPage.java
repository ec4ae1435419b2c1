/*
 * View contract a heart-details presenter uses to push a list of GoalHeartRateLabel items to the
 * page for display.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.List;

public interface IHeartDetailsPage extends IBasePage {

    void updateHeartDatailsData(List<GoalHeartRateLabel> heartRateInfoList);
}
