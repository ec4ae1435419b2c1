/*
 * Returns the access token of the UserBean saved under "SP_USER_BEAN", and null instead of an
 * exception when no bean is stored.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalAlterPasswordSource {
    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }
}
