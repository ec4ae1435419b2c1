/*
 * Shows one world ranking list in the same layout and with the same adapter as the friend pages,
 * with its type kept in the arguments Bundle. load picks the presenter for the type, passes this
 * fragment to its setPage and asks for the list; pull-down refresh calls load again. Results come
 * in through the public showRankList, which replaces the list and ends the refresh.
 */
package com.brinorix.wirstband.rank.worldrank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentRankFriendBinding;
import com.brinorix.wirstband.rank.adapter.RankListAdapter;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;

import java.util.List;

/**
 * One page of the world ranking: TYPE_DAY, TYPE_WEEK or TYPE_MONTH, each loaded by its own
 * presenter. Pull down to load again; a tap on a user opens the profile.
 */
public class RankWorldFragment extends BaseFragment {
    /**
     * The values are 3 to 5, unlike RankFriendFragment's 0 to 2. If the Bundle lacks the key,
     * getInt gives 0, which matches no case in load and so reaches the day presenter.
     */
    public static final int TYPE_DAY = 3;
    public static final int TYPE_WEEK = 4;
    public static final int TYPE_MONTH = 5;
    private static final String ARG_TYPE = "type";

    private FragmentRankFriendBinding mBinding;
    private RankListAdapter mAdapter;
    private int mType;

    public static RankWorldFragment newInstance(int type) {
        RankWorldFragment fragment = new RankWorldFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mType = getArguments() == null ? TYPE_DAY : getArguments().getInt(ARG_TYPE);
        // Reuses the friend ranking layout and binding.
        mBinding = FragmentRankFriendBinding.inflate(inflater, container, false);
        mAdapter = new RankListAdapter(_mActivity);
        mBinding.lvRank.setAdapter(mAdapter);
        mBinding.lvRank.setOnItemClickListener((parent, view, position, id) ->
                UserProfileActivity.open(_mActivity, mAdapter.getItem(position).getUserId(), UserProfileActivity.RELATION_STRANGER));
        mBinding.smartRefreshLayout.setEnableLoadmore(false);
        // Each pull-down runs load again for the same type.
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> load());
        load();
        return mBinding.getRoot();
    }

    private void load() {
        switch (mType) {
            case TYPE_WEEK:
                // A presenter is fetched and bound on every load, refreshes included.
                IWorldListWeekPresenter week = ARouter.getInstance().navigation(IWorldListWeekPresenter.class);
                week.setPage(this);
                week.loadWorldListWeek();
                break;
            case TYPE_MONTH:
                IWorldListMonthPresenter month = ARouter.getInstance().navigation(IWorldListMonthPresenter.class);
                month.setPage(this);
                month.loadWorldListMonth();
                break;
            default:
                IWorldListDayPresenter day = ARouter.getInstance().navigation(IWorldListDayPresenter.class);
                day.setPage(this);
                day.loadWorldListDay();
                break;
        }
    }

    /**
     * Public without an interface, so any caller holding this fragment can feed it results. The
     * adapter data is replaced and the refresh indicator stopped.
     */
    public void showRankList(List<RankFriend> rankFriendList) {
        mAdapter.updateData(rankFriendList);
        mBinding.smartRefreshLayout.finishRefresh();
    }
}
