/*
 * Response envelope that adds one UserProfile, in result, to what BaseResponse holds; result is
 * null until set.
 */
package com.brinorix.wirstband.mine.beans;

import com.brinorix.wirstband.base.BaseResponse;

public class UserProfileResponse extends BaseResponse {

    private UserProfile result;

    public UserProfile getResult() {
        return result;
    }

    public void setResult(UserProfile result) {
        this.result = result;
    }
}
