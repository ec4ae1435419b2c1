/*
 * Saves and loads the user record in shared preferences under the key SP_USER_BEAN. getUserBean
 * casts whatever object is stored there to UserBean.
 */
package com.brinorix.wirstband.loginregister.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalInfoPerfectSouce{

    public void saveUserBean(UserBean userBean) {
        SPrefUtil.put("SP_USER_BEAN", userBean);
    }

    public UserBean getUserBean() {
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }
}
