package com.brinorix.wirstband.home.beans;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One day's step rate. It is both a row of tb_steprate and an item of the server's step-rate
 * response, which Gson fills by field name (userId, date, stepRate).
 */
@Entity(tableName = "tb_steprate")
public class StepRate {

    // Leave id at 0 so Room assigns the key on insert; server items never carry one.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // The column is NOT NULL, so inserting an item whose userId is still null fails.
    @NonNull
    @ColumnInfo(name = "userid")
    private String userId;

    // "yyyy-MM-dd" text; StepRateDao matches it with LIKE against a "yyyy-MM%" prefix.
    @ColumnInfo(name = "date")
    private String date;

    @ColumnInfo(name = "steprate")
    private int stepRate;

    // Room builds rows read from the table through this no-argument constructor and the setters.
    public StepRate() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStepRate() {
        return stepRate;
    }

    public void setStepRate(int stepRate) {
        this.stepRate = stepRate;
    }

    @Override
    public String toString() {
        return "StepRate{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                ", stepRate=" + stepRate +
                '}';
    }
}
