/*
 * Phone change page: navigation to settings or login, plus a code countdown.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IBasePage;

public interface IAlterPhonePage extends IBasePage {
    void gotoSetActivity();

    void gotoLoginActivity();

    void startCountTime();
}
