/*
 * Holds one sleep session (start and end, total duration, minutes of deep, light and awake sleep,
 * the wake count and a list of curve points) and renders it as a summary view with a sleep curve.
 * Instances are ordered by start time, so a list of them can be sorted chronologically with
 * Collections.sort.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.persistence.database.dto.SleepCurve;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.chart.SleepCurveView;

import java.util.List;

public class GoalSleepLabel implements IRender, Comparable<GoalSleepLabel>{
    private long startTime;         // 起始时间
    private long endTime;           // 结束时间
    private int duration;           // 睡眠时长

    private int deepTime;        // 深睡时长(分钟）
    private int lightTime;       // 浅睡时长（分钟）
    private int awakeTime;       // 醒来时长（分钟）
    private int awakeNum;      // 醒来次数
    private List<SleepCurve> curve; // 睡眠曲线信息

    private Context mContext;

    public GoalSleepLabel(Context context){
        mContext = context;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<SleepCurve> getCurve() {
        return curve;
    }

    public void setCurve(List<SleepCurve> curve) {
        this.curve = curve;
    }

    @Override
    public View renderAsView() {
        // A fresh view is inflated on every call, so each call returns an independent view.
        View view = View.inflate(mContext, R.layout.view_label_goal_sleep, null);
        TextView tvTime = (TextView)view.findViewById(R.id.tv_time);
        tvTime.setText(TimeUtil.formatTimeHHMM(mContext, getStartTime()) + "-" + TimeUtil.formatTimeHHMM(mContext, getEndTime()));
        TextView tvDuration = (TextView)view.findViewById(R.id.tv_duration);
        // Duration goes through the same formatTimeToHHMM call as the three per-stage minute
        // values.
        tvDuration.setText(TimeUtil.formatTimeToHHMM(mContext,getDuration()));
        TextView tvDeepDuration = (TextView)view.findViewById(R.id.tv_deep_duration);
        tvDeepDuration.setText(TimeUtil.formatTimeToHHMM(mContext, getDeepTime()));
        TextView tvShallowDuration = (TextView)view.findViewById(R.id.tv_shallow_duration);
        tvShallowDuration.setText(TimeUtil.formatTimeToHHMM(mContext, getLightTime()));
        TextView tvWakeDuration = (TextView)view.findViewById(R.id.tv_wake_duration);
        tvWakeDuration.setText(TimeUtil.formatTimeToHHMM(mContext, getAwakeTime()));
        TextView tvWakeCount = (TextView)view.findViewById(R.id.tv_wake_count);
        // The count is written directly before the frequency string, with no space.
        tvWakeCount.setText(getAwakeNum()+mContext.getResources().getString(R.string.yf_frequency));

        SleepCurveView sleepCurveView = (SleepCurveView)view.findViewById(R.id.sleepCurveView);
        // Minutes spanned, rounded up after dropping sub-second parts: a span of 90,500 gives 90
        // seconds, then (90 + 59) / 60 = 2. A span of 60,000 gives exactly 1, and an end equal to
        // the start gives 0.
        int maxX = (int)(((getEndTime() - getStartTime()) / 1000 + 59) / 60);
        sleepCurveView.setMaxX(maxX);
        // The list reference is passed as stored, so it is null if setCurve was never called.
        sleepCurveView.setSleepCurveLabel(getCurve());
        return view;
    }

    @Override
    public int compareTo(@NonNull GoalSleepLabel sleepCurveLabel) {
        // Compares instead of subtracting, so large timestamps cannot overflow an int result;
        // equal start times give 0, and 1000 against 2000 gives -1.
        return getStartTime() < sleepCurveLabel.getStartTime() ? -1 : (getStartTime() == sleepCurveLabel.getStartTime() ? 0 : 1);
    }
}
