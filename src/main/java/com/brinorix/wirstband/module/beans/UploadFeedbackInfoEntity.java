package com.brinorix.wirstband.module.beans;

import java.io.File;
import java.util.List;

/**
 * One feedback entry as the feedback screen fills it. The remote source copies each field into
 * the request body under the same name (file goes as "feedbackFile"); nothing is checked here.
 */
public class UploadFeedbackInfoEntity {

    private String userId;
    private String deviceId;
    private String firmwareVersion;
    private String modelString;
    private int logType;
    private String description;
    private String contacts;
    /**
     * URLs of pictures uploaded before the entry; the list is kept as given.
     */
    private List<String> imgUrls;
    /**
     * A log file to attach; the feedback screen always sets null.
     */
    private File file;

    public UploadFeedbackInfoEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getModelString() {
        return modelString;
    }

    public void setModelString(String modelString) {
        this.modelString = modelString;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
