/*
 * Presenter for UserProfileActivity: loads a profile and agrees, adds or deletes friends by user
 * id.
 */
package com.brinorix.wirstband.rank.userprofile;

import com.brinorix.wirstband.base.IPresenter;

public interface IUserProfilePresenter extends IPresenter<UserProfileActivity> {
    void loadUserProfile(String userId);
    void agreeUserRequest(String userId);
    void deleteFriend(String userId);
    void addFriend(String userId);
}
