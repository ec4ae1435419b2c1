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
import com.brinorix.wirstband.databinding.FragmentHomeSportFootBinding;
import com.brinorix.wirstband.databinding.FragmentHomeSportHeaderBinding;
import com.brinorix.wirstband.home.beans.GoalSportData;
import com.brinorix.wirstband.home.calendar.CalendarActivity;
import com.brinorix.wirstband.home.main.interfaces.IHomePresenter;
import com.brinorix.wirstband.home.main.interfaces.IHomeSportPage;
import com.brinorix.wirstband.home.main.presenter.HomeSportPresenter;
import com.brinorix.wirstband.utils.TimeUtil;

import java.util.Date;

/**
 * Sport tab of the home pager: the shown day's steps against the target, calories, distance and
 * sport time in the header, the day's activity labels in the list, and its steps hour by hour in
 * the footer. The title is the shown day; tapping it opens the calendar, and the day picked there
 * is synced.
 */
public class HomeSportFragment extends HomeBaseFragment implements IHomeSportPage {

    private static final int REQUEST_CALENDAR = 1;

    /**
     * Both filled by the ARouter injector in BaseFragment.onCreate.
     */
    @Autowired(name = "/presenter/goal_sport")
    protected HomeSportPresenter presenter;
    @Autowired
    protected IHomePresenter homePresenter;

    private FragmentHomeSportHeaderBinding mHeaderBinding;
    private FragmentHomeSportFootBinding mFootBinding;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter talks to the page only while its views exist: attached here, detached in
        // onDestroyView.
        presenter.setPage(this);
        presenter.onCreate();
        presenter.refreshSyncTime();
        // Today's data is synced once when the home screen first opens; every tab receives it.
        homePresenter.syncForFirstTime(true);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestory();
        super.onDestroyView();
    }

    @Override
    public void showGuideView() {
    }

    @Override
    public View onCreateHeaderView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHeaderBinding = FragmentHomeSportHeaderBinding.inflate(inflater, container, false);
        mHeaderBinding.tvTitle.setText(R.string.yf_home_today);
        mHeaderBinding.tvTitle.setOnClickListener(v -> openCalendar());
        mHeaderBinding.btnShare.setOnClickListener(v -> savePicAndShare());
        mHeaderBinding.layoutTopSleep.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Sleep));
        mHeaderBinding.layoutTopHealth.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Health));
        mHeaderBinding.btnLabelSwitch.setOnClickListener(v -> setItemShow(!isItemShow()));
        return mHeaderBinding.getRoot();
    }

    @Override
    public View onCreateFootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFootBinding = FragmentHomeSportFootBinding.inflate(inflater, container, false);
        return mFootBinding.getRoot();
    }

    private long getShownTime() {
        return getCalendarDate(mHeaderBinding.tvTitle.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.syncData(new Date(getShownTime()));
    }

    private void openCalendar() {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtra("Calendar_SelectTimeInMillis", getShownTime());
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            presenter.syncData(new Date(data.getLongExtra("Calendar_SelectTimeInMillis", System.currentTimeMillis())));
        }
    }

    /**
     * The presenter passes steps, distance, calories and progress, in that order. Live counts
     * from the band belong to today, so another shown day is left alone.
     */
    @Override
    public void updatePedometer(int steps, int distance, int calories, int progress) {
        if (!TimeUtil.isToday(new Date(getShownTime()))) {
            return;
        }
        showSteps(steps, progress);
        showCalorieAndDistance(calories, distance);
    }

    /**
     * isVisibleToUser is false only when a sync of a Joroto_M7 band failed; the day is shown the
     * same way.
     */
    @Override
    public void updateView(GoalSportData data, boolean isVisibleToUser) {
        mHeaderBinding.tvTitle.setText(formatDate(data.getDate()));
        showSteps(data.getStep(), data.getProgress());
        mHeaderBinding.tvTargetStep.setText(String.valueOf(data.getTargetSteps()));
        showCalorieAndDistance(data.getCalorie(), data.getDistance());
        mHeaderBinding.tvTime.setText(data.getSportTime());
        mFootBinding.stepBarView.setSteps(data.getStepProfile());
        updateListView(data.getLabelData());
    }

    @Override
    public void updateSyncTime(long syncTime) {
        mHeaderBinding.tvSyncDate.setText(getSyncTime(syncTime));
    }

    private void showSteps(int steps, int progress) {
        mHeaderBinding.tvStep.setText(String.valueOf(steps));
        mHeaderBinding.tvCompletionDegree.setText(progress + "%");
        mHeaderBinding.pbStep.setProgress(progress);
    }

    /**
     * Calories come in cal and distance in metres, shown as kcal and km the way the labels show
     * them.
     */
    private void showCalorieAndDistance(int calorie, int distance) {
        mHeaderBinding.tvCal.setText(String.format("%.1f", calorie / 1000.0f) + getString(R.string.kcal));
        mHeaderBinding.tvDistance.setText(String.format("%.1f", distance / 1000.0f) + getString(R.string.yf_length_km));
    }
}
