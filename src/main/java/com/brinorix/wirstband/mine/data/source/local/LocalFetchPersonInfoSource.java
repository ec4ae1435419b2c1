/*
 * Reads the access token from the saved UserBean, and reads or writes a UserProfile under its own
 * "SP_USER_PROFILE" key, which LocalThirdPartyLoginSource also uses, so both classes share one
 * stored profile kept apart from the login data.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * @描述 local fetch user's personal information source
 */

public class LocalFetchPersonInfoSource {
    public String getAccessToken() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }

    public UserProfile getUserProfile() {
        UserProfile userProfile =  (UserProfile) SPrefUtil.getObject("SP_USER_PROFILE");
        return userProfile;
    }

    public void saveUserProfile(UserProfile userProfile) {
        SPrefUtil.putObject("SP_USER_PROFILE", userProfile);
    }
}
