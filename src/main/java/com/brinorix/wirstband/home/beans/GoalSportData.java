package com.brinorix.wirstband.home.beans;

import com.brinorix.wirstband.widgets.labels.BaseSportLabel;

import java.util.List;

/**
 * What the sport tab shows for one day. Plain holder: progress is not derived from step and
 * targetSteps here, and sportTime is already formatted text such as "1.5h".
 */
public class GoalSportData {
    private String userId;
    private String date;
    private int step;
    private int targetSteps;
    /**
     * Percent of the target reached; it can exceed 100.
     */
    private int progress;
    private int calorie;
    private int distance;
    private List<Integer> stepProfile;
    private List<BaseSportLabel> labelData;
    private String sportTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Steps per hour of the day, hour 0 first.
     */
    public List<Integer> getStepProfile() {
        return stepProfile;
    }

    public void setStepProfile(List<Integer> stepProfile) {
        this.stepProfile = stepProfile;
    }

    public List<BaseSportLabel> getLabelData() {
        return labelData;
    }

    public void setLabelData(List<BaseSportLabel> labelData) {
        this.labelData = labelData;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }
}
