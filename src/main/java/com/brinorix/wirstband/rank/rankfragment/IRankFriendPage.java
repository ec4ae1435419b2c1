/*
 * Page contract for showing a RankFriend list and for ending a refresh that is in progress.
 */
package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.rank.beans.RankFriend;

import java.util.List;

public interface IRankFriendPage  extends IBasePage {
    void showRankList(List<RankFriend> rankFriendList);

    void stopRefresh();
}
