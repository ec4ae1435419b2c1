/*
 * Loads a friend ranking list through FriendListDayTask and shows it on any IRankFriendPage.
 * Because the page is held by interface, any page that implements showRankList can use this
 * presenter. init must run before loadRankList, to inject ARouter fields and get the task from
 * TaskFactory. setPage must run before a result arrives. A non-null result is cached in
 * rankFriendList and shown. A null response or an error is only logged.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.domain.usecase.FriendListDayTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

/**
 * 获取排行版列表
 */
@Route(path = "/presenter/rank_list")
public class RankListPresenter implements IRankListPresenter {

    /**
     * Typed as the interface, unlike the other presenters here, which hold a concrete fragment.
     */
    private IRankFriendPage mPage;
    private Context mContext;
    private FriendListDayTask mFriendListDayTask;
    /**
     * Replaced by each successful load that has a non-null result.
     */
    private List<RankFriend> rankFriendList;


    /**
     * 加载排行榜列表
     */
    @Override
    public void loadRankList() {
        UseCaseHandler.getInstance().execute(
                mFriendListDayTask,
                new FriendListDayTask.RequestValues(),
                new UseCase.UseCaseCallback<FriendListDayTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FriendListDayTask.ResponseValue response) {
                        // A null response takes the else branch and is only logged; no page method
                        // is called.
                        if (response != null) {
                            LogUtil.d("yftest", "searchFriend onSuccess" + response);
                            RankFriendResponse rankFriendResponse = response.getRankFriendResponse();
                            // The inner response is used without a null check, so a ResponseValue
                            // wrapping null fails here.
                            rankFriendList = rankFriendResponse.getResult();
                            // When the result is null, the page keeps its previous list.
                            if (rankFriendList != null) {
                                mPage.showRankList(rankFriendList);
                            }
                        } else {
                            LogUtil.d("yftest", "response null");

                        }
                    }

                    @Override
                    public void onError() {
                        LogUtil.d("yftest", "searchFriend failed");
                    }
                });
    }

    @Override
    public boolean isMyFriend(String userId) {
        return false;
    }


    /**
     * The page is stored as given, and later callbacks use it as-is.
     */
    @Override
    public void setPage(IRankFriendPage page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        mFriendListDayTask = TaskFactory.getFrindListDayTask();
    }
}
