/*
 * Presenter for the blood-details page; obtainData takes a date string and answers through that
 * page.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IBloodDetailsPresenter extends IPresenter<IBloodDetailsPage> {

    void obtainData(String date);
}
