package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 提醒表
 */
@Entity(tableName = "tb_reminder")
public class ReminderEntity {

    // Leave id at 0 on a new object so Room assigns the key on insert. The id also serves as the
    // PendingIntent request code and the notification id, so it stays an int.
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "msg")
    private String msg;

    // Milliseconds since the epoch. The column is spelled timestamp; the queries in ReminderDao
    // write timeStamp, which SQLite matches because column names are case-insensitive.
    @ColumnInfo(name = "timestamp")
    private long timeStamp;

    // Room builds rows read from the table through this no-argument constructor and the setters.
    public ReminderEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "ReminderEntity{" +
                "id=" + id +
                ", msg='" + msg + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
