/*
 * Calendar presenter contract: set up from a register date, load step rates by month, read one
 * day's.
 */
package com.brinorix.wirstband.home.calendar;

import com.brinorix.wirstband.base.IPresenter;

import java.util.Calendar;

public interface ICalendarPresenter extends IPresenter<ICalendarPage> {

    void initCalendar();
    void loadMonthStepRate(int year, int month);
    void loadDailyStepRate(Calendar calendar);

}
