/*
 * Screen callbacks for login: open the main activity, or prefill the last account.
 */
package com.brinorix.wirstband.loginregister.login;

import com.brinorix.wirstband.base.IBasePage;

public interface ILoginPage extends IBasePage {

    void gotoMainActivity();

    void showLastAccount(String account);
}
