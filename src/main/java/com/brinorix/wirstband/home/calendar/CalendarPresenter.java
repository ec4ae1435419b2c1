/*
 * Presenter behind the calendar page: it loads the user's register date to set up the view,
 * fetches per-day step rates one month at a time, caches them by month and answers single-day
 * lookups from that cache. init must run first, since it creates the cache and both use case
 * tasks, and setPage before any load, because every callback writes to the page. Month results
 * arrive through a use case callback and are pushed to the page on the main thread. Day lookups
 * never fetch; they read only what earlier month loads stored.
 */
package com.brinorix.wirstband.home.calendar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.home.domain.usecase.CalendarDataTask;
import com.brinorix.wirstband.home.domain.usecase.CalendarInitTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/presenter/calendar")
public class CalendarPresenter implements ICalendarPresenter {

    private CalendarInitTask mCalendarInitTask;
    private CalendarDataTask mCalendarDataTask;
    private ICalendarPage mPage;
    private Context mContext;
    /**
     * Keyed by "yyyy-MM"; each value maps day of month to that day's step rate.
     */
    private Map<String, Map<Integer, Integer>> mCalendarCache = new HashMap<>();
    private UserBean mUserBean;
    /**
     * Bound to the main looper so page refreshes run on the UI thread, whatever thread the use
     * case callback uses.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initCalendar() {
        // Dropping every cached month makes later month loads fetch again after the view is set up
        // anew.
        mCalendarCache.clear();
        UseCaseHandler.getInstance().execute(mCalendarInitTask, null, new UseCase.UseCaseCallback<CalendarInitTask.ResponseValue>() {

            @Override
            public void onSuccess(CalendarInitTask.ResponseValue response) {
                mUserBean = response.getUserBean();
                // Calls the page directly on the callback's thread, without going through
                // mHandler.
                mPage.initCalendarView(mUserBean.getRegisterDate());
            }

            @Override
            public void onError() {
                // On failure the view is still set up, using a fixed register-date string.
                mPage.initCalendarView("1514736000");
            }
        });
    }

    @Override
    public void loadMonthStepRate(int year, int month) {
        String startDate = TimeUtil.formatDate(TimeUtil.getMonthFirstDay(year, month));
        String endDate = TimeUtil.formatDate(TimeUtil.getMonthLastDay(year, month));
        // The month key comes from a round trip through the start date: a March 2020 start date
        // gives "2020-03".
        String yearMonth = TimeUtil.formatDate(TimeUtil.parseTime(startDate), "yyyy-MM");
        // A hit returns without any page callback, so the page must already show that month; only
        // successes fill the cache, so failed months are fetched again next time.
        if (mCalendarCache.containsKey(yearMonth)) {
            LogUtil.d("yftest", yearMonth + " calendar data from cache");
            return;
        }
        UseCaseHandler.getInstance().execute(mCalendarDataTask, new CalendarDataTask.RequestValues(startDate, endDate, yearMonth), new UseCase.UseCaseCallback<CalendarDataTask.ResponseValue>() {
            @Override
            public void onSuccess(CalendarDataTask.ResponseValue response) {
                // The key is taken from the response rather than the local yearMonth, so it
                // matches the month the task reports.
                mCalendarCache.put(response.getYearMonth(), formatStepRates(response.getStepRates()));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPage.refreshCalendar();
                        mPage.refreshDataChanged();
                    }
                });
            }

            // Failures are ignored: nothing is cached and the page is not refreshed.
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Turns each dated entry into day-of-month to rate: a date on the 5th formats as "05" and
     * parses to 5. A null list gives an empty map, and a later entry for the same day overwrites
     * an earlier one.
     */
    private Map<Integer, Integer> formatStepRates(List<StepRate> stepRates) {
        Map<Integer, Integer> dailyStepRateMap = new HashMap<>();
        if (stepRates != null) {
            for (StepRate stepRate : stepRates) {
                int dayofMonth = Integer.parseInt(TimeUtil.formatDate(TimeUtil.parseTime(stepRate.getDate()), "dd"));
                dailyStepRateMap.put(dayofMonth, stepRate.getStepRate());
            }
        }
        return dailyStepRateMap;
    }

    @Override
    public void loadDailyStepRate(Calendar calendar) {
        // Works synchronously from the cache; a month not yet loaded or a day without an entry
        // shows 0.
        String yearMonth = TimeUtil.formatDate(calendar.getTime(), "yyyy-MM");
        Map<Integer, Integer> dailyStepRateMap = mCalendarCache.get(yearMonth);
        int stepRate = 0;
        if (dailyStepRateMap != null) {
            int dayofMonth = calendar.get(Calendar.DAY_OF_MONTH);
            if (dailyStepRateMap.containsKey(dayofMonth)) {
                stepRate = dailyStepRateMap.get(dayofMonth);
            }
        }
        mPage.showDailyView(stepRate);
    }

    @Override
    public void setPage(ICalendarPage page) {
        mPage = page;
    }

    @Override
    public void init(Context context) {
        // Replaces the cache and fetches fresh tasks from TaskFactory; without this call the task
        // fields stay null.
        mContext = context;
        mCalendarCache = new HashMap<>();
        mCalendarDataTask = TaskFactory.getCalendarDataTask();
        mCalendarInitTask = TaskFactory.getCalendarInitTask();
    }
}
