/*
 * Full-screen alert shown when a paired band asks to find the phone. handleIntent reads the
 * "EXTRA_SOUND" extra, and vibrates in every case. When a sound is given, it also starts
 * PlayMusicService, turns the screen on and lifts the keyguard, then a Handler closes the screen
 * after 8 seconds and stops the music service. Tapping Ok does the same at once. The keyguard lock
 * is kept in a field so onDestroy can re-enable it, and onDestroy also drops the pending close
 * task.
 */
package com.brinorix.wirstband.device.find.view;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.find.PlayMusicService;
import com.brinorix.wirstband.utils.log.LogUtil;

public class TipActivity extends Activity {
    private static final String TAG = TipActivity.class.getSimpleName();

    private Handler mHandler = new Handler();
    private TextView tvFindPhone;
    private MediaPlayer mMediaPlayer;
    private Intent intentMusic;
    private KeyguardManager.KeyguardLock mKeyguardLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, otherwise the
        // window throws, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Built once here so the start in playSound and the stops in the timer and in onOk all
        // refer to the same service intent.
        intentMusic = new Intent(this, PlayMusicService.class);
        LogUtil.d(TAG,"onCreate TipActivity");
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_find_phone);
        // handleIntent may already call finish here, but onCreate still runs on and sets the
        // message text.
        handleIntent(getIntent());
        tvFindPhone = (TextView) findViewById(R.id.rv_tv_msg);
        tvFindPhone.setText(getString(R.string.already_find_phone));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.d(TAG, "onNewIntent");
        handleIntent(intent);
    }

    /**
     * A null intent closes the screen at once. An intent without a non-empty "EXTRA_SOUND"
     * vibrates and closes straight away, so only a sound request keeps the screen up.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        setIntent(null);
        boolean hasActionSet = false;
        String sound = intent.getStringExtra("EXTRA_SOUND");
        if (!TextUtils.isEmpty(sound)) {
            playSound(sound);
            hasActionSet = true;
        }
        setIntent(null);

        vibrate();
        if (! hasActionSet) {
            finish();
        } else {
            // Eight seconds outlasts the 7.5-second vibration pattern; then the music service is
            // stopped and the screen closes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopService(intentMusic);
                    finish();
                }
            }, 8000);
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Alternating off and on times in milliseconds: wait 500, vibrate 1000, repeated five
        // times, 7500 ms in all.
        long[] patter = {500, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000};
        // A repeat index of -1 plays the pattern once instead of looping it.
        int mode = -1;
        vibrator.vibrate(patter, mode);
    }

    private void playSound(String soundName) {
        startService(intentMusic);
        wakeUpAndUnlock(this);
    }

    @Override
    protected void onStart() {
        LogUtil.d(TAG, "onStart");
        super.onStart();
    }


    @Override
    protected void onResume() {
        LogUtil.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        LogUtil.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtil.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Removes the pending 8-second close so stopService and finish cannot run after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mKeyguardLock != null) {
            // Undoes the disableKeyguard call made in wakeUpAndUnlock.
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }

    // 响应点击Ok按钮
    public void onOk(View v) {
        LogUtil.d(TAG," click on Ok");
        stopService(intentMusic);
        finish();
    }

    // 点亮屏幕并解锁
    public void wakeUpAndUnlock(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Reused across calls, including repeat requests through onNewIntent, so the lock that
        // gets disabled is the one onDestroy re-enables.
        if (mKeyguardLock == null) {
            mKeyguardLock = keyguardManager.newKeyguardLock("unLock");
        }
        KeyguardManager.KeyguardLock keyguardLock = mKeyguardLock;
        //解锁
        keyguardLock.disableKeyguard();

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring turn the screen on. The lock is released right
        // after, so it only wakes the display and does not hold it on.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        //点亮
        wakeLock.acquire();
        wakeLock.release();
    }
}
