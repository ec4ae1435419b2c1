/*
 * Register screen callbacks: open the info-perfect activity, start the code countdown, or flag a
 * bad code.
 */
package com.brinorix.wirstband.loginregister.register;

import com.brinorix.wirstband.base.IBasePage;

public interface IRegisterPage extends IBasePage {

    void gotoInfoPerfectActivity();

    void startCountTime();

    void codeError();
}
