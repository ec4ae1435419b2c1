/*
 * Room entity for tb_sleep_new, one sleep record per row, read and written by SleepDataDao. The
 * unique (timestamp, userId) index decides which records count as the same. The DAO's List insert
 * deletes such a row and inserts the new one, under a fresh id when id is 0. Its varargs insert
 * fails on such a row instead.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 睡眠数据表
 */
@Entity(tableName = "tb_sleep_new",
        indices = {@Index(value = {"timestamp", "userId"},
                unique = true)}
)
public class SleepDataEntity {

    // Leave id at 0 on a new object so Room assigns the next key on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "sleepTime")
    private int sleepTime; //睡眠时长

    @ColumnInfo(name = "sleepType")
    private int sleepType; //睡眠类型

    // Together with timestamp this forms a unique index. SQLite treats NULLs as distinct, so rows
    // with a NULL userId are never deduplicated by it.
    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "status")
    private int status; //状态

    // Changing this through update to a value that another row of the same user already has breaks
    // the unique index and makes the update fail.
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    // getSleepData finds rows only by a LIKE match on this text, so a date written in a format
    // that the callers' patterns do not match is never returned.
    @ColumnInfo(name = "date")
    private String date;

    public SleepDataEntity() {
    }

    public long getId() {
        return id;
    }

    // SleepDataDao's update and delete locate the row by this key, so an object whose id is still
    // 0 changes nothing.
    public void setId(long id) {
        this.id = id;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
        return "SleepDataEntity{" +
                "id=" + id +
                ", sleepTime=" + sleepTime +
                ", sleepType=" + sleepType +
                ", userId='" + userId + '\'' +
                ", status=" + status +
                ", timestamp=" + timestamp +
                ", date='" + date + '\'' +
                '}';
    }
}
