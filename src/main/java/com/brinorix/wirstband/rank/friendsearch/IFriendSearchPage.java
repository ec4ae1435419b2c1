/*
 * Page contract for showing the RankFriend list that a friend search produces.
 */
package com.brinorix.wirstband.rank.friendsearch;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.rank.beans.RankFriend;

import java.util.List;

public interface IFriendSearchPage extends IBasePage {
    void showFriendList(List<RankFriend> result);
}
