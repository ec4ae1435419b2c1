package com.brinorix.wirstband.module.notification.bean;

/**
 * A received text message as the band is told about it: the title (the sender's name or number)
 * and the message text.
 */
public class SMSInfo {

	private String mTitle;
	private String mMessage;

	public SMSInfo(String title, String message) {
		mTitle = title;
		mMessage = message;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getMessage() {
		return mMessage;
	}
}
