/*
 * Page contract for the account-info screen that adds navigation to the main screen after a
 * successful save.
 */
package com.brinorix.wirstband.loginregister.setup;

import com.brinorix.wirstband.base.IBasePage;

public interface IAccountInfoPage extends IBasePage {

    void gotoMainActivity();

}
