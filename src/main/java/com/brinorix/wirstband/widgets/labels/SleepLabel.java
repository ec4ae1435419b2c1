/*
 * Sleep label that holds deep, light and awake durations, an awake count and a list of curve
 * points, and renders them into the sleep layout. onCreateView turns each duration into hour and
 * minute text from localized patterns through formatShortTime. It colors the time line and
 * duration text with the sleep color. It passes the curve to SleepCurveView, scaled to the session
 * length in minutes taken from the base start and end times.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.View;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.persistence.database.dto.SleepCurve;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;
import com.brinorix.wirstband.widgets.RoundedProgressBar;
import com.brinorix.wirstband.widgets.chart.SleepCurveView;

import java.util.ArrayList;
import java.util.List;

public class SleepLabel extends BaseSportLabel {
    private int awakeNum; // 醒来次数
    private int awakeTime; // 清醒时长
    private int deepTime; // 深睡
    private int lightTime; // 浅睡

    /**
     * Starts empty, but setCurve accepts any list including null, which onCreateView checks before
     * drawing.
     */
    private List<SleepCurve> curve = new ArrayList<>();

    public SleepLabel(Context context) {
        super(context);
    }

    public int getAwakeNum() {
        return awakeNum;
    }

    public void setAwakeNum(int awakeNum) {
        this.awakeNum = awakeNum;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public List<SleepCurve> getCurve() {
        return curve;
    }

    public void setCurve(List<SleepCurve> curve) {
        this.curve = curve;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    @Override
    protected View onCreateView() {
        View ret = View.inflate(mContext, R.layout.view_label_sleep, null);
        OutstandingNumberTextView duration = (OutstandingNumberTextView) ret.findViewById(R.id.time_duration);
        OutstandingNumberTextView deepSleepValue = (OutstandingNumberTextView) ret.findViewById(R.id.deep_sleep_value);
        OutstandingNumberTextView shallowSleepValue = (OutstandingNumberTextView) ret.findViewById(R.id.shallow_sleep_value);
        OutstandingNumberTextView wakeValue = (OutstandingNumberTextView) ret.findViewById(R.id.wake_value);
        OutstandingNumberTextView interruptValue = (OutstandingNumberTextView) ret.findViewById(R.id.interrupt_value);
        RoundedProgressBar timeConnectionLine = (RoundedProgressBar) ret.findViewById(R.id.time_connect_line);

        SleepCurveView sleepCurveView = (SleepCurveView) ret.findViewById(R.id.sleep_curve);

        // The bar receives the color resource id itself, while the duration text resolves the same
        // id to a color value through Resources.
        timeConnectionLine.setBgColor(getLineColor());
        duration.setTextColor(mContext.getResources().getColor(getLineColor()));

        deepSleepValue.setContent(formatShortTime(getDeepTime()));
        shallowSleepValue.setContent(formatShortTime(getLightTime()));
        wakeValue.setContent(formatShortTime(getAwakeTime()));
        interruptValue.setContent(getAwakeNum() + mContext.getString(R.string.times));

        // With a null or empty curve the chart keeps its defaults and gets no data.
        if (getCurve() != null && getCurve().size() > 0) {
            // 总时长（分钟，向上取整）
            sleepCurveView.setMaxX((int) (((getEndTime() - getStartTime()) / 1000 + 59) / 60));
            sleepCurveView.setSleepCurveLabel(getCurve());
        }

        return ret;
    }

    @Override
    public int getIcon() {
        return R.mipmap.label_bottom_icon_sleep;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_sleep;
    }

    @Override
    public Mode getMode() {
        return Mode.SLEEP;
    }

    @Override
    public int getLineColor() {
        return R.color.sleep;
    }

    /**
     * Converts seconds to short text and drops leftover seconds: 5430 gives 1 hour and 30 minutes
     * in the hour-minute pattern, 7200 gives the hour-only pattern with 2, and 59 gives the
     * minute-only pattern with 0.
     */
    protected String formatShortTime(int seconds) {
        int diff = seconds;
        int minutes = diff / 60;
        int hour = minutes / 60;
        minutes = minutes % 60;
        String hourStr = null;
        if (hour > 0) {
            if (minutes > 0) {
                hourStr = String.format(mContext.getString(R.string.label_hh_mm_short), hour, minutes);
            } else {
                hourStr = String.format(mContext.getString(R.string.label_hh_short), hour);
            }

        } else {
            hourStr = String.format(mContext.getString(R.string.label_mm_short), minutes);
        }
        return hourStr;
    }
}
