/*
 * Presenter contract for requesting a verification code and submitting a phone change with it.
 */
package com.brinorix.wirstband.mine.set;

import com.brinorix.wirstband.base.IPresenter;

public interface IAlterPhonePresenter extends IPresenter<IAlterPhonePage> {
    void alterPhone(String phone, String code);

    void sendCode(String phone, int type);
}
