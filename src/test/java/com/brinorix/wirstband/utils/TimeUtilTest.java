package com.brinorix.wirstband.utils;

import android.app.Application;

import com.brinorix.wirstband.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The date texts that sync writes and the screens and queries read back.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    @Test
    public void storedDatesParseBackAndMatchTheirDayPrefix() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, 9, 7, 5, 3);
        String stored = TimeUtil.formatDate(calendar.getTime());
        assertEquals("2026-03-09 07:05:03", stored);
        assertEquals(calendar.getTime(), TimeUtil.parseTime(stored));
        String dayPattern = TimeUtil.formatDate(calendar.getTime(), "yyyy-MM-dd") + "%";
        assertTrue(stored.startsWith(dayPattern.substring(0, dayPattern.length() - 1)));
        Date day = TimeUtil.parseTime(dayPattern, "yyyy-MM-dd%");
        assertTrue(TimeUtil.isTheSameDay(day, calendar.getTime()));
        assertNull(TimeUtil.parseTime("09/03/2026"));
        assertEquals("1970-01-01 00:01:40", TimeUtil.formatTime(100_000, TimeZone.getTimeZone("GMT")));
    }

    @Test
    public void todayYesterdayAndMonthBounds() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(TimeUtil.isToday(new Date()));
        assertFalse(TimeUtil.isToday(yesterday.getTime()));
        assertTrue(TimeUtil.isYesterday(yesterday.getTime()));
        assertFalse(TimeUtil.isTheSameDay(null, new Date()));

        assertEquals("2024-02-01 00:00:00", TimeUtil.formatDate(TimeUtil.getMonthFirstDay(2024, 2)));
        assertEquals("2024-02-29 23:59:59", TimeUtil.formatDate(TimeUtil.getMonthLastDay(2024, 2)));
        assertEquals("2025-12-31 23:59:59", TimeUtil.formatDate(TimeUtil.getMonthLastDay(2025, 12)));
        Calendar now = Calendar.getInstance();
        assertTrue(TimeUtil.isCurrMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
        assertFalse(TimeUtil.isCurrMonth(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH) + 1));
    }

    @Test
    public void durationsReadAsHoursAndMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("01:02:05", TimeUtil.formatSeconds(app, 3725));
        String min = app.getString(com.brinorix.wirstband.R.string.min);
        String hour = app.getString(com.brinorix.wirstband.R.string.hour);
        assertEquals("45" + min, TimeUtil.formatTimeToHHMM(app, 2700));
        assertEquals("10" + hour + "11" + min, TimeUtil.formatTimeToHHMM(app, 36660));
    }
}
