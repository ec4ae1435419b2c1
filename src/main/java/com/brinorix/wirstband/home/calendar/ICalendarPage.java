/*
 * Page callbacks the calendar presenter uses to set up, redraw and show one day's step rate.
 */
package com.brinorix.wirstband.home.calendar;

import com.brinorix.wirstband.base.IBasePage;

public interface ICalendarPage extends IBasePage {

    void initCalendarView(String registerDate);
    void refreshCalendar();
    void refreshDataChanged();
    void showDailyView(int stepRate);

}
