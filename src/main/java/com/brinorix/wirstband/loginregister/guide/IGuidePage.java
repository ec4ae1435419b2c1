/*
 * Screens the splash page can send the user to.
 */
package com.brinorix.wirstband.loginregister.guide;

public interface IGuidePage {

    void gotoMainActivity();

    void gotoLoginActivity();

    void gotoTargetSettingActivity();

    void gotoInfoPrefectActivity();
}
