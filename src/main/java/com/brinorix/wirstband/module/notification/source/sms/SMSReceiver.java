/*
 * Broadcast receiver for incoming SMS: it decodes the PDU array from the intent, joins the message
 * parts into one text, resolves the sender to a contact name when one exists and reports the
 * result once per broadcast through ISMSInfoResponseListener.
 */
package com.brinorix.wirstband.module.notification.source.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.module.notification.bean.SMSInfo;
import com.brinorix.wirstband.module.notification.source.phonecall.ContactUtils;
import com.brinorix.wirstband.utils.log.LogUtil;

public class SMSReceiver extends BroadcastReceiver {
	private static final String TAG = SMSReceiver.class.getSimpleName();
	public static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	private ISMSInfoResponseListener mISMSInfoResponseListener;

	public SMSReceiver(ISMSInfoResponseListener ISMSInfoResponseListener) {
		mISMSInfoResponseListener = ISMSInfoResponseListener;
		Log.i(TAG, "SMSReceiver create ");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "SMSReceiver onReceive ");
		if (intent.getAction().equals(ACTION)) {
			// 获取短信信息
			Bundle bundle = intent.getExtras();
			// 获取短信内容以pud为键值的集合
			if (bundle != null) {
				// pdus是protocol data unit的缩写 pdus 本身是一个数组 数组的长度其实是短信的条数。
				// 该数组中的每个元素是一个字节数组 （byte[]） 这个字节数组就是短信内容的信息
				Object[] pdus = (Object[]) bundle.get("pdus");
				// A bundle without pdus only logs its size and reports nothing.
				if (pdus == null) {
					int size = bundle.size();
					LogUtil.d(TAG, "pdus is null and size = " + size);

				} else {
					// One SmsMessage per PDU; a long message arrives split across several PDUs in
					// one broadcast.
					SmsMessage[] smsMessages = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					}
					// This loop only logs each part's sender and body; reporting happens below.
					for (SmsMessage sms : smsMessages) {
						String strFrom = sms.getDisplayOriginatingAddress();
						String strMsg = sms.getDisplayMessageBody();
						Log.d(TAG, strFrom + "<888>" + strMsg);
					}
					// The sender is taken from the first part only, and bodies of non-null parts
					// are joined in order, so parts Hel and lo give Hello.
					if (smsMessages.length > 0) {
						if (smsMessages[0] != null) {
							String strFrom = smsMessages[0].getDisplayOriginatingAddress();
							StringBuilder body = new StringBuilder();
							for (SmsMessage part : smsMessages) {
								if (part != null && part.getDisplayMessageBody() != null) {
									body.append(part.getDisplayMessageBody());
								}
							}
							String strMsg = body.toString();
							notifiSmsInfo(context, strFrom, strMsg);
						}

					}
				}
			}
		}
	}

	private void notifiSmsInfo(Context context, String smsNumber, String smsMessage) {
		// An empty sender number drops the message without calling the listener.
		if (!TextUtils.isEmpty(smsNumber)) {

			String smsTitle;

			// With no matching contact the raw number becomes the title.
			String contactName = ContactUtils.getContactName(context, smsNumber);
			if (TextUtils.isEmpty(contactName)) {
				smsTitle = smsNumber;
			} else {
				smsTitle = contactName;
			}
			String smsContent = smsMessage;
			if (mISMSInfoResponseListener != null) {
				mISMSInfoResponseListener.onSMSResponse(new SMSInfo(smsTitle, smsContent));
			}
		}
	}

	public interface ISMSInfoResponseListener {
		void onSMSResponse(SMSInfo smsInfo);
	}
}
