/*
 * Mutable holder for one sleep summary tied to a date string: a total duration, deep, light and
 * awake durations, and a list of chart labels. Values are only stored and returned, with no units
 * or ranges checked.
 */
package com.brinorix.wirstband.home.beans;

import com.brinorix.wirstband.widgets.labels.GoalSleepLabel;

import java.util.List;

public class GoalSleepData {
    private String date;
    /**
     * Set independently; nothing here sums deep, light and awake into it, so the parts may not add
     * up to the total.
     */
    private int totalDuration;
    private int deepDuration;
    private int lightDuration;
    /**
     * Like the other durations, 0 until set, so an unset value reads as no time.
     */
    private int awakeDuration;
    /**
     * Stored by reference and may be null; callers building charts should expect that.
     */
    private List<GoalSleepLabel> labelData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getDeepDuration() {
        return deepDuration;
    }

    public void setDeepDuration(int deepDuration) {
        this.deepDuration = deepDuration;
    }

    public int getLightDuration() {
        return lightDuration;
    }

    public void setLightDuration(int lightDuration) {
        this.lightDuration = lightDuration;
    }

    public int getAwakeDuration() {
        return awakeDuration;
    }

    public void setAwakeDuration(int awakeDuration) {
        this.awakeDuration = awakeDuration;
    }

    public List<GoalSleepLabel> getLabelData() {
        return labelData;
    }

    public void setLabelData(List<GoalSleepLabel> labelData) {
        this.labelData = labelData;
    }

    /**
     * Prints date in single quotes and the labels through the list's own toString.
     */
    @Override
    public String toString() {
        return "GoalSleepData{" +
                "date='" + date + '\'' +
                ", totalDuration=" + totalDuration +
                ", deepDuration=" + deepDuration +
                ", lightDuration=" + lightDuration +
                ", awakeDuration=" + awakeDuration +
                ", labelData=" + labelData +
                '}';
    }
}
