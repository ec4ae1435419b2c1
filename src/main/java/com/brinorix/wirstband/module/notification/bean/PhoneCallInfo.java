/*
 * Value object for one call event, carrying caller name, number and state;
 * PhoneCallNotificationSource turns each state into a notification category and event code.
 */
package com.brinorix.wirstband.module.notification.bean;

public class PhoneCallInfo {
	private static final String TAG = PhoneCallInfo.class.getSimpleName();

	private String mName;
	private String mNumber;

	public enum PhoneCallState {
		INCOMING_CALL_START, INCOMING_CALL_END, MISS_CALL,
	}

	private PhoneCallState mPhoneCallState;

	/**
	 * Any field may be null; PhoneCallNotificationSource checks the name for emptiness but uses
	 * the number as given.
	 */
	public PhoneCallInfo(String name, String number, PhoneCallState phoneCallState) {
		mName = name;
		mNumber = number;
		mPhoneCallState = phoneCallState;
	}

	public String getName() {
		return mName;
	}

	public String getNumber() {
		return mNumber;
	}

	public PhoneCallState getPhoneCallState() {
		return mPhoneCallState;
	}
}
