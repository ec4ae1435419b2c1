/*
 * Carries a UserBean as the response payload and renders it for logging through toString, which
 * lists the user's fields one per line.
 */
package com.brinorix.wirstband.webservice.response;

import com.brinorix.wirstband.base.BaseResponse;
import com.brinorix.wirstband.module.beans.UserBean;

public class UserInfoResponse extends BaseResponse {

    private UserBean result;

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // With no result, toString yields an empty string rather than the inherited text.
        // Otherwise it prints ten labelled lines, the access token included, with a newline after
        // each line but the last.
        if (result != null) {
            stringBuilder.append("token:" + result.getAccessToken() + "\n");
            stringBuilder.append("getBirthday:" + result.getBirthday() + "\n");
            stringBuilder.append("getHeadPicUrl:" + result.getHeadPicUrl() + "\n");
            stringBuilder.append("getNickname:" + result.getNickname() + "\n");
            stringBuilder.append("getRegisterDate:" + result.getRegisterDate() + "\n");
            stringBuilder.append("getSex:" + result.getSex() + "\n");
            stringBuilder.append("getStature:" + result.getStature() + "\n");
            stringBuilder.append("getTimeZone:" + result.getTimeZone() + "\n");
            stringBuilder.append("getUserId:" + result.getUserId() + "\n");
            stringBuilder.append("getTargetSteps:" + result.getTargetSteps());
        }
        return stringBuilder.toString();
    }

}
