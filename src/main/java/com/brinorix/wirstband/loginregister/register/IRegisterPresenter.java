/*
 * Presenter contract for registration by email, or by phone with a verification code, plus sending
 * such a code.
 */
package com.brinorix.wirstband.loginregister.register;

import com.brinorix.wirstband.base.IPresenter;

public interface IRegisterPresenter extends IPresenter<IRegisterPage> {

    void emailRegister(String email, String psw, String confirmPwd);

    void phoneRegister(String phone, String verifyCode, String psw, String confirmPwd);

    void sendCode(String sendAddress, int type);
}
