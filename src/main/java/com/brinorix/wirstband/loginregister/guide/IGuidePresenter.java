/*
 * Splash presenter contract; nextActivity starts the delayed routing decision.
 */
package com.brinorix.wirstband.loginregister.guide;

import com.brinorix.wirstband.base.IPresenter;

public interface IGuidePresenter extends IPresenter<IGuidePage>{
    void nextActivity();
}
