/*
 * Fetches a world ranking list for RankWorldFragment by running WorldListDayTask on the shared
 * UseCaseHandler, then passes the resulting RankFriend list to the page. initContext supplies the
 * task and setPage supplies the fragment. Both must be in place before loadWorldListDay, since the
 * request uses the task and the success callback calls showRankList on mPage.
 */
package com.brinorix.wirstband.rank.worldrank;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.beans.RankFriendResponse;
import com.brinorix.wirstband.rank.domain.usecase.WorldListDayTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

@Route(path = "/presenter/worldrank_day")
public class WorldListDayPresenter extends BasePresenter implements IWorldListDayPresenter {
    private WorldListDayTask mWorldListDayTask;
    private RankWorldFragment mPage;
    private Context mContext;
    /**
     * Last list received, replaced on every non-null response, and set to null when that response
     * carries no result.
     */
    private List<RankFriend> rankFriendList;

    @Override
    protected void initContext(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        mWorldListDayTask = TaskFactory.getWorldListDayTask();
    }

    @Override
    public void loadWorldListDay() {
        UseCaseHandler.getInstance().execute(mWorldListDayTask,
                new WorldListDayTask.RequestValues(),
                new UseCase.UseCaseCallback<WorldListDayTask.ResponseValue>() {
                    @Override
                    public void onSuccess(WorldListDayTask.ResponseValue response) {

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
