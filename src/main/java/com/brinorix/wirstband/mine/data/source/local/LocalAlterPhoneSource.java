/*
 * Both getters load the UserBean under "SP_USER_BEAN" afresh on every call, so each reflects the
 * latest saved user, and either returns null when no bean is stored.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

/**
 * @描述 修改手机号从本地获取与用户相关的信息
 */

public class LocalAlterPhoneSource {
    public String getUserId() {
        UserBean userBean = (UserBean)SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getUserId();
        }
        return null;
    }

    public String getToken() {
        UserBean userBean = (UserBean)SPrefUtil.getObject("SP_USER_BEAN");
        if (userBean != null) {
            return userBean.getAccessToken();
        }
        return null;
    }
}
