package com.brinorix.wirstband.module.notification.source.phonecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.module.notification.bean.PhoneCallInfo;

/**
 * Turns the phone-state broadcasts into the calls the band is told of. Ringing starts an incoming
 * call; answering it ends it; ringing that stops unanswered ends it and leaves a missed call.
 * Outgoing calls (idle straight to off-hook) are not reported.
 */
public class PhonecallReceiver extends BroadcastReceiver {
    private static final String TAG = PhonecallReceiver.class.getSimpleName();

    private IPhoneCallResponseListener mIPhoneCallResponseListener;
    private String mLastState = TelephonyManager.EXTRA_STATE_IDLE;
    private String mNumber;
    private String mName;

    public PhonecallReceiver(IPhoneCallResponseListener iPhoneCallResponseListener) {
        mIPhoneCallResponseListener = iPhoneCallResponseListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        Log.i(TAG, mLastState + " -> " + state);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // Newer Android sends the ringing state twice, once without the number; the copy with
            // the number repeats the start with it.
            if (!TelephonyManager.EXTRA_STATE_RINGING.equals(mLastState)
                    || (TextUtils.isEmpty(mNumber) && !TextUtils.isEmpty(number))) {
                mNumber = number;
                mName = TextUtils.isEmpty(number) ? null : ContactUtils.getContactName(context, number);
                report(PhoneCallInfo.PhoneCallState.INCOMING_CALL_START);
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(mLastState)) {
                report(PhoneCallInfo.PhoneCallState.INCOMING_CALL_END);
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(mLastState)) {
                report(PhoneCallInfo.PhoneCallState.INCOMING_CALL_END);
                report(PhoneCallInfo.PhoneCallState.MISS_CALL);
            }
        } else {
            return;
        }
        mLastState = state;
    }

    private void report(PhoneCallInfo.PhoneCallState phoneCallState) {
        if (mIPhoneCallResponseListener != null) {
            mIPhoneCallResponseListener.onPhoneCallInfoResponse(new PhoneCallInfo(mName, mNumber, phoneCallState));
        }
    }

    public interface IPhoneCallResponseListener {
        void onPhoneCallInfoResponse(PhoneCallInfo phoneCallInfo);
    }
}
