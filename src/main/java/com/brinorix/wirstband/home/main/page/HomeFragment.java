/*
 * Hosts the sport, sleep and health home tabs in a ViewPager and lets a tab switch to a sibling by
 * index. The three fragments are created once in onCreate and kept in a list. The binding and
 * pager are built once and reused on every later onCreateView.
 */
package com.brinorix.wirstband.home.main.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * These indexes match the order in which initFragments adds the tabs.
     */
    public static final int HomeFragment_Sport = 0;
    public static final int HomeFragment_Sleep = 1;
    public static final int HomeFragment_Health = 2;

    private FragmentHomeBinding mBinding;
    private List<HomeBaseFragment> mHomeFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
    }

    private void initFragments() {
        // The size check stops a repeated onCreate on the same instance from adding the tabs
        // twice.
        if (mHomeFragments.size() == 0) {
            mHomeFragments.add(new HomeSportFragment());
            mHomeFragments.add(new HomeSleepFragment());
            mHomeFragments.add(new HomeHealthFragment());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated once; later calls return the same root.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            initViewPager();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        // A view can have only one parent, so the reused root is detached from its old container
        // before being returned, or adding it again would throw.
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    private void initViewPager() {
        // The child fragment manager makes the tabs children of this fragment, which is what lets
        // them reach it through getParentFragment.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            private HomeBaseFragment mCurrentFragment;

            @Override
            public int getCount() {
                return mHomeFragments.size();
            }

            @Override
            public HomeBaseFragment getItem(int position) {
                return mHomeFragments.get(position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Records whichever fragment the pager currently shows as primary.
                mCurrentFragment = (HomeBaseFragment) object;
                super.setPrimaryItem(container, position, object);
            }

            public HomeBaseFragment getCurrentFragment() {
                return mCurrentFragment;
            }
        };
        mBinding.everypagerday.setAdapter(mAdapter);
        mBinding.everypagerday.setCurrentItem(0);
        // A limit equal to the tab count keeps all three tabs alive instead of destroying distant
        // ones.
        mBinding.everypagerday.setOffscreenPageLimit(mHomeFragments.size());

    }

    public void gotoAppointedFragment(int page) {
        // Ignored before the view exists or when the index is outside the tab list.
        if (mBinding == null || mBinding.everypagerday == null || page < 0 || page >= mHomeFragments.size())
            return;
        mBinding.everypagerday.setCurrentItem(page);
    }
}
