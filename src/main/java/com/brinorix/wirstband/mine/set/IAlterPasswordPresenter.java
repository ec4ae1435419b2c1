/*
 * Presenter contract for changing a password from a user name, the old password and a new one.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IPresenter;

public interface IAlterPasswordPresenter extends IPresenter<IAlterPasswordPage> {
    void alterPassword(String userName, String originPassword, String newPassword);
}
