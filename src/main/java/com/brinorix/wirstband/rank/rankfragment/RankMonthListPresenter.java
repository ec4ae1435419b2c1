/*
 * Loads the month ranking list through FriendListMonthTask and shows it on a RankFriendFragment.
 * init must run first, because it injects ARouter fields and gets the task from TaskFactory.
 * setPage must run before a result arrives, because the success path calls mPage. A non-null
 * result is stored in rankFriendList and passed to showRankList. An error is only logged, and a
 * null response is dropped without a log.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.domain.usecase.FriendListMonthTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;
import java.util.concurrent.Executors;

@Route(path = "/presenter/rank_month_list")
public class RankMonthListPresenter implements IRankMonthListPresenter {

    private RankFriendFragment mPage;
    private Context mContext;
    private FriendListMonthTask mFriendListMonthTask;
    /**
     * Holds the latest month list; it is overwritten only when a load returns a non-null result.
     */
    private List<RankFriend> rankFriendList;

    @Override
    public void loadRankMonthList() {
        Executors.newFixedThreadPool(20);
        UseCaseHandler.getInstance().execute(
                mFriendListMonthTask,
                new FriendListMonthTask.RequestValues(),
                new UseCase.UseCaseCallback<FriendListMonthTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FriendListMonthTask.ResponseValue response) {
                        // A null response ends the callback with no log and no page update.
                        if (response != null) {
                            LogUtil.d("yftest", "month onSuccess" + response);
                            RankFriendResponse rankFriendResponse = response.getRankFriendResponse();
                            // getRankFriendResponse is dereferenced without a check, so a wrapped
                            // null response fails here.
                            rankFriendList = rankFriendResponse.getResult();
                            // A null result leaves the fragment showing its previous list.
                            if (rankFriendList != null) {
                                mPage.showRankList(rankFriendList);
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        LogUtil.d("yftest", "month failed");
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
        mFriendListMonthTask = TaskFactory.getFrindListMonthTask();
    }
}
