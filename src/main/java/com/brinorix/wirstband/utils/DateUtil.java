/*
 * Reads the device zone's UTC offset at this moment, including any daylight saving in force, and
 * rounds it to 15-minute, 30-minute or hour units; it also counts seconds since a fixed 2014
 * epoch. Each rounding adds half a unit with the offset's sign, then int division truncates toward
 * zero, so halves round away from zero.
 */
package com.brinorix.wirstband.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * 获取本机当前时区的15分钟为单位
     */
    public static int getTimeZone15Mins() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Date date = new Date();
        long second_time_zone = (tz.getOffset(date.getTime()) / 1000);//第一次转换，以秒为单位
        long min_time_zone = second_time_zone / 60;//第二次转换，以分钟为单位
        // Example: UTC+5:30 is 330 minutes; 337.5 / 15 = 22.5, cast to 22. The same offset gives
        // 345 / 30 = 11 and 360 / 60 = 6 hours, and -330 gives -6.
        double calcMin_time_zone = min_time_zone + ((min_time_zone < 0 ? -7.5 : 7.5));
        double result = calcMin_time_zone / 15;
        return (int) result;//获取15分钟为单位的时区
    }


    /**
     * 获取本机当前时区的30分钟为单位
     */
    public static int getTimeZone30Mins() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Date date = new Date();
        long second_time_zone = (tz.getOffset(date.getTime()) / 1000);//第一次转换，以秒为单位
        long min_time_zone = second_time_zone / 60;//第二次转换，以分钟为单位
        int calcMin_time_zone = (int) (min_time_zone + ((min_time_zone < 0 ? -15 : 15)));
        return calcMin_time_zone / 30;//获取30分钟为单位的时区
    }

    /**
     * 获取本机当前时区的小时为单位
     */
    public static int getTimeZoneHour() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        Date date = new Date();
        long second_time_zone = (tz.getOffset(date.getTime()) / 1000);//第一次转换，以秒为单位
        long min_time_zone = second_time_zone / 60;//第二次转换，以分钟为单位
        int calcMin_time_zone = (int) (min_time_zone + ((min_time_zone < 0 ? -30 : 30)));
        return calcMin_time_zone / 60;//第三次转换，以小时为单位
    }

    /**
     * 获取从2014-01-01 00:00:00 (UTC)到现在的时间偏移量，单位(s)
     */
    public static long getTimeOffsetInSecond() {

        // The millisecond count is UTC-based, so the time zone does not change this result.
        long timeOffsetInMillis = Calendar.getInstance().getTimeInMillis();
        long timeOffsetInSecond = timeOffsetInMillis / 1000;

        return timeOffsetInSecond - 1388534400;
    }

}
