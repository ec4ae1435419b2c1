/*
 * The fragment builds the main screen's bottom tab bar inside its data-bound layout and then hands
 * state checks to MainPresenter. The presenter reports back through updateDeviceIcon and
 * showNewMessagePoint, which change the indicator views kept when the device and personal tabs
 * were added. Tabs are added in onViewCreated in the order home, rank, device, personal. The
 * presenter is attached only after that, and it checks for new messages on every resume.
 */
package com.brinorix.wirstband.home.main.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentMainBinding;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.home.main.interfaces.IMainPage;
import com.brinorix.wirstband.home.main.presenter.MainPresenter;
import com.brinorix.wirstband.mine.personmain.PersonalFragment;
import com.brinorix.wirstband.rank.rankfragment.RankFragment;
import com.brinorix.wirstband.utils.ToastUtil;
import com.brinorix.wirstband.widgets.FragmentTabHost;

/**
 * Root of the main screen: the bottom tabs home, rank, device and personal, each showing its
 * fragment above the tab bar. The device tab is dimmed while no band is connected, and the
 * personal tab carries a dot when there are new messages.
 */
public class MainFragment extends BaseFragment implements IMainPage {

    /**
     * These tags name the tabs inside the tab host and must be unique among them.
     */
    public static final String TAB_HOME = "home";
    public static final String TAB_RANK = "rank";
    public static final String TAB_DEVICE = "device";
    public static final String TAB_PERSONAL = "personal";

    /**
     * Filled by the ARouter injector in BaseFragment.onCreate.
     */
    @Autowired(name = "/presenter/main")
    protected MainPresenter presenter;

    /**
     * The binding is created in onCreateView. onViewCreated reaches the tab host through it.
     */
    private FragmentMainBinding mBinding;
    /**
     * These hold the indicator views returned by addTab. They stay null until onViewCreated, and
     * updateDeviceIcon and showNewMessagePoint dereference them.
     */
    private View mDeviceTab;
    private View mPersonalTab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        // This hands the fragment to the layout's binding variable so layout expressions can reach
        // it.
        mBinding.setMainFragment(this);
        return mBinding.getRoot();
    }

    /**
     * addTab inflates the indicator against the tab widget without attaching it, so the layout
     * gets the widget's layout parameters. It then titles the indicator and registers the fragment
     * class under the tag with no arguments. The indicator is returned so callers can change it
     * later.
     */
    private View addTab(LayoutInflater inflater, String tag, int titleId, Class<? extends Fragment> fragment) {
        FragmentTabHost tabHost = mBinding.bottomTab.getTabHost();
        View indicator = inflater.inflate(R.layout.item_main_tab, tabHost.getTabWidget(), false);
        ((TextView) indicator.findViewById(R.id.tv_tab_title)).setText(titleId);
        TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(indicator);
        tabHost.addTab(spec, fragment, null);
        return indicator;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are set up once the view sits in its container.
        LayoutInflater inflater = getLayoutInflater();
        // The host is set up with the child fragment manager before any addTab, so the tab
        // fragments are children of this one.
        mBinding.bottomTab.setup(getChildFragmentManager());
        addTab(inflater, TAB_HOME, R.string.home_tab_home, HomeFragment.class);
        addTab(inflater, TAB_RANK, R.string.home_tab_rank, RankFragment.class);
        mDeviceTab = addTab(inflater, TAB_DEVICE, R.string.home_tab_device, DeviceFragment.class);
        mPersonalTab = addTab(inflater, TAB_PERSONAL, R.string.home_tab_personal, PersonalFragment.class);
        // The presenter is attached only after mDeviceTab and mPersonalTab exist, because its
        // callbacks write into those views.
        presenter.setPage(this);
        presenter.onCreate();
        presenter.checkConnectedDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the dot reflects messages read on other screens.
        presenter.checkHasNewMessage();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views go away.
        presenter.onDestory();
        super.onDestroyView();
    }

    /**
     * Also called from the band's connection callbacks, so the tab is changed on the main thread.
     */
    @Override
    public void updateDeviceIcon(boolean isConnected) {
        _mActivity.runOnUiThread(() -> {
            // A disconnected band leaves the tab deactivated and at half opacity. A connected one
            // restores full opacity.
            mDeviceTab.setActivated(isConnected);
            mDeviceTab.setAlpha(isConnected ? 1f : 0.5f);
        });
    }

    @Override
    public void showNewMessagePoint(boolean isShow) {
        // Unlike updateDeviceIcon, this changes the view directly, so it must be called on the
        // main thread.
        mPersonalTab.findViewById(R.id.view_tab_point).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(_mActivity, message);
    }
}
