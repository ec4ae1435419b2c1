/*
 * Snapshot of a posted status-bar notification: the constructor copies its Notification, id and
 * package name into fields that only the getters read afterwards.
 */
package com.brinorix.wirstband.module.notification.bean;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

public final class NotificationSource {
	private Notification mNotification;
	private int mId;
	private String mPackageName;

	/**
	 * Leaves the notification and package name null and the id 0.
	 */
	public NotificationSource() {
	}

	public NotificationSource(StatusBarNotification sbn) {
		mNotification = sbn.getNotification();
		mId = sbn.getId();
		mPackageName = sbn.getPackageName();
	}

	public Notification getNotification() {
		return mNotification;
	}

	public int getId() {
		return mId;
	}

	public String getPackageName() {
		return mPackageName;
	}
}
