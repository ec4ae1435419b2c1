/*
 * Presenter contract for the settings screen, offering only logout.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IPresenter;

public interface IPersonInfoSetPresenter extends IPresenter<IPersonInfoSettingPage> {

    void logout();
}
