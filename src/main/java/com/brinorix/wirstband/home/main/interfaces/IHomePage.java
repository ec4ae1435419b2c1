/*
 * Shared page contract for the home tabs: a message dialog and ending a pull-to-refresh.
 */
package com.brinorix.wirstband.home.main.interfaces;

import com.brinorix.wirstband.base.IBasePage;

public interface IHomePage extends IBasePage {

    void showDialog(String msg);

    void hideDialog();

    void stopRefresh();
}
