/*
 * Hosts three RankWorldFragment pages in a ViewPager with a matching segment tab bar and keeps the
 * two in step: picking a tab moves the pager, and swiping the pager moves the selected tab.
 * onCreate builds the tab titles, fragments, tabs, title bar and pager in that order. The titles
 * must exist before initTab reads them, and the fragments before the adapter serves them.
 */
package com.brinorix.wirstband.rank.worldrank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityWorldRankBinding;
import com.brinorix.wirstband.rank.beans.TabEntity;

import java.util.ArrayList;

@Route(path = "/ui/world_rank")
public class WorldRankActivity extends BaseActicity {
    private ActivityWorldRankBinding mBinding;
    private FragmentPagerAdapter mAdapter;

    private String[] mTabTitleIds;
    /**
     * Indexed by pager position; its length of three matches the three entries in mTabTitleIds, so
     * tab i and page i refer to the same fragment.
     */
    private Fragment[] mFragments = new Fragment[3];

    /**
     * Filled by initTab; each call appends, so running initTab twice would give duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =DataBindingUtil.setContentView(this, R.layout.activity_world_rank,null);
        mTabTitleIds = new String[]{getString(R.string.day),getString(R.string.week),getString(R.string.month)};

        initFragments();
        initTab();
        initTitle();
        initViewPager();
    }

    /**
     * Each fragment is created once here, and getItem returns these stored instances rather than
     * building new ones.
     */
    private void initFragments(){
       // one page per tab: day, week, month
       mFragments[0] = RankWorldFragment.newInstance(3);
       mFragments[1] = RankWorldFragment.newInstance(4);
       mFragments[2] = RankWorldFragment.newInstance(5);
    }

    private void initTitle(){
        mBinding.title.atTvTitle.setText(getResources().getString(R.string.ranking));
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorldRankActivity.this.finish();
            }
        });
    }

    private void initTab(){
        for(int i=0;i<mTabTitleIds.length;i++){
            mTabEntities.add(new TabEntity(mTabTitleIds[i],0,0));
        }
        // Tab i takes its title from mTabTitleIds at the same index, which matches page i of the
        // pager.
        mBinding.segmentTabLayout.setTabData(mTabEntities);
        mBinding.segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position maps straight to the pager index; a page change then fires
                // onPageSelected below, which selects the same tab again.
                mBinding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager(){
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Returns the PagerAdapter default of null, so visible page titles come only from
                // the segment tab bar.
                return super.getPageTitle(position);
            }
        };
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes between pages.
                mBinding.segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.viewpager.setAdapter(mAdapter);
    }
}
