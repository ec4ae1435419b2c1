/*
 * Room entity for table tb_label, with one row per label record and uniqueness kept by labelId
 * together with userId. Besides counters such as calorie, distance, duration, step and laps, and
 * sleep figures such as awake, deep and light times, it stores URL strings, a coordinate string
 * and a sport data string as given. getStartTime and getEndTime are the only accessors with logic.
 * When the matching second-based timestamp is non-zero, they ignore the stored text and instead
 * format the timestamp shifted by a time-zone offset counted in quarter hours. Room reads private
 * fields through their getters, so the derived text is also what gets written to the startTime and
 * endTime columns on save.
 */
package com.brinorix.wirstband.persistence.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.brinorix.wirstband.utils.TimeUtil;

import java.util.TimeZone;

/**
 * Label表
 */
@Entity(tableName = "tb_label",
        indices = {@Index(value = {"labelId", "userId"},
                unique = true)}
)
public class LabelEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * 标签id
     */
    @ColumnInfo(name = "labelId")
    private int labelId;

    @ColumnInfo(name = "calorie")
    private int calorie;

    // Stored and returned exactly as given; unlike startTime and endTime, no timestamp overrides
    // it.
    @ColumnInfo(name = "createTime")
    private String createTime;

    @ColumnInfo(name = "distance")
    private int distance;

    @ColumnInfo(name = "duration")
    private int duration;

    // Fallback text that getEndTime returns only while endTimeStamp is 0; Room writes the getter's
    // result into this column.
    @ColumnInfo(name = "endTime")
    private String endTime;

    @ColumnInfo(name = "indexs")
    private int indexs;

    @ColumnInfo(name = "mode")
    private int mode;

    @ColumnInfo(name = "startTime")
    private String startTime;

    @ColumnInfo(name = "step")
    private int step;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "awakeNum")
    private int awakeNum;

    @ColumnInfo(name = "awakeTime")
    private int awakeTime;

    /**
     * 深睡时长
     */
    @ColumnInfo(name = "deepTime")
    private int deepTime;

    /**
     * 睡眠 图表
     */
    @ColumnInfo(name = "graphUrl")
    private String graphUrl;

    @ColumnInfo(name = "lightTime")
    private int lightTime;

    @ColumnInfo(name = "lngLat")
    private String lngLat;

    @ColumnInfo(name = "mapUrl")
    private String mapUrl;

    @ColumnInfo(name = "minutesUrl")
    private String minutesUrl;

    // SQLite has no boolean type, so Room stores this field as 0 or 1.
    @ColumnInfo(name = "isFastWalk")
    private boolean isFastWalk;

    /**
     * 心率 图表
     */
    @ColumnInfo(name = "heartRateUrl")
    private String heartRateUrl;

    @ColumnInfo(name = "laps")
    private int laps;

    @ColumnInfo(name = "sportDatas")
    private String sportDatas;

    // Offset from GMT as a count of 15-minute steps, so 4 means one hour and -22 means minus five
    // and a half hours; getStartTime and getEndTime turn it into seconds.
    @ColumnInfo(name = "startTimezoneIn15Minutes")
    private int startTimezoneIn15Minutes;

    @ColumnInfo(name = "endTimezoneIn15Minutes")
    private int endTimezoneIn15Minutes;

    // Timestamps in seconds. A value of 0 means unset and makes the matching time getter fall back
    // to the stored text.
    @ColumnInfo(name = "startTimeStamp")
    private long startTimeStamp;

    @ColumnInfo(name = "endTimeStamp")
    private long endTimeStamp;


    @ColumnInfo(name = "mapFullUrl")
    private String mapFullUrl;

    @ColumnInfo(name = "heartRateFullUrl")
    private String heartRateFullUrl;

    @ColumnInfo(name = "graphFullUrl")
    private String graphFullUrl;

    @ColumnInfo(name = "minutesFullUrl")
    private String minutesFullUrl;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Returns the stored endTime text unless endTimeStamp is non-zero. In that case the text is
    // rebuilt from endTimeStamp and endTimezoneIn15Minutes by the same rule as getStartTime.
    public String getEndTime() {
        String date = endTime;
        if (getEndTimeStamp() != 0) {
            // Quarter hours become seconds: offset / 4 gives hours, and multiplying by 3600 adds
            // 900 seconds per quarter hour. For example, an offset of 32 gives 8 hours, which is
            // 28800 seconds, so a stamp of 1000 becomes 29800.
            long endTimeStamp =
                    getEndTimeStamp() + ((int) (getEndTimezoneIn15Minutes() / 4.0f * 60 * 60));
            // The shifted stamp is scaled to milliseconds and formatted as GMT, so the printed
            // clock time is the local time at the recorded offset, not the time in the device's
            // own zone.
            date = TimeUtil.formatTime(endTimeStamp * 1000, TimeZone.getTimeZone("GMT"));
        }
        return date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // Same rule as getEndTime: a non-zero startTimeStamp overrides the stored startTime text, and
    // a zero stamp returns that text unchanged, possibly null. Room calls this getter when saving,
    // so the column receives the formatted value whenever a stamp is present.
    public String getStartTime() {
        String date = startTime;
        if (getStartTimeStamp() != 0) {
            // Example: startTimezoneIn15Minutes = -20 is -5 hours, so 18000 seconds are subtracted
            // before formatting.
            long startTimeStamp =
                    getStartTimeStamp() + ((int) (getStartTimezoneIn15Minutes() / 4.0f * 60 * 60));
            // Formatted in GMT after the shift; formatting in the device zone here would apply a
            // second offset on top of the first.
            date = TimeUtil.formatTime(startTimeStamp * 1000, TimeZone.getTimeZone("GMT"));
        }
        return date;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAwakeNum() {
        return awakeNum;
    }

    public void setAwakeNum(int awakeNum) {
        this.awakeNum = awakeNum;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getMinutesUrl() {
        return minutesUrl;
    }

    public void setMinutesUrl(String minutesUrl) {
        this.minutesUrl = minutesUrl;
    }

    public boolean isFastWalk() {
        return isFastWalk;
    }

    public void setFastWalk(boolean fastWalk) {
        isFastWalk = fastWalk;
    }

    public String getHeartRateUrl() {
        return heartRateUrl;
    }

    public void setHeartRateUrl(String heartRateUrl) {
        this.heartRateUrl = heartRateUrl;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public String getSportDatas() {
        return sportDatas;
    }

    public void setSportDatas(String sportDatas) {
        this.sportDatas = sportDatas;
    }

    public int getStartTimezoneIn15Minutes() {
        return startTimezoneIn15Minutes;
    }

    public void setStartTimezoneIn15Minutes(int startTimezoneIn15Minutes) {
        this.startTimezoneIn15Minutes = startTimezoneIn15Minutes;
    }

    public int getEndTimezoneIn15Minutes() {
        return endTimezoneIn15Minutes;
    }

    public void setEndTimezoneIn15Minutes(int endTimezoneIn15Minutes) {
        this.endTimezoneIn15Minutes = endTimezoneIn15Minutes;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMapFullUrl() {
        return mapFullUrl;
    }

    public void setMapFullUrl(String mapFullUrl) {
        this.mapFullUrl = mapFullUrl;
    }

    public String getHeartRateFullUrl() {
        return heartRateFullUrl;
    }

    public void setHeartRateFullUrl(String heartRateFullUrl) {
        this.heartRateFullUrl = heartRateFullUrl;
    }

    public String getGraphFullUrl() {
        return graphFullUrl;
    }

    public void setGraphFullUrl(String graphFullUrl) {
        this.graphFullUrl = graphFullUrl;
    }

    public String getMinutesFullUrl() {
        return minutesFullUrl;
    }

    public void setMinutesFullUrl(String minutesFullUrl) {
        this.minutesFullUrl = minutesFullUrl;
    }

    // Prints the raw startTime and endTime fields, not the values that getStartTime and getEndTime
    // derive from timestamps, so the output can differ from what those getters return for the same
    // object.
    @Override
    public String toString() {
        return "LabelEntity{" +
                "id=" + id +
                ", labelId=" + labelId +
                ", calorie=" + calorie +
                ", createTime='" + createTime + '\'' +
                ", distance=" + distance +
                ", duration=" + duration +
                ", endTime='" + endTime + '\'' +
                ", indexs=" + indexs +
                ", mode=" + mode +
                ", startTime='" + startTime + '\'' +
                ", step=" + step +
                ", userId='" + userId + '\'' +
                ", awakeNum=" + awakeNum +
                ", awakeTime=" + awakeTime +
                ", deepTime=" + deepTime +
                ", graphUrl='" + graphUrl + '\'' +
                ", lightTime=" + lightTime +
                ", lngLat='" + lngLat + '\'' +
                ", mapUrl='" + mapUrl + '\'' +
                ", minutesUrl='" + minutesUrl + '\'' +
                ", isFastWalk=" + isFastWalk +
                ", heartRateUrl='" + heartRateUrl + '\'' +
                ", laps=" + laps +
                ", sportDatas='" + sportDatas + '\'' +
                ", startTimezoneIn15Minutes=" + startTimezoneIn15Minutes +
                ", endTimezoneIn15Minutes=" + endTimezoneIn15Minutes +
                ", startTimeStamp=" + startTimeStamp +
                ", endTimeStamp=" + endTimeStamp +
                ", mapFullUrl='" + mapFullUrl + '\'' +
                ", heartRateFullUrl='" + heartRateFullUrl + '\'' +
                ", graphFullUrl='" + graphFullUrl + '\'' +
                ", minutesFullUrl='" + minutesFullUrl + '\'' +
                '}';
    }
}
