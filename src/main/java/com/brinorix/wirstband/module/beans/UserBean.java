package com.brinorix.wirstband.module.beans;

import java.io.File;
import java.io.Serializable;

/**
 * The signed-in user, as the server returns it in the {@code result} of a user-info response. It
 * is stored whole under "SP_USER_BEAN" and passed between screens as JSON, so it must stay a plain
 * Gson bean and Serializable.
 *
 * Stature and weight are kept scaled by 1000 (170 cm is 170000). Sex is "0" for male and "1" for
 * female, birthday is a year such as "1980", registerDate is epoch seconds, and timeZone is the
 * number of quarter hours from UTC, all as strings.
 */
public class UserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by the server; the app never sets them.
     */
    private String accessToken;
    private String userId;
    private String email;
    private String mobile;
    private String headPicUrl;
    private String registerDate;

    private String nickname;
    private String sex;
    private String birthday;
    private String city;
    private String mProvince;
    private String timeZone;

    /**
     * Numbers left unset stay 0, and callers read 0 as "not filled in yet".
     */
    private int stature;
    private int weight;
    private int targetSteps;
    private int weightUnit;
    private int statureUnit;

    /**
     * Path of a local picture to upload as the new head picture. It is a path rather than a File
     * so that the bean stays plain JSON; null means no new picture.
     */
    private String headPic;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getStature() {
        return stature;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTargetSteps() {
        return targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setmProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    /**
     * Returns null when no picture path is set.
     */
    public File getHeadPic() {
        return headPic == null ? null : new File(headPic);
    }

    /**
     * A null file clears the picture.
     */
    public void setHeadPic(File headPic) {
        this.headPic = headPic == null ? null : headPic.getPath();
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getStatureUnit() {
        return statureUnit;
    }

    public void setStatureUnit(int statureUnit) {
        this.statureUnit = statureUnit;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
