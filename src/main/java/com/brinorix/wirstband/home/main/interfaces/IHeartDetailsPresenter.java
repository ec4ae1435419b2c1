/*
 * Presenter for the heart-details page; obtainData takes a date string and answers through that
 * page.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IPresenter;

public interface IHeartDetailsPresenter extends IPresenter<IHeartDetailsPage> {

    void obtainData(String date);
}
