/*
 * A plain mutable holder for one sampled point of a workout track (position, altitude, speed,
 * accuracy, distance and a time offset), filled through setters after the no-argument constructor.
 */
package com.brinorix.wirstband.persistence.database.entity;

/**
 * 运动轨迹点。Not a table of WirstbandDB: points are parsed from the downloaded track file and
 * only held in memory (see SportDataEntity).
 */
public class TrackPointEntity {

    /**
     * Like accuracy and distance, userId has a setter but no getter, so toString is the only
     * member of this class that reads these three.
     */
    private String userId;

    private float accuracy;

    private float altitude; //海拔

    private float distance;

    private float latitude;

    // Spelled longtitude throughout, as its callers use it.
    private float longtitude;

    private float speed;

    // Milliseconds since the start of the session.
    private long timestamp;

    /**
     * Numeric fields start at 0 and userId at null until a setter runs.
     */
    public TrackPointEntity() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(float longtitude) {
        this.longtitude = longtitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Prints every field, including the three that have no getter, using Java's default float
     * formatting.
     */
    @Override
    public String toString() {
        return "TrackPointEntity{" +
                "userId='" + userId + '\'' +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude +
                ", distance=" + distance +
                ", latitude=" + latitude +
                ", longtitude=" + longtitude +
                ", speed=" + speed +
                ", timestamp=" + timestamp +
                '}';
    }
}
