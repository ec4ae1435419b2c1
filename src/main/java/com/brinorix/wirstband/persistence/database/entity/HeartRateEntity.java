/*
 * Room entity for tb_heartrate: each row is one heart-rate sample of a user. The sample time is
 * kept twice, as text in timestamp and as a long in timestampInSecond, next to a zone value in
 * timezoneIn15Minutes. Only the text form is part of the unique index with userId. Room creates
 * objects through the empty constructor and fills them through the setters.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 心率表
 */
@Entity(tableName = "tb_heartrate",
        indices = {@Index(value = {"timestamp", "userId"},
                unique = true)}
)
public class HeartRateEntity {

    // Leave id at 0 on a new object so Room assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    // Plain int with no range check; an object whose rate was never set stores 0.
    @ColumnInfo(name = "rate")
    private int rate;

    // Text form of the sample time; HeartRateDao.get matches it with LIKE against a date prefix.
    @ColumnInfo(name = "timestamp")
    private String timestamp;

    @ColumnInfo(name = "userId")
    private String userId;

    // This field is not indexed. Two samples of one user with the same value here both stay if
    // their timestamp text differs. The same timestamp text with a different value here collides
    // on insert.
    @ColumnInfo(name = "timestampInSecond")
    private long timestampInSecond;

    @ColumnInfo(name = "timezoneIn15Minutes")
    private int timezoneIn15Minutes;

    public HeartRateEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    @Override
    public String toString() {
        return "HeartRateEntity{" +
                "id=" + id +
                ", rate=" + rate +
                ", timestamp='" + timestamp + '\'' +
                ", userId='" + userId + '\'' +
                ", timestampInSecond=" + timestampInSecond +
                ", timezoneIn15Minutes=" + timezoneIn15Minutes +
                '}';
    }
}
