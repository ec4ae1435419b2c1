package com.brinorix.wirstband.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.brinorix.wirstband.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text in the device's time zone unless a zone is given. Without a pattern, dates are
 * written and read as {@link #DEFAULT_PATTERN}: this is the form of the server's dates and of the
 * dates the app stores (DailyData, sleep and blood records), which other code reads back with the
 * same pattern or matches by their "yyyy-MM-dd" prefix.
 */
public class TimeUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Epoch milliseconds as {@link #DEFAULT_PATTERN} in the given zone.
     */
    public static String formatTime(long timeInMillis, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_PATTERN, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date(timeInMillis));
    }

    public static String getDateToString(long timeInMillis, String pattern) {
        return formatDate(new Date(timeInMillis), pattern);
    }

    /**
     * Parses {@link #DEFAULT_PATTERN}. Null when text is null or does not match.
     */
    public static Date parseTime(String text) {
        return parseTime(text, DEFAULT_PATTERN);
    }

    /**
     * Null when text is null or does not match the pattern.
     */
    public static Date parseTime(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when text does not match the pattern.
     */
    public static Calendar getCalendar(String text, String pattern) {
        Date date = parseTime(text, pattern);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Clock time "HH:mm", or "hh:mm AM/PM" when the device uses the 12-hour clock.
     */
    public static String formatTimeHHMM(Context context, long timeInMillis) {
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * A length in seconds as hours and minutes, seconds dropped: 2700 gives "45 min", 36660 gives
     * "10 h 11 min".
     */
    public static String formatTimeToHHMM(Context context, int seconds) {
        int minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + context.getString(R.string.min);
        }
        return minutes / 60 + context.getString(R.string.hour)
                + String.format(Locale.US, "%02d", minutes % 60) + context.getString(R.string.min);
    }

    /**
     * A length in seconds as a clock, "HH:mm:ss": 3725 gives "01:02:05".
     */
    public static String formatSeconds(Context context, int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static boolean isTheSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isTheSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return isTheSameDay(date, yesterday.getTime());
    }

    /**
     * month is 1-12, as in "yyyy-MM".
     */
    public static boolean isCurrMonth(int year, int month) {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month;
    }

    /**
     * 00:00:00.000 of the month's first day; month is 1-12.
     */
    public static Date getMonthFirstDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * 23:59:59.999 of the month's last day; month is 1-12.
     */
    public static Date getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }
}
