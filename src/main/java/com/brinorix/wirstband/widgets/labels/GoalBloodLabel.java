/*
 * Holds one blood pressure reading as plain fields: measurement time, high and low values, a
 * timestamp in seconds and three timezone values. All access goes through getters and setters,
 * which store values unchanged.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.View;

/**
 * 运动目标 血压
 */

public class GoalBloodLabel implements IRender{
    private long time;            // 血压监测时间
    private int hblood;          // 高压值
    private int lblood;          // 低压值
    private long timestampInSecond;         // 记录时间戳
    private int timezoneIn15Minutes;        // 格林威时区
    private int timezoneLast = 0;       // 前一天时区差，默认设置为0
    private int timezoneNext = 0;       // 后一天时区差，默认设置为0
    private Context mContext;

    public GoalBloodLabel(Context context){
        mContext = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getHblood() {
        return hblood;
    }

    /**
     * No range or ordering check is made, so a high value below the low value is kept as given.
     */
    public void setHblood(int hblood) {
        this.hblood = hblood;
    }

    public int getLblood() {
        return lblood;
    }

    public void setLblood(int lblood) {
        this.lblood = lblood;
    }

    public long getTimestampInSecond() {
        return timestampInSecond;
    }

    /**
     * Set independently of time, so nothing here keeps the two values in agreement.
     */
    public void setTimestampInSecond(long timestampInSecond) {
        this.timestampInSecond = timestampInSecond;
    }

    public int getTimezoneIn15Minutes() {
        return timezoneIn15Minutes;
    }

    /**
     * Stored unchanged as an int, with no conversion or bounds check.
     */
    public void setTimezoneIn15Minutes(int timezoneIn15Minutes) {
        this.timezoneIn15Minutes = timezoneIn15Minutes;
    }

    public int getTimezoneLast() {
        return timezoneLast;
    }

    public void setTimezoneLast(int timezoneLast) {
        this.timezoneLast = timezoneLast;
    }

    public int getTimezoneNext() {
        return timezoneNext;
    }

    public void setTimezoneNext(int timezoneNext) {
        this.timezoneNext = timezoneNext;
    }

    @Override
    public View renderAsView() {
        return null;
    }
}
