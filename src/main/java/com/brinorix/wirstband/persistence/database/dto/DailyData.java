/*
 * Holds one day's summary for a user: scalar totals taken from a DailyDataEntity, plus
 * blood-pressure, sleep, label and heart-rate lists that the entity does not hold.
 * buildDailyDataEntity goes one way and writes only the scalars, so the entity it returns carries
 * none of the lists. The static build goes the other way and needs the caller to supply all four
 * lists. The id field takes part in neither conversion.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.DailyDataEntity;

import java.util.ArrayList;
import java.util.List;

public class DailyData {

    /**
     * Neither conversion copies this field, so a DailyData made by build keeps id 0 unless setId
     * is called afterwards.
     */
    private long id;
    private int calorie;
    private int distance;
    private int step;
    private int targetSteps;
    private String date;
    private String stepProfile;
    private String userId;
    private int maxRates;
    private int meanRates;
    private int minRates;

    /**
     * The four lists start empty, so a newly constructed object can be appended to without null
     * checks. The setters and build replace them with whatever reference they are given, including
     * null.
     */
    private List<Blood> bloodPressures = new ArrayList<>();
    private List<SleepData> jorotoSleeps = new ArrayList<>();
    private List<LabelData> labelDays = new ArrayList<>();
    private List<HeartRate> heartRatesCurves = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStepProfile() {
        return stepProfile;
    }

    public void setStepProfile(String stepProfile) {
        this.stepProfile = stepProfile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Returns the live list, not a copy, as the other list getters do, so a caller that adds to it
     * changes this object.
     */
    public List<Blood> getBloodPressures() {
        return bloodPressures;
    }

    public void setBloodPressures(List<Blood> bloodPressures) {
        this.bloodPressures = bloodPressures;
    }

    public List<SleepData> getJorotoSleeps() {
        return jorotoSleeps;
    }

    public void setJorotoSleeps(List<SleepData> jorotoSleeps) {
        this.jorotoSleeps = jorotoSleeps;
    }

    public List<LabelData> getLabelDays() {
        return labelDays;
    }

    public void setLabelDays(List<LabelData> labelDays) {
        this.labelDays = labelDays;
    }

    public List<HeartRate> getHeartRatesCurves() {
        return heartRatesCurves;
    }

    public void setHeartRatesCurves(List<HeartRate> heartRatesCurves) {
        this.heartRatesCurves = heartRatesCurves;
    }

    /**
     * Copies the ten scalar fields into a new entity. id and the four lists are not written, so
     * the result holds no child readings.
     */
    public DailyDataEntity buildDailyDataEntity(){
        DailyDataEntity dailyDataEntity = new DailyDataEntity();
        dailyDataEntity.setCalorie(calorie);
        dailyDataEntity.setDate(date);
        dailyDataEntity.setDistance(distance);
        dailyDataEntity.setMaxRates(maxRates);
        dailyDataEntity.setMeanRates(meanRates);
        dailyDataEntity.setMinRates(minRates);
        dailyDataEntity.setStep(step);
        dailyDataEntity.setStepProfile(stepProfile);
        dailyDataEntity.setTargetSteps(targetSteps);
        dailyDataEntity.setUserId(userId);
        return dailyDataEntity;
    }


    /**
     * Each list is stored by reference without copying, so passing the same list object to two
     * DailyData instances makes them share it. id is left at 0. A null dailyDataEntity throws
     * NullPointerException at the first getter.
     */
    public static DailyData build(DailyDataEntity dailyDataEntity,List<LabelData> LabelDataList,List<HeartRate> heartRates,List<Blood> bloods, List<SleepData> sleepDatas){
        DailyData dailyData = new DailyData();
        dailyData.setCalorie(dailyDataEntity.getCalorie());
        dailyData.setDistance(dailyDataEntity.getDistance());
        dailyData.setStep(dailyDataEntity.getStep());
        dailyData.setTargetSteps(dailyDataEntity.getTargetSteps());
        dailyData.setDate(dailyDataEntity.getDate());
        dailyData.setStepProfile(dailyDataEntity.getStepProfile());
        dailyData.setUserId(dailyDataEntity.getUserId());
        dailyData.setMaxRates(dailyDataEntity.getMaxRates());
        dailyData.setMeanRates(dailyDataEntity.getMeanRates());
        dailyData.setMinRates(dailyDataEntity.getMinRates());
        dailyData.setLabelDays(LabelDataList);
        dailyData.setHeartRatesCurves(heartRates);
        dailyData.setBloodPressures(bloods);
        dailyData.setJorotoSleeps(sleepDatas);
        return dailyData;
    }




    /**
     * Includes labelDays and heartRatesCurves, printed through their elements' own toString, but
     * leaves out bloodPressures and jorotoSleeps.
     */
    @Override
    public String toString() {
        return "DailyData{" +
                "id=" + id +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", step=" + step +
                ", targetSteps=" + targetSteps +
                ", date='" + date + '\'' +
                ", stepProfile='" + stepProfile + '\'' +
                ", userId='" + userId + '\'' +
                ", maxRates=" + maxRates +
                ", meanRates=" + meanRates +
                ", minRates=" + minRates +
                ", labelDays=" + labelDays +
                ", heartRatesCurves=" + heartRatesCurves +
                '}';
    }
}
