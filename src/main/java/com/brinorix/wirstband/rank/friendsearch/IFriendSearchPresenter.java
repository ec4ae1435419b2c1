/*
 * Presenter contract bound to FriendSearchActivity that takes a search condition string.
 */
package com.brinorix.wirstband.rank.friendsearch;

import com.brinorix.wirstband.base.IPresenter;

public interface IFriendSearchPresenter extends IPresenter<FriendSearchActivity>{
    void searchFriend(String condition);
}
