/*
 * Presenter contract for the personal screen: fetch the profile, or read the cached one.
 */
package com.brinorix.wirstband.mine.personmain;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.mine.beans.UserProfile;

public interface IPersonalPresenter extends IPresenter<PersonalFragment> {
    void loadUserProfile();

    UserProfile loadUserProfileCache();
}
