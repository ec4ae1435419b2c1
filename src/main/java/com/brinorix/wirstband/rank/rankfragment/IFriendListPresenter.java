/*
 * Presenter contract bound to RankFriendFragment with one call that loads the friend list.
 */
package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.IPresenter;

public interface IFriendListPresenter extends IPresenter<RankFriendFragment> {
    void loadFriendList();
}
