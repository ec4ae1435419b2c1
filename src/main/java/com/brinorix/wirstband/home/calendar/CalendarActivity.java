package com.brinorix.wirstband.home.calendar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityCalendarBinding;
import com.brinorix.wirstband.utils.TimeUtil;

import java.util.Calendar;

/**
 * Month calendar from the user's register month to this month. Each day shows its step rate, the
 * share of the step target reached, as a bar under its number; the months' rates come from the
 * presenter, which loads each month once. Tapping a day up to today returns it to the caller in
 * Calendar_SelectTimeInMillis.
 */
@Route(path = "/ui/calendar")
public class CalendarActivity extends BaseActicity implements ICalendarPage {

    /**
     * Both filled by the ARouter injector in BaseActicity.onCreate. The selected day defaults to
     * today.
     */
    @Autowired
    protected long Calendar_SelectTimeInMillis = System.currentTimeMillis();
    @Autowired
    protected ICalendarPresenter presenter;

    private ActivityCalendarBinding mBinding;
    private CalendarMonthAdapter mAdapter;
    /**
     * The cell being bound while the presenter answers loadDailyStepRate through showDailyView;
     * null when the answer is for the selected day.
     */
    private CalendarMonthAdapter.DayHolder mBindingDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        mBinding.setCalendarActivity(this);
        mBinding.includeTitle.atTvTitle.setText(R.string.home_calendar_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        presenter.setPage(this);
        presenter.initCalendar();
    }

    /**
     * registerDate is in epoch seconds; one that cannot be read starts the calendar at this month.
     */
    @Override
    public void initCalendarView(String registerDate) {
        Calendar first = Calendar.getInstance();
        try {
            first.setTimeInMillis(Long.parseLong(registerDate) * 1000);
        } catch (NumberFormatException e) {
            // parseLong threw before setTimeInMillis, so first is still this month.
        }
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(Calendar_SelectTimeInMillis);
        mAdapter = new CalendarMonthAdapter(this, first, selected);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(mAdapter.getSpanSizeLookup());
        mBinding.rvCalendar.setLayoutManager(layoutManager);
        mBinding.rvCalendar.setAdapter(mAdapter);
        mBinding.rvCalendar.scrollToPosition(mAdapter.getMonthPosition(selected));
        refreshDataChanged();
    }

    /**
     * Called by the adapter for each month header it shows; a month already loaded is not fetched
     * again.
     */
    void loadMonth(int year, int month) {
        presenter.loadMonthStepRate(year, month);
    }

    /**
     * Called by the adapter for each day cell it binds; the rate comes back through showDailyView.
     */
    void bindDay(CalendarMonthAdapter.DayHolder holder, Calendar day) {
        mBindingDay = holder;
        presenter.loadDailyStepRate(day);
        mBindingDay = null;
    }

    @Override
    public void refreshCalendar() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDataChanged() {
        if (mAdapter != null) {
            presenter.loadDailyStepRate(mAdapter.getSelected());
        }
    }

    @Override
    public void showDailyView(int stepRate) {
        if (mBindingDay != null) {
            mBindingDay.showStepRate(stepRate);
        } else {
            mBinding.tvDate.setText(TimeUtil.formatDate(mAdapter.getSelected().getTime(), "yyyy-MM-dd") + "  "
                    + getString(R.string.home_calendar_step_rate) + stepRate + "%");
        }
    }

    /**
     * Called by the adapter when a day up to today is tapped.
     */
    void onDayClick(Calendar day) {
        setResult(RESULT_OK, new Intent().putExtra("Calendar_SelectTimeInMillis", day.getTimeInMillis()));
        finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_get_data_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
