/*
 * Reads and writes the UserProfile kept under the "SP_USER_PROFILE" key, the same key
 * LocalFetchPersonInfoSource uses, so both see one stored profile.
 */
package com.brinorix.wirstband.mine.data.source.local;

import com.brinorix.wirstband.mine.beans.UserProfile;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

public class LocalThirdPartyLoginSource {
    public UserProfile getUserProfile() {
        UserProfile userProfile = (UserProfile) SPrefUtil.getObject("SP_USER_PROFILE");
        return userProfile;
    }

    public void saveUserProfile(UserProfile userProfile) {
        SPrefUtil.putObject("SP_USER_PROFILE", userProfile);
    }
}
