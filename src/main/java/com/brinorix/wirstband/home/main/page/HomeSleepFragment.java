/*
 * The fragment shows the sleep tab. HomeSleepPresenter pushes a GoalSleepData into updateView,
 * which fills the header, the footer curve and the label list. Refresh and calendar results ask
 * the presenter for another day. The shown day lives only in the header title's text: it starts as
 * "today", updateView replaces it, and getShownTime parses it back. Both bindings are created by
 * the header and footer callbacks, so updateView and updateSyncTime rely on those having run. The
 * presenter is attached in onViewCreated and detached in onDestroyView.
 */
package com.brinorix.wirstband.home.main.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.databinding.FragmentHomeSleepFootBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSleepHeaderBinding;
import com.brinorix.wirstband.home.beans.GoalSleepData;
import com.brinorix.wirstband.home.calendar.CalendarActivity;
import com.brinorix.wirstband.home.main.interfaces.IHomeSleepPage;
import com.brinorix.wirstband.home.main.presenter.HomeSleepPresenter;
import com.brinorix.wirstband.utils.TimeUtil;

import java.util.Date;

/**
 * Sleep tab of the home pager: the shown day's total, deep, light and awake sleep in the header,
 * one row per sleep session in the list, and the day's sleep curve in the footer.
 */
public class HomeSleepFragment extends HomeBaseFragment implements IHomeSleepPage {

    /**
     * This is checked in onActivityResult. Any other request code is ignored.
     */
    private static final int REQUEST_CALENDAR = 1;

    /**
     * Filled by the ARouter injector in BaseFragment.onCreate.
     */
    @Autowired(name = "/presenter/goal_sleep")
    protected HomeSleepPresenter presenter;

    private FragmentHomeSleepHeaderBinding mHeaderBinding;
    /**
     * This is set in onCreateFootView. updateView draws the curve through it, so that call needs
     * the footer to exist first.
     */
    private FragmentHomeSleepFootBinding mFootBinding;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page is attached before onCreate and refreshSyncTime so their callbacks can reach
        // it.
        presenter.setPage(this);
        presenter.onCreate();
        presenter.refreshSyncTime();
    }

    @Override
    public void onDestroyView() {
        // The presenter lets go of the page before super destroys the views.
        presenter.onDestory();
        super.onDestroyView();
    }

    @Override
    public void showGuideView() {
    }

    @Override
    public View onCreateHeaderView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHeaderBinding = FragmentHomeSleepHeaderBinding.inflate(inflater, container, false);
        mHeaderBinding.tvTitle.setText(R.string.yf_home_today);
        mHeaderBinding.tvTitle.setOnClickListener(v -> openCalendar());
        mHeaderBinding.btnShare.setOnClickListener(v -> savePicAndShare());
        mHeaderBinding.layoutTopSport.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Sport));
        mHeaderBinding.layoutTopHealth.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Health));
        // The switch flips the base class's list visibility on each tap: shown becomes hidden and
        // hidden becomes shown.
        mHeaderBinding.btnLabelSwitch.setOnClickListener(v -> setItemShow(!isItemShow()));
        return mHeaderBinding.getRoot();
    }

    @Override
    public View onCreateFootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is inflated without attaching. The caller places the returned root.
        mFootBinding = FragmentHomeSleepFootBinding.inflate(inflater, container, false);
        return mFootBinding.getRoot();
    }

    /**
     * This parses the title through getCalendarDate into milliseconds, so it is valid only once
     * mHeaderBinding exists.
     */
    private long getShownTime() {
        return getCalendarDate(mHeaderBinding.tvTitle.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh syncs the shown day, not necessarily today.
        presenter.syncData(new Date(getShownTime()));
    }

    private void openCalendar() {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtra("Calendar_SelectTimeInMillis", getShownTime());
        // The calendar opens on the shown day, and the picked day returns in onActivityResult.
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, another request code or a null Intent syncs nothing. A result without the extra
        // falls back to today.
        if (requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            presenter.syncData(new Date(data.getLongExtra("Calendar_SelectTimeInMillis", System.currentTimeMillis())));
        }
    }

    @Override
    public void updateSyncTime(long sleepSyncTime) {
        mHeaderBinding.tvSyncDate.setText(getSyncTime(sleepSyncTime));
    }

    /**
     * Durations are in seconds: the total as hours and minutes, the parts as "h min" texts.
     */
    @Override
    public void updateView(GoalSleepData data) {
        // This keeps the title, and so getShownTime, on the day the data belongs to.
        mHeaderBinding.tvTitle.setText(formatDate(data.getDate()));
        int total = data.getTotalDuration();
        // Integer division splits the seconds. For example, 27000 s gives 27000 / 3600 = 7 hours
        // and 27000 % 3600 / 60 = 1800 / 60 = 30 minutes, and leftover seconds are dropped.
        mHeaderBinding.tvSleepTotalHour.setText(total / 3600 + getString(R.string.hour));
        mHeaderBinding.tvSleepTotalMinute.setText(total % 3600 / 60 + getString(R.string.min));
        mHeaderBinding.tvDeepSleep.setText(TimeUtil.formatTimeToHHMM(getActivity(), data.getDeepDuration()));
        mHeaderBinding.tvShallowSleep.setText(TimeUtil.formatTimeToHHMM(getActivity(), data.getLightDuration()));
        mHeaderBinding.tvWakeSleep.setText(TimeUtil.formatTimeToHHMM(getActivity(), data.getAwakeDuration()));
        mFootBinding.sleepCurveView.setSleepCurveOneDay(data);
        // The sleep sessions fill the list. Whether they are visible depends on the header switch.
        updateListView(data.getLabelData());
    }
}
