/*
 * Personal screen page: profile, new-message count, rank display state, refresh end and login
 * navigation.
 */
package com.brinorix.wirstband.mine.personmain;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.mine.beans.UserProfile;

public interface IPersonalPage extends IBasePage {
    void stopRefresh();
    void showUserProfile(UserProfile userProfile);
    void showNewMessageNotify(int newMessageCount);
    void displayInRank(boolean isDisplay);
    void gotoLoginActivity();
}
