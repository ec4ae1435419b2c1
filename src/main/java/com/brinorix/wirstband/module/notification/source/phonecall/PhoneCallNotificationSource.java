/*
 * Turns phone-call broadcasts into wristband notifications. init() registers a PhonecallReceiver
 * for outgoing-call and phone-state intents with this object as its callback. Each PhoneCallInfo
 * it reports is checked against the notify filter, converted by createNotificationImpl and handed
 * to the listener held by the base class. A state with no category mapping produces no
 * notification.
 */
package com.brinorix.wirstband.module.notification.source.phonecall;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.ble.server.ancs.notification.NotificationContent;
import com.brinorix.wirstband.module.notification.NotifyFilter;
import com.brinorix.wirstband.module.notification.bean.PhoneCallInfo;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;

public class PhoneCallNotificationSource extends AbstractNotificationSource implements PhonecallReceiver.IPhoneCallResponseListener {
	private static final String TAG = PhoneCallNotificationSource.class.getSimpleName();
	private static final String SP_PHONE_CALL_RECEIVE = "SP_PHONE_CALL_RECEIVE";

	private PhonecallReceiver mPhonecallReceiver;

	public PhoneCallNotificationSource(Context context, INotificationResponseListener notificationResponseListener, NotifyFilter iNotifyFilter) {
		super(context, notificationResponseListener, iNotifyFilter);
	}

	@Override
	protected void init() {
		Log.i(TAG, "start");
		// The anonymous subclass only delegates to PhonecallReceiver.onReceive, so the behaviour
		// is that of the base receiver.
		mPhonecallReceiver = new PhonecallReceiver(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
		intentFilter.addAction("android.intent.action.PHONE_STATE");
		mContext.registerReceiver(mPhonecallReceiver, intentFilter);
	}

	@Override
	public void onPhoneCallInfoResponse(PhoneCallInfo phoneCallInfo) {
		// The filter check comes first, so with the call channel switched off every event is
		// dropped, null ones included, without touching the listener.
		if (!mINotifyFilter.isReceive("com.yf.smart.phone")) {
			return;
		}

		if (phoneCallInfo == null) {
			return;
		}

		Notification notification = createNotificationImpl(phoneCallInfo);
		// A null result means the state had no category mapping, and without a listener there is
		// nobody to deliver to, so both cases stop here.
		if (mINotificationResponseListener == null || notification == null) {
			return;
		}

		mINotificationResponseListener.onNotificationResponse(notification);
	}

	private com.brinorix.wirstband.ble.server.ancs.notification.Notification createNotificationImpl(PhoneCallInfo phoneCallMessage) {
		byte categoryId;
		byte eventControlId;
		String phoneNumber = phoneCallMessage.getNumber();

		NotificationContent notiContent = new NotificationContent(); // 获取通知内容
		// State to codes: a missed call gives category 2 and event 0, a call start category 1 and
		// event 0, a call end category 1 and event 2; the category also picks the title prefix.
		switch (phoneCallMessage.getPhoneCallState()) {
			case MISS_CALL:
				categoryId = 2;
				eventControlId = 0;
				break;
			case INCOMING_CALL_START:
				categoryId = 1;
				eventControlId = 0;
				break;
			case INCOMING_CALL_END:
				categoryId = 1;
				eventControlId = 2;
				break;
			default:
				categoryId = -1;
				eventControlId = -1;
		}

		com.brinorix.wirstband.ble.server.ancs.notification.Notification notification;
		// Both are -1 only from the default branch, which none of the three enum constants
		// reaches.
		if (categoryId == -1 && eventControlId == -1) {
			notification = null;
		} else {
			String incomingName = phoneCallMessage.getName();
			String prefix = obtaionCallProfix(categoryId);
			notiContent.setTitle(prefix);
			// With no name the message is the number alone, otherwise name, a space and number;
			// for example name Office and number 5551234 give Office 5551234.
			if (TextUtils.isEmpty(incomingName)) {
				notiContent.setMessage(phoneNumber);
			} else {
				notiContent.setMessage(incomingName + " " + phoneNumber);// 通知内容
			}
			notiContent.setCategoryId(categoryId);// 通知类型
			// Every call notification uses the same id and package name, whoever is calling.
			notiContent.setId(100001);
			notiContent.setPackageName("com.android.phone");// 发送通知的应用程序包名
			notification = new com.brinorix.wirstband.ble.server.ancs.notification.Notification(notiContent, eventControlId);
		}

		return notification;
	}

	/*********************************************************************
	 * 设置通知类型前缀
	 *********************************************************************/
	private String obtaionCallProfix(byte category) {
		// Category 1 gives the incoming-call string and 2 the missed-call string; any other value
		// leaves the prefix empty.
		String obtainCallProfix = "";
		switch (category) {
			case 1:
				obtainCallProfix = mContext.getString(R.string.incoming_call);
				break;
			case 2:
				obtainCallProfix = mContext.getString(R.string.missed_call);
				break;
			default:
				break;
		}
		return obtainCallProfix;
	}
}
