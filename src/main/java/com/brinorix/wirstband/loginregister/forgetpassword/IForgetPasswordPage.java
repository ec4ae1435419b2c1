/*
 * Forgot-password page actions: return to login, start the resend countdown, flag a bad code.
 */
package com.brinorix.wirstband.loginregister.forgetpassword;

import com.brinorix.wirstband.base.IBasePage;

public interface IForgetPasswordPage extends IBasePage {

    void gotoLoginActivity();

    void startCountTime();

    void codeError();
}
