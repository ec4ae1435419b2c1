/*
 * Reads and writes the user record kept in shared preferences under the key SP_USER_BEAN.
 * getAccessToken pulls the token from that record and returns null when no record is stored.
 */
package com.brinorix.wirstband.loginregister.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalGuideSource {
    public LocalGuideSource() {
    }

    public String getAccessToken() {
        UserBean userBeanLocal = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBeanLocal != null) {
            return userBeanLocal.getAccessToken();
        }
        return null;
    }

    public void saveUserBean(UserBean userBean) {
        SPrefUtil.putObject("SP_USER_BEAN", userBean);
    }
}
