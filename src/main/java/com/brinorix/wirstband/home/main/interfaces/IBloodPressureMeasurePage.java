/*
 * Page callbacks for a blood-pressure measurement: circular progress and animation control, the
 * result as text, a stop dialog and closing.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;

public interface IBloodPressureMeasurePage extends IBasePage {

    void showCircularProgressBar(int progress);

    void startCircleAnimation();

    void stopCircleAnimation();

    void showMeasureResult(String bloodMeasureResultStr);

    void finishActivity();

    void showStopDialog();
}
