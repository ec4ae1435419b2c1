/*
 * Fetches a world ranking list for RankWorldFragment by running WorldListMonthTask on the shared
 * UseCaseHandler, then hands the resulting RankFriend list to the page. initContext supplies the
 * task and setPage supplies the fragment. Both must be set before loadWorldListMonth runs, because
 * the request uses the task and the success callback calls showRankList on mPage.
 */
package com.brinorix.wirstband.rank.worldrank;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.domain.usecase.WorldListMonthTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

@Route(path = "/presenter/worldrank_month")
public class WorldListMonthPresenter extends BasePresenter implements IWorldListMonthPresenter {
    private WorldListMonthTask mWorldListMonthTask;
    private RankWorldFragment mPage;
    private Context mContext;
    /**
     * Most recent list received, overwritten on every non-null response, and set to null when that
     * response holds no result.
     */
    private List<RankFriend> rankFriendList;

    @Override
    protected void initContext(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        mWorldListMonthTask = TaskFactory.getWorldListMonthTask();
    }

    @Override
    public void loadWorldListMonth() {
        UseCaseHandler.getInstance().execute(mWorldListMonthTask,
                new WorldListMonthTask.RequestValues(),
                new UseCase.UseCaseCallback<WorldListMonthTask.ResponseValue>() {
                    @Override
                    public void onSuccess(WorldListMonthTask.ResponseValue response) {

                        if (response != null) {
                            LogUtil.d("yftest", "searchFriend onSuccess" + response);
                            RankFriendResponse rankFriendResponse = response.getRankFriendResponse();
                            rankFriendList = rankFriendResponse.getResult();
                            if (rankFriendList != null) {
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
    public void setPage(RankWorldFragment page) {
        mPage = page;
    }
}
