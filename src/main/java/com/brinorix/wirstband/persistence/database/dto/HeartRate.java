/*
 * Holds one heart-rate sample and copies it field by field to and from HeartRateEntity. The sample
 * stores its time twice, as the timestamp string and as timestampInSecond, alongside a timezone
 * value. The conversions copy each of these unchanged; nothing here derives one from another or
 * checks that they agree.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;

public class HeartRate{

    private int rate;
    private String timestamp;
    private long timestampInSecond;
    private int timezoneIn15Minutes;

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestampInSecond() {
        return timestampInSecond;
    }

    public void setTimestampInSecond(long timestampInSecond) {
        this.timestampInSecond = timestampInSecond;
    }

    public int getTimezoneIn15Minutes() {
        return timezoneIn15Minutes;
    }

    public void setTimezoneIn15Minutes(int timezoneIn15Minutes) {
        this.timezoneIn15Minutes = timezoneIn15Minutes;
    }

    /**
     * A new entity is made on each call, and a null timestamp string passes through as null.
     */
    public HeartRateEntity build(){
        HeartRateEntity heartRateEntity = new HeartRateEntity();
        heartRateEntity.setRate(getRate());
        heartRateEntity.setTimestamp(getTimestamp());
        heartRateEntity.setTimestampInSecond(getTimestampInSecond());
        heartRateEntity.setTimezoneIn15Minutes(getTimezoneIn15Minutes());
        return heartRateEntity;
    }


    /**
     * Mirror of the instance build. A null argument throws NullPointerException at the first
     * getter.
     */
    public static HeartRate build(HeartRateEntity heartRateEntity){
        HeartRate heartRate = new HeartRate();
        heartRate.setRate(heartRateEntity.getRate());
        heartRate.setTimestamp(heartRateEntity.getTimestamp());
        heartRate.setTimestampInSecond(heartRateEntity.getTimestampInSecond());
        heartRate.setTimezoneIn15Minutes(heartRateEntity.getTimezoneIn15Minutes());
        return heartRate;
    }



    /**
     * The text starts with HeartRateEntity{, not this class's name, so searching logs for
     * HeartRate{ finds nothing printed by this class.
     */
    @Override
    public String toString() {
        return "HeartRateEntity{" +
                "rate=" + rate +
                ", timestamp='" + timestamp + '\'' +
                ", timestampInSecond=" + timestampInSecond +
                ", timezoneIn15Minutes=" + timezoneIn15Minutes +
                '}';
    }
}
