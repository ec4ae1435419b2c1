/*
 * Gives read and write access to the whole UserBean under "SP_USER_BEAN" plus a shortcut to its
 * access token, and all three methods go through that one key.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalSaveInfoSouce {
    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }

    public void saveUserBean(UserBean userBean) {
        SPrefUtil.putObject("SP_USER_BEAN", userBean);
    }

    public UserBean getUserBean() {
        return (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
    }
}
