/*
 * Carries one notification event between components as a Parcelable. writeToParcel flattens the
 * content fields, the event id and the creation time. CREATOR rebuilds the object by reading the
 * same values back in the same order.
 */
package com.brinorix.wirstband.ble.server.ancs.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ANCS event: a notification added (eventId 0), modified (1) or removed (2), with its content.
 * Parcelable, because NLService sends it to the app's sources as an Intent extra. The time it was
 * made is kept as the notification's date.
 */
public class Notification implements Parcelable {

    /**
     * Only the removed event has a named constant here; other event ids reach the constructor as
     * raw bytes.
     */
    public static final byte EVENT_ID_REMOVED = 2;

    private final NotificationContent mContent;
    private final byte mEventId;
    private final long mTime;

    public Notification(NotificationContent content, byte eventId) {
        // Stamps the event with the current wall-clock time in milliseconds.
        this(content, eventId, System.currentTimeMillis());
    }

    /**
     * This constructor is private so an explicit time is only set when restoring from a parcel,
     * which keeps the first stamp instead of the time of unparcelling.
     */
    private Notification(NotificationContent content, byte eventId, long time) {
        mContent = content;
        mEventId = eventId;
        mTime = time;
    }

    public NotificationContent getContent() {
        return mContent;
    }

    public byte getEventId() {
        return mEventId;
    }

    public long getTime() {
        return mTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly: title, message, category, id,
        // package, event id, time. If one side changes without the other, every later read is
        // shifted. A null content throws NullPointerException here.
        dest.writeString(mContent.getTitle());
        dest.writeString(mContent.getMessage());
        dest.writeByte(mContent.getCategoryId());
        dest.writeInt(mContent.getId());
        dest.writeString(mContent.getPackageName());
        dest.writeByte(mEventId);
        dest.writeLong(mTime);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            NotificationContent content = new NotificationContent();
            content.setTitle(source.readString());
            content.setMessage(source.readString());
            content.setCategoryId(source.readByte());
            content.setId(source.readInt());
            content.setPackageName(source.readString());
            byte eventId = source.readByte();
            // Time is read last, matching its write position, and goes through the private
            // constructor so it is not replaced by the current time.
            return new Notification(content, eventId, source.readLong());
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
