package com.brinorix.wirstband.ble.server.ancs.notification;

/**
 * What a notification tells the band: the ANCS category, the notification UID, the sending app's
 * identifier, and the title and message the band may ask for.
 */
public class NotificationContent {

    private String mTitle;
    private String mMessage;
    private byte mCategoryId;
    private int mId;
    private String mPackageName;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public byte getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(byte categoryId) {
        mCategoryId = categoryId;
    }

    /**
     * The ANCS NotificationUID: a later notification with the same id stands for the same one.
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }
}
