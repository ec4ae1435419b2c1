/*
 * Describes one labelled stretch of a user's activity and converts it to and from LabelEntity.
 * Both directions copy the same thirty-one fields. date is never written to or read from the
 * entity. The sleep curve list travels separately: buildLabelEntity drops it, and the static build
 * takes it as a second argument, so the SleepCurve rows have to be converted and handled outside
 * these two methods. Sleep measures, movement totals and several URLs share this one record, and
 * nothing here requires any of them to be set.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.LabelEntity;

import java.util.List;

public class LabelData{

    /**
     * labelId is copied both ways exactly as given; this class neither generates it nor checks
     * that it is unique.
     */
    private int labelId;
    private int calorie;
    /**
     * createTime, startTime and endTime stay plain strings that are never parsed, so their format
     * is whatever the caller or entity supplies.
     */
    private String createTime;
    private int distance;
    private int duration;
    private String endTime;
    private int indexs;
    private int mode;
    private String startTime;
    private int step;
    private String userId;
    /**
     * date is outside both conversions. A LabelData made by build has date null, and
     * buildLabelEntity does not write it, so any date set here is not carried into the entity.
     * toString still prints it.
     */
    private String date;

    /**
     * awakeNum, awakeTime, deepTime and lightTime are plain ints copied unchanged; this class
     * fixes no unit for them and checks no relation between them.
     */
    private int awakeNum;
    private int awakeTime;
    private int deepTime;
    private String graphUrl;
    private int lightTime;
    private String lngLat;
    private String mapUrl;
    private String minutesUrl;
    /**
     * The accessors are isFastWalk() and setFastWalk(), so under JavaBeans naming the property is
     * fastWalk, not isFastWalk.
     */
    private boolean isFastWalk;
    private String heartRateUrl;
    private int laps;
    private String sportDatas;
    /**
     * Start and end are each kept three ways: a time string, a long timestamp and a value in the
     * ...In15Minutes field. The conversions copy all of them unchanged and none is derived from
     * another, so a caller that changes one must update the others itself.
     */
    private int startTimezoneIn15Minutes;
    private int endTimezoneIn15Minutes;
    private long startTimeStamp;
    private long endTimeStamp;

    /**
     * Unlike DailyData's lists, this field starts null and changes only through setCurve or the
     * static build, so code that reads it has to handle null.
     */
    private List<SleepCurve> curve;

    /**
     * Each *FullUrl field sits beside a shorter-named URL field (mapUrl, heartRateUrl, graphUrl,
     * minutesUrl). The two are copied independently, and neither is computed from the other here.
     */
    private String mapFullUrl;

    private String heartRateFullUrl;

    private String graphFullUrl;

    private String minutesFullUrl;


    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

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

    public String getEndTime() {
        return endTime;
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

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getStartTime() {
        return startTime;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
        // The parameter name differs from the field, so the bare assignment writes the field
        // without needing this.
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

    public List<SleepCurve> getCurve() {
        return curve;
    }

    /**
     * Stores the given list by reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setCurve(List<SleepCurve> curve) {
        this.curve = curve;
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

    /**
     * Builds a new entity from every field except date and curve. Any sleep curve set on this
     * object has to be saved through its own SleepCurveEntity conversions.
     */
    public LabelEntity buildLabelEntity(){
        LabelEntity labelEntity = new LabelEntity();
        labelEntity.setLabelId(getLabelId());
        labelEntity.setCalorie(getCalorie());
        labelEntity.setCreateTime(getCreateTime());
        labelEntity.setDistance(getDistance());
        labelEntity.setDuration(getDuration());
        labelEntity.setEndTime(getEndTime());
        labelEntity.setIndexs(getIndexs());
        labelEntity.setMode(getMode());
        labelEntity.setStartTime(getStartTime());
        labelEntity.setStep(getStep());
        labelEntity.setUserId(getUserId());
        labelEntity.setAwakeNum(getAwakeNum());
        labelEntity.setAwakeTime(getAwakeTime());
        labelEntity.setDeepTime(getDeepTime());
        labelEntity.setGraphUrl(getGraphUrl());
        labelEntity.setLightTime(getLightTime());
        labelEntity.setLngLat(getLngLat());
        labelEntity.setMapUrl(getMapUrl());
        labelEntity.setMinutesUrl(getMinutesUrl());
        labelEntity.setFastWalk(isFastWalk());
        labelEntity.setHeartRateUrl(getHeartRateUrl());
        labelEntity.setLaps(getLaps());
        labelEntity.setSportDatas(getSportDatas());
        labelEntity.setStartTimezoneIn15Minutes(getStartTimezoneIn15Minutes());
        labelEntity.setEndTimezoneIn15Minutes(getEndTimezoneIn15Minutes());
        labelEntity.setStartTimeStamp(getStartTimeStamp());
        labelEntity.setEndTimeStamp(getEndTimeStamp());
        labelEntity.setMapFullUrl(getMapFullUrl());
        labelEntity.setHeartRateFullUrl(getHeartRateFullUrl());
        labelEntity.setGraphFullUrl(getGraphFullUrl());
        labelEntity.setMinutesFullUrl(getMinutesFullUrl());
        return labelEntity;
    }

    /**
     * Copies the thirty-one entity fields, then attaches sleepCurves; date stays null. A null
     * labelEntity throws NullPointerException at the first getter.
     */
    public static LabelData build(LabelEntity labelEntity, List<SleepCurve> sleepCurves){
        LabelData labelData = new LabelData();
        labelData.setLabelId(labelEntity.getLabelId());
        labelData.setCalorie(labelEntity.getCalorie());
        labelData.setCreateTime(labelEntity.getCreateTime());
        labelData.setDistance(labelEntity.getDistance());
        labelData.setDuration(labelEntity.getDuration());
        labelData.setEndTime(labelEntity.getEndTime());
        labelData.setIndexs(labelEntity.getIndexs());
        labelData.setMode(labelEntity.getMode());
        labelData.setStartTime(labelEntity.getStartTime());
        labelData.setStep(labelEntity.getStep());
        labelData.setUserId(labelEntity.getUserId());
        labelData.setAwakeNum(labelEntity.getAwakeNum());
        labelData.setAwakeTime(labelEntity.getAwakeTime());
        labelData.setDeepTime(labelEntity.getDeepTime());
        labelData.setGraphUrl(labelEntity.getGraphUrl());
        labelData.setLightTime(labelEntity.getLightTime());
        labelData.setLngLat(labelEntity.getLngLat());
        labelData.setMapUrl(labelEntity.getMapUrl());
        labelData.setMinutesUrl(labelEntity.getMinutesUrl());
        labelData.setFastWalk(labelEntity.isFastWalk());
        labelData.setHeartRateUrl(labelEntity.getHeartRateUrl());
        labelData.setLaps(labelEntity.getLaps());
        labelData.setSportDatas(labelEntity.getSportDatas());
        labelData.setStartTimezoneIn15Minutes(labelEntity.getStartTimezoneIn15Minutes());
        labelData.setEndTimezoneIn15Minutes(labelEntity.getEndTimezoneIn15Minutes());
        labelData.setStartTimeStamp(labelEntity.getStartTimeStamp());
        labelData.setEndTimeStamp(labelEntity.getEndTimeStamp());
        labelData.setMapFullUrl(labelEntity.getMapFullUrl());
        labelData.setHeartRateFullUrl(labelEntity.getHeartRateFullUrl());
        labelData.setGraphFullUrl(labelEntity.getGraphFullUrl());
        labelData.setMinutesFullUrl(labelEntity.getMinutesFullUrl());
        // Stored as passed: a null sleepCurves leaves curve null, and no empty list is put in its
        // place.
        labelData.setCurve(sleepCurves);
        return labelData;
    }




    /**
     * Prints every field, date included. A non-null curve list prints each element through
     * SleepCurve.toString; a null curve prints as null.
     */
    @Override
    public String toString() {
        return "LabelData{" +
                "labelId=" + labelId +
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
                ", date='" + date + '\'' +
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
                ", curve=" + curve +
                ", mapFullUrl='" + mapFullUrl + '\'' +
                ", heartRateFullUrl='" + heartRateFullUrl + '\'' +
                ", graphFullUrl='" + graphFullUrl + '\'' +
                ", minutesFullUrl='" + minutesFullUrl + '\'' +
                '}';
    }
}
