/*
 * The fragment fills the health tab's header and list from the data that HomeHealthPresenter
 * passes to updateView, and it asks the presenter for a new sync on pull-to-refresh or when a day
 * comes back from the calendar. The header's title text holds the shown day. It starts as "today",
 * updateView sets it to each result's date, and getShownTime parses it back for refresh, calendar
 * and detail requests. The presenter is attached in onViewCreated and detached in onDestroyView.
 * Every update method writes into mHeaderBinding, so none of them may run before
 * onCreateHeaderView.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.databinding.FragmentHomeHealthBinding;
import com.brinorix.wirstband.home.beans.GoalHeartRateData;
import com.brinorix.wirstband.home.calendar.CalendarActivity;
import com.brinorix.wirstband.home.main.interfaces.IHomeHeartRatePage;
import com.brinorix.wirstband.home.main.presenter.HomeHealthPresenter;

import java.util.Date;

/**
 * Health tab of the home pager: the shown day's mean, latest, lowest and highest heart rate and
 * the latest blood pressure in the header, and the day's heart rate readings in the list. The
 * measure buttons go through the presenter, which allows them only with a connected band; the
 * heart rate and blood pressure captions open the day's details.
 */
public class HomeHealthFragment extends HomeBaseFragment implements IHomeHeartRatePage {

    /**
     * onActivityResult acts only on this request code. Results for any other code are passed to
     * super and otherwise ignored.
     */
    private static final int REQUEST_CALENDAR = 1;

    /**
     * Filled by the ARouter injector in BaseFragment.onCreate.
     */
    @Autowired(name = "/presenter/goal_heartrate")
    protected HomeHealthPresenter presenter;

    /**
     * This is set in onCreateHeaderView and read by getShownTime, updateSyncTime and updateView.
     * It stays null until the header is built.
     */
    private FragmentHomeHealthBinding mHeaderBinding;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPage comes before onCreate and refreshSyncTime so that any callback they trigger
        // already has a page to write to.
        presenter.setPage(this);
        presenter.onCreate();
        presenter.refreshSyncTime();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super tears the views down.
        presenter.onDestory();
        super.onDestroyView();
    }

    /**
     * This tab shows no guide.
     */
    @Override
    public void showGuideView() {
    }

    @Override
    public View onCreateHeaderView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is placed by the caller.
        mHeaderBinding = FragmentHomeHealthBinding.inflate(inflater, container, false);
        // The title starts as the "today" text. From here on its text is the only record of which
        // day is shown.
        mHeaderBinding.tvTitle.setText(R.string.yf_home_today);
        mHeaderBinding.tvTitle.setOnClickListener(v -> openCalendar());
        mHeaderBinding.btnShare.setOnClickListener(v -> savePicAndShare());
        mHeaderBinding.layoutTopSport.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Sport));
        mHeaderBinding.layoutTopSleep.setOnClickListener(v -> gotoHomeFragment(HomeFragment.HomeFragment_Sleep));
        // The activity opens in gotoMeasureHeartRateActivity, not here. The presenter decides
        // whether that happens.
        mHeaderBinding.btnHeartrateMeasure.setOnClickListener(v -> presenter.gotoMeasureHeartRate());
        mHeaderBinding.btnBloodPressureMeasure.setOnClickListener(v -> presenter.gotoMeasureBlood());
        // The detail screens receive the shown day in milliseconds under these keys, which must
        // match the names those screens read.
        mHeaderBinding.tvTextHeartrate.setOnClickListener(v -> ARouter.getInstance()
                .build(Routes.UIPath.HEART_DETAILS_ACTIVITY)
                .withLong("heartRate_timeInMillis", getShownTime())
                .navigation(getActivity()));
        mHeaderBinding.tvTextPressure.setOnClickListener(v -> ARouter.getInstance()
                .build(Routes.UIPath.BLOOD_DETAILS_ACTIVITY)
                .withLong("blood_timeInMillis", getShownTime())
                .navigation(getActivity()));
        // The header has no switch for the readings, so they are always listed.
        setItemShow(true);
        return mHeaderBinding.getRoot();
    }

    /**
     * The tab has no footer.
     */
    @Override
    public View onCreateFootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * This parses the title through getCalendarDate and returns milliseconds. It needs
     * mHeaderBinding, so it fails before the header exists.
     */
    private long getShownTime() {
        return getCalendarDate(mHeaderBinding.tvTitle.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh syncs the day being shown, which may be a past day rather than today.
        presenter.syncData(new Date(getShownTime()));
    }

    private void openCalendar() {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        // The calendar receives the shown day so it can open on it. The picked day comes back
        // under the same key.
        intent.putExtra("Calendar_SelectTimeInMillis", getShownTime());
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar or a missing Intent leaves the shown day alone. If the extra is
        // absent, the default of currentTimeMillis syncs today.
        if (requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK && data != null) {
            presenter.syncData(new Date(data.getLongExtra("Calendar_SelectTimeInMillis", System.currentTimeMillis())));
        }
    }

    @Override
    public void updateSyncTime(long syncTime) {
        mHeaderBinding.tvSyncDate.setText(getSyncTime(syncTime));
    }

    @Override
    public void updateView(GoalHeartRateData data) {
        String unit = getString(R.string.heart_rate_unit);
        // Setting the title to the data's date keeps getShownTime in step with what the header
        // displays.
        mHeaderBinding.tvTitle.setText(formatDate(data.getDate()));
        // Each value is joined to its unit with a space, for example 72 and the heart rate unit
        // give "72 " followed by that unit.
        mHeaderBinding.tvHeartrate.setText(data.getMeanRates() + " " + unit);
        mHeaderBinding.tvState.setText(data.getState());
        mHeaderBinding.tvHeartrateLately.setText(data.getLatelyRates() + " " + unit);
        mHeaderBinding.tvHeartrateMin.setText(data.getMinRates() + " " + unit);
        mHeaderBinding.tvHeartrateMax.setText(data.getMaxRates() + " " + unit);
        String bloodUnit = getString(R.string.blood_unit);
        mHeaderBinding.tvPressureDiastolic.setText(data.getDiastolicPressure() + " " + bloodUnit);
        mHeaderBinding.tvPressureSystolic.setText(data.getSystolicPressure() + " " + bloodUnit);
        // The day's readings go to the base class's list, which is always visible on this tab.
        updateListView(data.getLabelData());
    }

    @Override
    public void gotoMeasureHeartRateActivity() {
        ARouter.getInstance().build(Routes.UIPath.HEART_MEASURE_ACTIVITY).navigation(getActivity());
    }

    @Override
    public void gotoMeasureBloodActivity() {
        ARouter.getInstance().build(Routes.UIPath.BLOOD_PRESSURE_MEASURE_ACTIVITY).navigation(getActivity());
    }
}
