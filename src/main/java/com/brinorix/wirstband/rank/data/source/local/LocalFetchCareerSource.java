/*
 * Reads the access token from the stored user object, and reads and writes the user profile kept
 * under the SP_USER_PROFILE preferences key.
 */
package com.brinorix.wirstband.rank.data.source.local;

import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalFetchCareerSource {

    public LocalFetchCareerSource(){}

    public String getAccessToken(){
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null){
            return userBean.getAccessToken();
        }
        return null;
    }

    /**
     * Returns the object that saveUserProfile last put under this key, cast to UserProfile.
     */
    public UserProfile getUserProfile(){
        return (UserProfile) SPrefUtil.getObject("SP_USER_PROFILE");
    }

    /**
     * Replaces the stored profile, so the next getUserProfile call returns this object.
     */
    public void saveUserProfile(UserProfile result) {
        SPrefUtil.putObject("SP_USER_PROFILE",result);
    }
}
