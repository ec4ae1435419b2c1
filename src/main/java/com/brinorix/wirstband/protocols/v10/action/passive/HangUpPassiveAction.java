/*
 * Ends the phone's current call when the band sends its hang-up command. listenOn and
 * getCmdEffectiveCount describe the command this action accepts. onReceive ignores the frame bytes
 * and calls endCall with the application context. endCall picks a TelecomManager path or a
 * reflective TelephonyManager path by SDK level.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.protocols.v10.PassiveActionV10;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.lang.reflect.Method;

/**
 * 挂断电话: the band's 0A 02 ends the ringing or ongoing call. No reply is written back.
 */
public class HangUpPassiveAction extends PassiveActionV10 {

    private static final String TAG = HangUpPassiveAction.class.getSimpleName();

    private static final int COMMAND_ID = 0xa2;

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        // originData, offset and count are not read, so every frame that reaches this method
        // triggers a hang-up.
        endCall(App.getContext());
    }

    @Override
    public int[] listenOn() {
        return new int[]{COMMAND_ID};
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    /**
     * From Android 9 through TelecomManager (ANSWER_PHONE_CALLS); before it through the phone
     * service's hidden endCall (CALL_PHONE). A refusal is only logged.
     */
    private void endCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                // Without ANSWER_PHONE_CALLS this throws SecurityException, which the catch below
                // logs.
                boolean ended = telecomManager.endCall();
                LogUtil.d(TAG, "endCall " + ended);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getITelephony is hidden, so it is looked up by name and made accessible. If it
                // is missing, NoSuchMethodException goes to the catch.
                Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                getITelephony.setAccessible(true);
                Object telephony = getITelephony.invoke(telephonyManager);
                // endCall is resolved on the runtime class of the returned object. A null return
                // would throw NullPointerException, which is also caught.
                telephony.getClass().getMethod("endCall").invoke(telephony);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }
}
