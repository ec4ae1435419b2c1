package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.SleepDataEntity;

/**
 * One sleep record, as parsed from the band or received in a day's jorotoSleeps list. build() and
 * build(SleepDataEntity) copy the same five fields; the entity's id and userId are not carried.
 */
public class SleepData{

    private String date;
    private long timestamp;
    private int sleepType;
    private int status;
    private int sleepTime;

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

    /**
     * Returns a new entity on each call. Its userId stays null; nothing here sets it.
     */
    public SleepDataEntity build(){
        SleepDataEntity sleepDataEntity = new SleepDataEntity();
        sleepDataEntity.setDate(getDate());
        sleepDataEntity.setTimestamp(getTimestamp());
        sleepDataEntity.setSleepType(getSleepType());
        sleepDataEntity.setStatus(getStatus());
        sleepDataEntity.setSleepTime(getSleepTime());
        return sleepDataEntity;
    }


    public static SleepData build(SleepDataEntity sleepDataEntity){
        SleepData sleepData = new SleepData();
        sleepData.setDate(sleepDataEntity.getDate());
        sleepData.setTimestamp(sleepDataEntity.getTimestamp());
        sleepData.setSleepType(sleepDataEntity.getSleepType());
        sleepData.setStatus(sleepDataEntity.getStatus());
        sleepData.setSleepTime(sleepDataEntity.getSleepTime());
        return sleepData;
    }



    @Override
    public String toString() {
        return "SleepData{" +
                "date='" + date + '\'' +
                ", timestamp=" + timestamp +
                ", sleepType=" + sleepType +
                ", status=" + status +
                ", sleepTime=" + sleepTime +
                '}';
    }
}
