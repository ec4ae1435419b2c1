/*
 * Password change page, able to send the user to the login screen.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IBasePage;

public interface IAlterPasswordPage extends IBasePage {
    void gotoLoginActivity();
}
