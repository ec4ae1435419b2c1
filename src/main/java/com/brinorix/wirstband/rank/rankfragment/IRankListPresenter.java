package com.brinorix.wirstband.rank.rankfragment;

import com.brinorix.wirstband.base.IPresenter;

/**
 * 获取排行榜列表
 */
public interface IRankListPresenter extends IPresenter<IRankFriendPage> {
    /**
     * 获取好友排行榜
     */
    void loadRankList();


    /**
     * 根据用户ID判断是否为好友
     */
    boolean isMyFriend(String userId);
}
