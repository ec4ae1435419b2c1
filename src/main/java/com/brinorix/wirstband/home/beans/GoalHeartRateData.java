/*
 * Mutable holder for a heart rate summary tied to a date string: maximum, mean, minimum and latest
 * rate, a state text, diastolic and systolic pressure, and a list of chart labels. Nothing here
 * computes or checks the values; whoever fills it must keep them consistent, for example minimum
 * not above maximum.
 */
package com.brinorix.wirstband.home.beans;

import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.List;

public class GoalHeartRateData {
    /**
     * Kept as plain text; no format is parsed or enforced here.
     */
    private String date;
    private int maxRates;
    private int meanRates;
    private int minRates;
    /**
     * Set on its own, like the other rates, and not derived from labelData.
     */
    private int latelyRates;
    /**
     * Free text with no fixed set of values in this class; null until set.
     */
    private String state;
    /**
     * Both pressures default to 0 until set, so 0 cannot be told apart from "not filled".
     */
    private int diastolicPressure;
    private int systolicPressure;
    /**
     * Stored by reference as given and may be null; toString prints it through each label's own
     * toString.
     */
    private List<GoalHeartRateLabel> labelData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMaxRates() {
        return maxRates;
    }

    public void setMaxRates(int maxRates) {
        this.maxRates = maxRates;
    }

    public int getMeanRates() {
        return meanRates;
    }

    public void setMeanRates(int meanRates) {
        this.meanRates = meanRates;
    }

    public int getMinRates() {
        return minRates;
    }

    public void setMinRates(int minRates) {
        this.minRates = minRates;
    }

    public int getLatelyRates() {
        return latelyRates;
    }

    public void setLatelyRates(int latelyRates) {
        this.latelyRates = latelyRates;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public List<GoalHeartRateLabel> getLabelData() {
        return labelData;
    }

    public void setLabelData(List<GoalHeartRateLabel> labelData) {
        this.labelData = labelData;
    }

    /**
     * Wraps date and state in single quotes so null or empty text stays visible in logs.
     */
    @Override
    public String toString() {
        return "GoalHeartRateData{" +
                "date='" + date + '\'' +
                ", maxRates=" + maxRates +
                ", meanRates=" + meanRates +
                ", minRates=" + minRates +
                ", latelyRates=" + latelyRates +
                ", state='" + state + '\'' +
                ", diastolicPressure=" + diastolicPressure +
                ", systolicPressure=" + systolicPressure +
                ", labelData=" + labelData +
                '}';
    }
}
