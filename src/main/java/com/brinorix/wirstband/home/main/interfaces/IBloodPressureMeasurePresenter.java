/*
 * Presenter that starts or stops a blood-pressure measurement, reloads the last result and closes
 * the page.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IBloodPressureMeasurePresenter extends IPresenter<IBloodPressureMeasurePage> {

    void startMeasure();

    void closeActivity();

    void obtainLastMeasureResult();

    void stopMeasure();
}
