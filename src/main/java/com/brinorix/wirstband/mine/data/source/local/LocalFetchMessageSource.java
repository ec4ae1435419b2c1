/*
 * Looks up the UserBean stored under "SP_USER_BEAN" and returns its access token, falling back to
 * null when no user is saved.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * @描述 get the token form local data
 */

public class LocalFetchMessageSource {
    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }
}
