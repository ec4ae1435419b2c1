/*
 * Presenter that starts or stops a heart-rate measurement, reloads the last result and closes the
 * page.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IHeartMeasurePresenter extends IPresenter<IHeartMeasurePage> {

    void startMeasure();

    void closeActivity();

    void obtainLastMeasureResult();

    void stopMeasure();
}
