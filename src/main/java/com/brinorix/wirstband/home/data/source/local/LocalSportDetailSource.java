/*
 * Reads the user object stored in shared preferences under the SP_USER_BEAN key and casts it to
 * UserBean.
 */
package com.brinorix.wirstband.home.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalSportDetailSource {

    public LocalSportDetailSource() {
    }

    public UserBean getUserBean() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");

        return userBean;
    }

}
