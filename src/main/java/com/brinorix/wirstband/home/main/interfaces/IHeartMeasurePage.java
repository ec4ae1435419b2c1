/*
 * Page callbacks for a heart-rate measurement: animation control, the integer result, a stop
 * dialog and closing.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;

public interface IHeartMeasurePage extends IBasePage {

    void startCircleAnimation();

    void stopCircleAnimation();

    void showMeasureResult(int hearRateValue);

    void finishActivity();

    void showStopDialog();
}
