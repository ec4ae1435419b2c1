/*
 * Settings page that can send the user to the login screen.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IBasePage;

public interface IPersonInfoSettingPage extends IBasePage {
    void gotoLoginActivity();
}
