/*
 * Forwards incoming SMS to the wristband: init() registers an SMSReceiver for the SMS-received
 * action with this object as its callback, and onSMSResponse filters each SMSInfo, builds a
 * notification with a fixed category, id and package, and passes it to the base-class listener.
 */
package com.brinorix.wirstband.module.notification.source.sms;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.ble.server.ancs.notification.NotificationContent;
import com.brinorix.wirstband.module.notification.NotifyFilter;
import com.brinorix.wirstband.module.notification.bean.SMSInfo;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;

public class SMSNotificationSource extends AbstractNotificationSource implements SMSReceiver.ISMSInfoResponseListener {
	private static final String TAG = SMSNotificationSource.class.getSimpleName();
	private static final String SP_SMS_RECEIVE = "SP_SMS_RECEIVE";

	private SMSReceiver mSMSReceiver;

	public SMSNotificationSource(Context context, INotificationResponseListener notificationResponseListener, NotifyFilter iNotifyFilter) {
		super(context, notificationResponseListener, iNotifyFilter);
	}

	@Override
	public void onSMSResponse(SMSInfo smsInfo) {
		Log.i(TAG, "onSMSResponse ");
		// Checked before the null test, so with the SMS channel switched off nothing is built or
		// delivered.
		if (!mINotifyFilter.isReceive("com.yf.smart.sms")) {
			return;
		}

		if (smsInfo == null) {
			return;
		}

		Notification notification = createNotificationImpl(smsInfo);
		if (mINotificationResponseListener == null || notification == null) {
			return;
		}

		mINotificationResponseListener.onNotificationResponse(notification);
	}

	@Override
	protected void init() {
		mSMSReceiver = new SMSReceiver(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SMSReceiver.ACTION);
		mContext.registerReceiver(mSMSReceiver, intentFilter);
	}

	/**
	 * The title is what SMSReceiver chose, the contact name or else the sender number, and the
	 * message is the joined text of all parts.
	 */
	private Notification createNotificationImpl(SMSInfo commonInfo) {
		NotificationContent notiContent = new NotificationContent(); // 获取通知内容
		notiContent.setTitle(commonInfo.getTitle());
		notiContent.setMessage(commonInfo.getMessage());// 通知内容
		// Category 0x04, id 100002 and event code 0 are the same for every message, so all SMS
		// notifications carry the same id.
		notiContent.setCategoryId((byte) 0x04);// 通知类型
		notiContent.setId(100002);
		notiContent.setPackageName("com.yf.sms.dummy");// 发送通知的应用程序包名
		Notification notification = new Notification(notiContent, (byte) 0x00);

		return notification;
	}
}
