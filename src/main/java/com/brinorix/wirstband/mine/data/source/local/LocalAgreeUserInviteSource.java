/*
 * Looks up the UserBean stored under the "SP_USER_BEAN" key through SPrefUtil and returns its
 * access token, or null when no bean comes back.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * @描述 agree the user's invite action
 */

public class LocalAgreeUserInviteSource {
    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }
}
