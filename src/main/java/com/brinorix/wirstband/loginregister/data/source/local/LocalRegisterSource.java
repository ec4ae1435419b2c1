/*
 * Writes the user record to shared preferences under SP_USER_BEAN and the login flag under
 * SP_IS_LOGIN. It offers no way to read either value back.
 */
package com.brinorix.wirstband.loginregister.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalRegisterSource {

    public void saveUserBean(UserBean userBean) {
        SPrefUtil.putObject("SP_USER_BEAN", userBean);
    }

    public void saveLoginStatus(boolean isLogin) {
        SPrefUtil.put("SP_IS_LOGIN", isLogin);
    }
}
