/*
 * Stores two step rates for last month through the local calendar source, opens the calendar with
 * the fifth of that month selected, and reads the progress bar in each day cell. cell finds the
 * month's header row by its text, then steps past the blank cells before the first weekday. bar
 * reads that cell's progress bar, and both return null while the cell is not laid out, so the test
 * polls until the fifth's bar shows. Tapping a day finishes the page with the picked time as its
 * result.
 */
package com.brinorix.wirstband.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.home.calendar.CalendarActivity;
import com.brinorix.wirstband.home.data.source.local.LocalCalendarSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import static com.brinorix.wirstband.AppTestRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar marks the days of a past month with their stored step rates, and a tapped day goes
 * back to the caller.
 */
@RunWith(AppTestRunner.class)
// a sandbox of its own, so the presenter and its repository are made against this class's server
@Config(instrumentedPackages = "com.brinorix.wirstband.home.calendar.ownsandbox")
public class CalendarPageTest extends HomeTestSupport {

    /** The calendar starts at the month of registration. */
    @BeforeClass
    public static void registeredLongAgo() {
        // Last month began at most about 62 days ago, so 80 days always reaches back before it and
        // last month is always in the grid.
        server.registeredDaysAgo = 80;
    }

    @Test
    public void pastMonthShowsItsStoredStepRates() throws Exception {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // A four-digit year, a dash and a two-digit month: the text the month header shows and the
        // prefix of each stored date.
        String yearMonth = String.format("%tY-%<tm", lastMonth);
        new LocalCalendarSource().saveStepRate(Arrays.asList(
                stepRate(yearMonth + "-05 00:00:00", 80), stepRate(yearMonth + "-12 00:00:00", 130)));

        Calendar fifth = (Calendar) lastMonth.clone();
        fifth.set(Calendar.DAY_OF_MONTH, 5);
        // The extra hands in the fifth as the selected time; the same key carries the tapped day
        // back in the result.
        CalendarActivity page = Robolectric.buildActivity(CalendarActivity.class,
                new Intent().putExtra("Calendar_SelectTimeInMillis", fifth.getTimeInMillis())).setup().get();
        RecyclerView grid = page.findViewById(R.id.rv_calendar);

        // Cells exist only once laid out and the rates arrive asynchronously, so this waits for
        // both before any progress is read.
        waitUntil(() -> bar(grid, lastMonth, 5) != null && bar(grid, lastMonth, 5).getVisibility() == View.VISIBLE);
        assertEquals(80, bar(grid, lastMonth, 5).getProgress());
        // The stored 130 reads back as 100, while the 80 above reads back unchanged.
        assertEquals(100, bar(grid, lastMonth, 12).getProgress());
        assertEquals(View.VISIBLE, bar(grid, lastMonth, 12).getVisibility());
        // The sixth has no stored rate, so its bar is hidden but keeps its space.
        assertEquals(View.INVISIBLE, bar(grid, lastMonth, 6).getVisibility());

        cell(grid, lastMonth, 5).itemView.performClick();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(result.getLongExtra("Calendar_SelectTimeInMillis", 0));
        assertEquals(5, picked.get(Calendar.DAY_OF_MONTH));
        assertEquals(lastMonth.get(Calendar.MONTH), picked.get(Calendar.MONTH));
    }

    /**
     * The holder of a day cell: the grid holds, per month, a header, blanks up to the first
     * weekday (weeks start on Sunday), then the days.
     */
    private static RecyclerView.ViewHolder cell(RecyclerView grid, Calendar month, int day) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int header = -1;
        // Stops at the first header whose text matches; positions that are not laid out give null
        // holders and are skipped.
        for (int i = 0; i < grid.getAdapter().getItemCount() && header < 0; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView instanceof TextView
                    && String.format("%tY-%<tm", month).equals(((TextView) holder.itemView).getText().toString())) {
                header = i;
            }
        }
        if (header < 0) {
            return null;
        }
        // Day d sits at header + blanks + d: with the header at 10 and a month starting on
        // Wednesday (DAY_OF_WEEK 4, SUNDAY 1), three blanks follow, so the fifth is at 10 + 3 + 5
        // = 18.
        return grid.findViewHolderForAdapterPosition(header + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day);
    }

    private static ProgressBar bar(RecyclerView grid, Calendar month, int day) {
        RecyclerView.ViewHolder holder = cell(grid, month, day);
        // Null while the cell is not laid out, which the test's wait polls on.
        return holder == null ? null : (ProgressBar) holder.itemView.findViewById(R.id.pb_day_step_rate);
    }

    private StepRate stepRate(String date, int rate) {
        StepRate stepRate = new StepRate();
        // Tagged with the user id from HomeTestSupport.
        stepRate.setUserId(user);
        stepRate.setDate(date);
        stepRate.setStepRate(rate);
        return stepRate;
    }
}
