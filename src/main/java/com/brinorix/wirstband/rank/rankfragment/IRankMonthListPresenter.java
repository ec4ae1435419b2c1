/*
 * Presenter contract bound to RankFriendFragment with one call that loads the month ranking list.
 */
package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.IPresenter;

public interface IRankMonthListPresenter extends IPresenter<RankFriendFragment> {
    void loadRankMonthList();
}
