/*
 * Presenter contract for the account-info screen: it binds an IAccountInfoPage and saves a
 * UserBean.
 */
package com.brinorix.wirstband.loginregister.setup;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.module.beans.UserBean;

public interface IAccountInfoPresenter extends IPresenter<IAccountInfoPage> {

    void saveInfo(UserBean userEntity);
}
