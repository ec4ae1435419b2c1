/*
 * Presenter contract for login by username and password, or by a third-party open id and type.
 */
package com.brinorix.wirstband.loginregister.login;

import com.brinorix.wirstband.base.IPresenter;

public interface ILoginPresenter extends IPresenter<ILoginPage> {
    void login(String username, String psw);

    void thirdLogin(String openId, String openType);
}
