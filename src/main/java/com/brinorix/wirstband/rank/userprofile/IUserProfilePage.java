/*
 * Page contract a user profile screen implements: title state text, profile display and teardown.
 */
package com.brinorix.wirstband.rank.userprofile;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.mine.beans.UserProfile;

public interface IUserProfilePage extends IBasePage {
    void setTitleState(String content);
    void showUserProfile(UserProfile userProfile);
    void onDestory();
}
