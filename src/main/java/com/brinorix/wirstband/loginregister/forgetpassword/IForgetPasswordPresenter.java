/*
 * Presenter contract for the forgot-password page: send a verification code to an address, then
 * reset the password with that code.
 */
package com.brinorix.wirstband.loginregister.forgetpassword;

import com.brinorix.wirstband.base.IPresenter;

public interface IForgetPasswordPresenter extends IPresenter<IForgetPasswordPage> {

    void forgetPassword(final String username, final String psw, final int userType, final String checkCode);
    void sendVerificatio(String sendAddress, int type);
}
