/*
 * Room entity holding one row of per-day figures in table tb_dailydata: calorie, distance, step
 * and target step counts, a step profile string and the max, mean and min heart rates. The unique
 * index on date and userId allows at most one row per user per date string, so a second insert for
 * the same pair violates that index. Room reads and writes the private fields through the public
 * getters and setters, and it builds instances with the no-argument constructor.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 每天数据
 */
@Entity(tableName = "tb_dailydata",
        indices = {@Index(value = {"date", "userId"},
                unique = true)}
)
public class DailyDataEntity {

    @ColumnInfo(name = "calorie")
    private int calorie;

    @ColumnInfo(name = "distance")
    private int distance;

    @ColumnInfo(name = "step")
    private int step;

    @ColumnInfo(name = "targetSteps")
    private int targetSteps;

    // Compared as plain text inside the unique index, so the same day written in two different
    // formats counts as two distinct rows.
    @ColumnInfo(name = "date")
    private String date;

    @ColumnInfo(name = "stepProfile")
    private String stepProfile;

    @ColumnInfo(name = "userId")
    private String userId;  //用户id

    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "maxRates")
    private int maxRates; //最大心率

    @ColumnInfo(name = "meanRates")
    private int meanRates; //平均心率

    @ColumnInfo(name = "minRates")
    private int minRates; //最小心率

    // Room needs this no-argument constructor to create instances before filling them through the
    // setters.
    public DailyDataEntity() {
    }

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

    public String getUserId() {return userId;}

    public void setUserId(String userId) {this.userId = userId;}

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

    // Debug text listing every column, with string fields wrapped in single quotes; a null string
    // prints as null.
    @Override
    public String toString() {
        return "DailyDataEntity{" +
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
                '}';
    }
}
