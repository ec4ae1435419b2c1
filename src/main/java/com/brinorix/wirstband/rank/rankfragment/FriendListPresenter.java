/*
 * Loads a friend ranking list through FriendListWeekTask and shows it on a RankFriendFragment.
 * Call init before loadFriendList, because init injects ARouter fields and gets the task from
 * TaskFactory. Call setPage before any result arrives, because the success callback writes to
 * mPage. On success the result list is stored in rankFriendList and shown only when it is
 * non-null. Errors are only logged.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.domain.usecase.FriendListWeekTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

@Route(path = "/presenter/friend_list")
public class FriendListPresenter implements IFriendListPresenter {

    private RankFriendFragment mPage;
    private Context mContext;
    private FriendListWeekTask mFriendListWeekTask;
    /**
     * Holds the most recent list received; each successful load with a non-null result replaces
     * it.
     */
    private List<RankFriend> rankFriendList;

    @Override
    public void loadFriendList() {

        UseCaseHandler.getInstance().execute(
                mFriendListWeekTask,
                new FriendListWeekTask.RequestValues(),
                new UseCase.UseCaseCallback<FriendListWeekTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FriendListWeekTask.ResponseValue response) {
                        // A null response ends the callback silently, with no log and no page
                        // update.
                        if (response != null) {
                            LogUtil.d("yftest", "searchFriend onSuccess" + response);
                            RankFriendResponse rankFriendResponse = response.getRankFriendResponse();
                            // The inner RankFriendResponse is used without a null check, so a
                            // response wrapping null fails here.
                            rankFriendList = rankFriendResponse.getResult();
                            // When the result is null, the page is left showing whatever it
                            // displayed before.
                            if (rankFriendList != null){
                                mPage.showRankList(rankFriendList);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        LogUtil.d("yftest", "searchFriend failed");
                    }
                });

    }


    @Override
    public void setPage(RankFriendFragment page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        mFriendListWeekTask = TaskFactory.getFrindListWeekTask();
    }
}
