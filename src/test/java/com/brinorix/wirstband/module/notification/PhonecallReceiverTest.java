package com.brinorix.wirstband.module.notification;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.module.notification.bean.PhoneCallInfo;
import com.brinorix.wirstband.module.notification.source.phonecall.PhonecallReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Phone-state sequences and the calls they give PhoneCallNotificationSource: an answered call
 * ends when answered, an unanswered one ends and is missed, an outgoing one is not told, and a
 * ringing state repeated with the number restarts the call with it.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PhonecallReceiverTest {

    private final List<String> calls = new ArrayList<>();
    private final PhonecallReceiver receiver = new PhonecallReceiver(new PhonecallReceiver.IPhoneCallResponseListener() {
        @Override
        public void onPhoneCallInfoResponse(PhoneCallInfo info) {
            calls.add(info.getPhoneCallState() + " " + info.getNumber());
        }
    });

    @Test
    public void phoneStateSequences() {
        states(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("[INCOMING_CALL_START 5551234, INCOMING_CALL_END 5551234]", calls.toString());

        calls.clear();
        states(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("[INCOMING_CALL_START 5551234, INCOMING_CALL_END 5551234, MISS_CALL 5551234]", calls.toString());

        calls.clear();
        states(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals("[]", calls.toString());

        receiver.onReceive(RuntimeEnvironment.getApplication(), phoneState(TelephonyManager.EXTRA_STATE_RINGING, null));
        states(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals("[INCOMING_CALL_START null, INCOMING_CALL_START 5551234]", calls.toString());
    }

    private void states(String... states) {
        for (String state : states) {
            receiver.onReceive(RuntimeEnvironment.getApplication(), phoneState(state, "5551234"));
        }
    }

    static Intent phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        return intent;
    }
}
