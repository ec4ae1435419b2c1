/*
 * Splits heart rate time across five training zones, keeping for each zone an integer time and a
 * float percent in matching getter and setter pairs. No code here derives a percent from its time
 * or checks that the five percents add up to a whole, so whoever fills the object must keep each
 * pair consistent.
 */
package com.brinorix.wirstband.home.beans;

public class HeartRateInterval {
    /**
     * Each zone is a pair: an int time followed by a float percent for the same zone.
     */
    private int anaerobicTime;      // 无氧
    /**
     * Units of the percent (0 to 1 or 0 to 100) are not fixed by this class; read it as the
     * producer wrote it.
     */
    private float anaerobicPercent;
    private int muscleTime;         // 肌肉健身
    private float musclePercent;
    private int cardiopulmonaryTime;// 心肺健身
    private float cardiopulmonaryPercent;
    private int fatTime;            // 燃烧脂肪
    private float fatPercent;
    /**
     * Last of the five zones; every time field defaults to 0 and every percent to 0.0 until set.
     */
    private int warmTime;         // 热身放松
    private float warmPercent;

    public int getAnaerobicTime() {
        return anaerobicTime;
    }

    public void setAnaerobicTime(int anaerobicTime) {
        this.anaerobicTime = anaerobicTime;
    }

    public float getAnaerobicPercent() {
        return anaerobicPercent;
    }

    public void setAnaerobicPercent(float anaerobicPercent) {
        this.anaerobicPercent = anaerobicPercent;
    }

    public int getMuscleTime() {
        return muscleTime;
    }

    public void setMuscleTime(int muscleTime) {
        this.muscleTime = muscleTime;
    }

    public float getMusclePercent() {
        return musclePercent;
    }

    public void setMusclePercent(float musclePercent) {
        this.musclePercent = musclePercent;
    }

    public int getCardiopulmonaryTime() {
        return cardiopulmonaryTime;
    }

    public void setCardiopulmonaryTime(int cardiopulmonaryTime) {
        this.cardiopulmonaryTime = cardiopulmonaryTime;
    }

    public float getCardiopulmonaryPercent() {
        return cardiopulmonaryPercent;
    }

    public void setCardiopulmonaryPercent(float cardiopulmonaryPercent) {
        this.cardiopulmonaryPercent = cardiopulmonaryPercent;
    }

    public int getFatTime() {
        return fatTime;
    }

    public void setFatTime(int fatTime) {
        this.fatTime = fatTime;
    }

    public float getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(float fatPercent) {
        this.fatPercent = fatPercent;
    }

    public int getWarmTime() {
        return warmTime;
    }

    public void setWarmTime(int warmTime) {
        this.warmTime = warmTime;
    }

    public float getWarmPercent() {
        return warmPercent;
    }

    public void setWarmPercent(float warmPercent) {
        this.warmPercent = warmPercent;
    }
}
