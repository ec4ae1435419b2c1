/*
 * Runs the account search as a use case on a worker thread through UseCaseHandler, then hands the
 * matching users, or an error text, back to the bound page on the UI thread. setPage and init
 * store the page, the context and the task; searchFriend reads all three later.
 */
package com.brinorix.wirstband.rank.friendsearch;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.domain.usecase.FriendSearchTask;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.List;

/**
 * Searches users by account and shows the matches on the page. init must have run before
 * searchFriend, since it creates the task.
 */
@Route(path = "/presenter/friend_search")
public class FriendSearchPresenter implements IFriendSearchPresenter {
    /**
     * Log tag, the simple class name.
     */
    private static final String TAG = FriendSearchPresenter.class.getSimpleName();

    private IFriendSearchPage mPage;
    private Context mContext;
    private FriendSearchTask mFriendSearchTask;

    @Override
    public void searchFriend(String condition) {
        // One task object serves every search, so each call overwrites that task's request values
        // and callback before it is scheduled.
        UseCaseHandler.getInstance().execute(mFriendSearchTask,
                new FriendSearchTask.RequestValues(condition),
                new UseCase.UseCaseCallback<FriendSearchTask.ResponseValue>() {
                    @Override
                    public void onSuccess(FriendSearchTask.ResponseValue response) {
                        // This runs on the UI thread through the handler's wrapper. A null result
                        // list leaves the page as it was, while an empty list is still passed on.
                        List<RankFriend> friends = response.getRankFriendResponse().getResult();
                        if (friends != null) {
                            mPage.showFriendList(friends);
                        }
                    }

                    @Override
                    public void onError() {
                        LogUtil.d(TAG, "searchFriend failed");
                        // onError carries no cause, so the page always gets the generic code_error
                        // text, and the log gets a fixed line.
                        mPage.showMessage(mContext.getString(R.string.code_error));
                    }
                });
    }

    @Override
    public void setPage(FriendSearchActivity page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        // TaskFactory supplies the task that each later searchFriend call reuses.
        mFriendSearchTask = TaskFactory.getFriendSearchTask();
    }
}
