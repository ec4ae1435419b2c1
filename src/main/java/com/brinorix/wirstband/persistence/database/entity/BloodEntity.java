/*
 * Room entity: each object is one row of tb_blood, a blood-pressure reading with its two pressure
 * values, the owning user, a timezone, a long timestamp and a date string. Room builds instances
 * with the no-argument constructor, fills the private fields through the matching setters and
 * reads them back through the getters, so every column needs such a pair.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 血压表
 */
@Entity(tableName = "tb_blood",
        indices = {@Index(value = {"timestamp", "userId"},
                unique = true)}
)
public class BloodEntity {

    // Leave id at 0 on a new object so Room assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "hblood")
    private int hblood; //收缩压

    @ColumnInfo(name = "lblood")
    private int lblood; //舒张压

    // Together with timestamp this forms a unique index. SQLite treats NULLs as distinct, so rows
    // with a NULL userId are never deduplicated by it.
    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "timezone")
    private int timezone;

    // With userId this forms the unique index, so a second reading for the same user at the same
    // timestamp cannot be inserted unless the insert's conflict strategy replaces or ignores it.
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @ColumnInfo(name = "date")
    private String date;

    public BloodEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints every column, id included. An object built in code and not read back from the
        // table shows id 0, even after it has been inserted.
        return "BloodEntity{" +
                "id=" + id +
                ", hblood=" + hblood +
                ", lblood=" + lblood +
                ", userId='" + userId + '\'' +
                ", timezone=" + timezone +
                ", timestamp=" + timestamp +
                ", date='" + date + '\'' +
                '}';
    }
}
