/*
 * Carries one blood-pressure reading to and from BloodEntity. The instance build copies each field
 * into a new entity, and the static build copies an entity's fields into a new DTO. The two are
 * field-for-field mirrors, so a field added here has to be added to both.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.BloodEntity;

public class Blood{

    /**
     * hblood and lblood are copied unchanged; nothing here checks their range or that one is
     * larger than the other.
     */
    private int hblood;
    private int lblood;
    private long timestamp;
    private int timezone;
    private String date;
    private String userid;

    public int getHblood() {
        return hblood;
    }

    public void setHblood(int hblood) {
        this.hblood = hblood;
    }

    public int getLblood() {
        return lblood;
    }

    public void setLblood(int lblood) {
        this.lblood = lblood;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * userid goes to the entity's setUserId. A new entity is made on each call, so later setter
     * calls on this DTO do not reach an entity already built.
     */
    public BloodEntity build(){
        BloodEntity bloodEntity = new BloodEntity();
        bloodEntity.setHblood(getHblood());
        bloodEntity.setLblood(getLblood());
        bloodEntity.setTimestamp(getTimestamp());
        bloodEntity.setTimezone(getTimezone());
        bloodEntity.setUserId(getUserid());
        bloodEntity.setDate(getDate());
        return bloodEntity;
    }


    /**
     * Zero or null entity fields come through unchanged. A null argument throws
     * NullPointerException at the first getter.
     */
    public static Blood build(BloodEntity bloodEntity){
        Blood blood = new Blood();
        blood.setHblood(bloodEntity.getHblood());
        blood.setLblood(bloodEntity.getLblood());
        blood.setTimezone(bloodEntity.getTimezone());
        blood.setTimestamp(bloodEntity.getTimestamp());
        blood.setUserid(bloodEntity.getUserId());
        blood.setDate(bloodEntity.getDate());
        return blood;
    }


    /**
     * Prints only the two pressures, the timestamp and the timezone; date and userid never appear.
     */
    @Override
    public String toString() {
        return "Blood{" +
                "hblood=" + hblood +
                ", lblood=" + lblood +
                ", timestamp='" + timestamp + '\'' +
                ", timezone=" + timezone +
                '}';
    }
}
