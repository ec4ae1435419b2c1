/*
 * Serializable holder for one user's profile and activity figures: user id, avatar link and
 * nickname, a point total, counts of first, second and third places, day counts, and daily and
 * weekly step records with the date strings that go with them. Each field has a plain getter and
 * setter that do no checks, so ints read as zero and strings as null until set.
 * UserProfileResponse carries one instance as its result, and
 * FetchPersonInfoReponsity.saveUserProfile accepts one for local storage.
 */
package com.brinorix.wirstband.mine.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and copies serialized earlier will no longer deserialize.
 */
public class UserProfile implements Serializable {

    private String userId;
    private String headPicFullUrl;
    private String nickname;

    /**
     * Point total and place counts are plain ints with no lower bound, so a negative value set
     * here is kept as is.
     */
    private int point;
    private int championTimes;
    private int secondTimes;
    private int thirdTimes;

    /**
     * Two separate day counts; nothing here ties one to the other or keeps either within a range.
     */
    private int activeDays;
    private int attainedDays;

    /**
     * Averages are held as whole numbers, so any fractional part is lost before a value reaches
     * this class.
     */
    private int avgCalorieOfDay;
    private int avgStepOfDay;
    private int maxStepOfDay;
    /**
     * Dates are kept as strings exactly as the setter received them, with no parsing or format
     * check.
     */
    private String maxStepOfDayDate;
    private int maxStepOfWeek;
    /**
     * This pair of date strings goes with maxStepOfWeek; nothing here checks that both are set
     * together.
     */
    private String maxStepOfWeekMonDay;
    private String maxStepOfWeekSunDay;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMaxStepOfDayDate() {
        return maxStepOfDayDate;
    }

    public void setMaxStepOfDayDate(String maxStepOfDayDate) {
        this.maxStepOfDayDate = maxStepOfDayDate;
    }

    public String getMaxStepOfWeekMonDay() {
        return maxStepOfWeekMonDay;
    }

    public void setMaxStepOfWeekMonDay(String maxStepOfWeekMonDay) {
        this.maxStepOfWeekMonDay = maxStepOfWeekMonDay;
    }

    public String getMaxStepOfWeekSunDay() {
        return maxStepOfWeekSunDay;
    }

    public void setMaxStepOfWeekSunDay(String maxStepOfWeekSunDay) {
        this.maxStepOfWeekSunDay = maxStepOfWeekSunDay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(int activeDays) {
        this.activeDays = activeDays;
    }

    public int getAttainedDays() {
        return attainedDays;
    }

    public void setAttainedDays(int attainedDays) {
        this.attainedDays = attainedDays;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getChampionTimes() {
        return championTimes;
    }

    public void setChampionTimes(int championTimes) {
        this.championTimes = championTimes;
    }

    public int getSecondTimes() {
        return secondTimes;
    }

    public void setSecondTimes(int secondTimes) {
        this.secondTimes = secondTimes;
    }

    public int getThirdTimes() {
        return thirdTimes;
    }

    public void setThirdTimes(int thirdTimes) {
        this.thirdTimes = thirdTimes;
    }

    public int getAvgCalorieOfDay() {
        return avgCalorieOfDay;
    }

    public void setAvgCalorieOfDay(int avgCalorieOfDay) {
        this.avgCalorieOfDay = avgCalorieOfDay;
    }

    public int getAvgStepOfDay() {
        return avgStepOfDay;
    }

    public void setAvgStepOfDay(int avgStepOfDay) {
        this.avgStepOfDay = avgStepOfDay;
    }

    public int getMaxStepOfDay() {
        return maxStepOfDay;
    }

    public void setMaxStepOfDay(int maxStepOfDay) {
        this.maxStepOfDay = maxStepOfDay;
    }

    public int getMaxStepOfWeek() {
        return maxStepOfWeek;
    }

    public void setMaxStepOfWeek(int maxStepOfWeek) {
        this.maxStepOfWeek = maxStepOfWeek;
    }

    public String getHeadPicFullUrl() {
        return headPicFullUrl;
    }

    public void setHeadPicFullUrl(String headPicFullUrl) {
        this.headPicFullUrl = headPicFullUrl;
    }
}
