/*
 * Holds one sleep record as plain mutable fields, with no checks on their values, and converts it
 * to and from SleepDataEntity, the row type SleepDataDao stores in tb_sleep_new. build() converts
 * one way and the static build(SleepDataEntity) the other; the user id is named userid here and
 * userId on the entity.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;

/**
 * One sleep record, as parsed from the band or received in a day's jorotoSleeps list. build() and
 * build(SleepDataEntity) copy the same six fields; the entity's id is not carried.
 */
public class SleepData{

    /**
     * Kept as text; SleepDataDao.getSleepData matches the entity's date against LIKE patterns, so
     * the form set here is what those queries compare.
     */
    private String date;
    private long timestamp;
    private int sleepType;
    private int status;
    private int sleepTime;
    /**
     * Copied to the entity's userId, which getSleepData filters on; a null id stays null.
     */
    private String userid;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns a new entity on each call.
     */
    public SleepDataEntity build(){
        // Only primitives and strings are copied, so later setter calls on this object leave an
        // entity that is already built unchanged.
        SleepDataEntity sleepDataEntity = new SleepDataEntity();
        sleepDataEntity.setDate(getDate());
        sleepDataEntity.setTimestamp(getTimestamp());
        sleepDataEntity.setSleepType(getSleepType());
        sleepDataEntity.setStatus(getStatus());
        sleepDataEntity.setSleepTime(getSleepTime());
        sleepDataEntity.setUserId(getUserid());
        return sleepDataEntity;
    }


    /**
     * A null entity throws NullPointerException at its first getter.
     */
    public static SleepData build(SleepDataEntity sleepDataEntity){
        SleepData sleepData = new SleepData();
        sleepData.setDate(sleepDataEntity.getDate());
        sleepData.setTimestamp(sleepDataEntity.getTimestamp());
        sleepData.setSleepType(sleepDataEntity.getSleepType());
        sleepData.setStatus(sleepDataEntity.getStatus());
        sleepData.setSleepTime(sleepDataEntity.getSleepTime());
        sleepData.setUserid(sleepDataEntity.getUserId());
        return sleepData;
    }



    @Override
    public String toString() {
        // userid is left out of the text, so the records of two users whose other fields are equal
        // print alike.
        return "SleepData{" +
                "date='" + date + '\'' +
                ", timestamp=" + timestamp +
                ", sleepType=" + sleepType +
                ", status=" + status +
                ", sleepTime=" + sleepTime +
                '}';
    }
}
