/*
 * Each instance stores its type in its arguments Bundle through newInstance, and that Bundle is
 * kept when the framework recreates the fragment. onCreateView reads the type, puts a
 * RankListAdapter behind the list and calls load. load picks the presenter for that type,
 * registers this page with it and asks for data; pull-to-refresh calls load again. Results arrive
 * through showRankList, which replaces the list data and ends the refresh.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentRankFriendBinding;
import com.brinorix.wirstband.rank.adapter.RankListAdapter;
import com.brinorix.wirstband.rank.beans.RankFriend;
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;

import java.util.List;

/**
 * One page of the friends ranking: TYPE_DAY, TYPE_WEEK or TYPE_MONTH, each loaded by its own
 * presenter. Pull down to load again; a tap on a friend opens the profile.
 */
public class RankFriendFragment extends BaseFragment implements IRankFriendPage {
    /**
     * load maps these values to presenters, and any other value falls through to the day list.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    private static final String ARG_TYPE = "type";

    private FragmentRankFriendBinding mBinding;
    private RankListAdapter mAdapter;
    private int mType;

    public static RankFriendFragment newInstance(int type) {
        RankFriendFragment fragment = new RankFriendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no Bundle the type is TYPE_DAY. getInt also returns 0, which is TYPE_DAY, when the
        // Bundle lacks the key.
        mType = getArguments() == null ? TYPE_DAY : getArguments().getInt(ARG_TYPE);
        mBinding = FragmentRankFriendBinding.inflate(inflater, container, false);
        mBinding.setFriendRankFragment(this);
        mAdapter = new RankListAdapter(_mActivity);
        mBinding.lvRank.setAdapter(mAdapter);
        // The tapped position indexes the adapter directly. RELATION_FRIEND makes the profile's
        // title offer delete friend.
        mBinding.lvRank.setOnItemClickListener((parent, view, position, id) ->
                UserProfileActivity.open(_mActivity, mAdapter.getItem(position).getUserId(), UserProfileActivity.RELATION_FRIEND));
        // Only pull-down refresh is on; there is no paging.
        mBinding.smartRefreshLayout.setEnableLoadmore(false);
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> load());
        // The first load runs each time the view is created, so a page whose view was destroyed
        // loads again when it comes back.
        load();
        return mBinding.getRoot();
    }

    private void load() {
        switch (mType) {
            case TYPE_WEEK:
                // A presenter is fetched and bound on every load, refreshes included.
                IFriendListPresenter week = ARouter.getInstance().navigation(IFriendListPresenter.class);
                week.setPage(this);
                week.loadFriendList();
                break;
            case TYPE_MONTH:
                IRankMonthListPresenter month = ARouter.getInstance().navigation(IRankMonthListPresenter.class);
                month.setPage(this);
                month.loadRankMonthList();
                break;
            default:
                IRankListPresenter day = ARouter.getInstance().navigation(IRankListPresenter.class);
                day.setPage(this);
                day.loadRankList();
                break;
        }
    }

    @Override
    public void showRankList(List<RankFriend> rankFriendList) {
        mAdapter.updateData(rankFriendList);
        // Ends the pull-down indicator once data is shown.
        stopRefresh();
    }

    @Override
    public void stopRefresh() {
        // Also public through IRankFriendPage, so the indicator can be stopped even when no data
        // arrives.
        mBinding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
