/*
 * Returns the signed-in user's access token from the object under the SP_USER_BEAN preferences
 * key, or null when no user object is stored.
 */
package com.brinorix.wirstband.rank.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalGetBannerSource {

    public LocalGetBannerSource(){}

    public String getAccessToken(){
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null){
            return userBean.getAccessToken();
        }
        return null;
    }

}
