/*
 * Holds a key and a receive flag; NLService uses each key as a package name when it assigns a
 * notification extractor.
 */
package com.brinorix.wirstband.module.notification.bean;

import java.io.Serializable;

public class NotificationItem implements Serializable {

	private String key;
	private boolean isReceiveMessage;

	public NotificationItem(String key, boolean isReceiveMessage) {
		this.key = key;
		this.isReceiveMessage = isReceiveMessage;
	}

	public String getKey() {
		return key;
	}

	public boolean isReceiveMessage() {
		return isReceiveMessage;
	}
}
