/*
 * Builds the ranking tab's view through data binding and routes its two entry points through
 * ARouter. It sets up a three-page ViewPager whose position is kept in step with a segment tab bar
 * in both directions. Once the view exists, it fetches its presenter, registers itself as the page
 * and asks for banners. showBanner and the loading and message methods are the IRankFragmentPage
 * callbacks the presenter can use.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BannerEntity;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentRankBinding;
import com.brinorix.wirstband.rank.beans.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking tab: banners on top, an entry to the world ranking, and the friends ranking by day,
 * week and month in three pages. The title's right button opens the friend search.
 */
public class RankFragment extends BaseFragment implements IRankFragmentPage {

    private FragmentRankBinding mBinding;
    private IRankFragmentPresenter mPresenter;
    /**
     * Filled on each view creation in the order day, week, month. That order must match the tab
     * order, because one index serves both the tab bar and the pager.
     */
    private final Fragment[] mFragments = new Fragment[3];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);
        mBinding.setRankFragment(this);

        mBinding.title.atTvTitle.setText(R.string.ranking);
        mBinding.title.atBtnLeft.setVisibility(View.GONE);
        mBinding.title.atBtnRight.setText(R.string.friend_search_title);
        mBinding.title.atBtnRight.setOnClickListener(v ->
                ARouter.getInstance().build(Routes.UIPath.FRIEND_SEARCH_ACTIVITY).navigation(_mActivity));
        mBinding.layoutRankdetail.tvTitle.setText(R.string.world_ranking);
        mBinding.layoutRankdetail.getRoot().setOnClickListener(v ->
                ARouter.getInstance().build(Routes.UIPath.WORLD_RANK_ACTIVITY).navigation(_mActivity));

        // initPages reads mBinding, so it must come after the inflate.
        initPages();

        // ARouter returns the registered implementation of the interface. setPage comes before
        // getBanner so that a result has a page to reach.
        mPresenter = ARouter.getInstance().navigation(IRankFragmentPresenter.class);
        mPresenter.setPage(this);
        mPresenter.getBanner();
        return mBinding.getRoot();
    }

    private void initPages() {
        mFragments[0] = RankFriendFragment.newInstance(RankFriendFragment.TYPE_DAY);
        mFragments[1] = RankFriendFragment.newInstance(RankFriendFragment.TYPE_WEEK);
        mFragments[2] = RankFriendFragment.newInstance(RankFriendFragment.TYPE_MONTH);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(getString(R.string.day), 0, 0));
        tabs.add(new TabEntity(getString(R.string.week), 0, 0));
        tabs.add(new TabEntity(getString(R.string.month), 0, 0));
        // Three labels for positions 0 to 2, matching mFragments; the two zeros are the icon
        // arguments of TabEntity.
        mBinding.segmentTabLayout.setTabData(tabs);
        // Tapping a tab moves the pager, and swiping the pager selects the tab. Both sides
        // therefore end on the same index, e.g. tapping the week label shows page 1.
        mBinding.segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBinding.segmentTabLayout.setCurrentTab(position);
            }
        });
        // Child fragment manager, since the pages live inside this fragment. FragmentPagerAdapter
        // calls getItem only for a position that has no fragment in that manager yet, so restored
        // pages can be used instead of the array entries.
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                // Always 3, the array length.
                return mFragments.length;
            }
        });
    }

    @Override
    public void showBanner(List<BannerEntity> bannerResult) {
        // Each banner page gets its own NetWorkImageHolderView, built from the matching entry of
        // bannerResult.
        mBinding.cbBanner.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
                return new NetWorkImageHolderView();
            }
        }, bannerResult);
        // Pages turn on their own every 5000 ms.
        mBinding.cbBanner.startTurning(5000);
    }

    @Override
    public void showLoadingDialog() {
        // The text shown in the loading dialog while a request runs.
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        // _mActivity comes from BaseFragment.
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
