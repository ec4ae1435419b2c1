package com.brinorix.wirstband.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait after a verification code is sent: the send button stays disabled and shows the
 * seconds left until another code may be asked for, then gets its text back.
 */
public class SendCodeCountDown {
    private static final long COUNT_DOWN_MILLIS = 60000;

    private CountDownTimer mCountDownTimer;

    public void start(final TextView sendButton) {
        final CharSequence text = sendButton.getText();
        sendButton.setEnabled(false);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendButton.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendButton.setText(text);
                sendButton.setEnabled(true);
            }
        }.start();
    }

    /** Called when the screen goes away. */
    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
