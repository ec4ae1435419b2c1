/*
 * Tracks a device-sent run training session (command 20). Enter, ongoing and exit statuses become
 * train states 2, 3 and 4, which go to an optional main-thread callback and a broadcast. Each
 * known status is answered with a reply flagging whether the checksum held. A 30-second watchdog
 * on a private HandlerThread reports state 4 when the device goes quiet, and every enter or
 * ongoing packet re-arms it.
 */
package com.brinorix.wirstband.protocols.v40.action.passive;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.PassiveActionV20;
import com.brinorix.wirstband.utils.Verifier;

/**
 * @key 跑步请求被动操作: 进入/进行中/退出，APP需要告诉设备是否解析有误
 * @value 0x94
 */
public class RunTrainPassiveAction extends PassiveActionV20 {

    private static final String TAG = RunTrainPassiveAction.class.getSimpleName();

    /**
     * 30 * 1000 = 30000 ms without an enter or ongoing packet counts as an exit.
     */
    private static final int TIME_LIMIT = 30 * 1000;

    private static final int RUN_ENTER = 0X00;
    private static final int RUN_ONGOING = 0X01;
    private static final int RUN_EXIT = 0X02;
    /**
     * A message code for mHandler, kept apart from the status values even though it equals
     * RUN_ONGOING.
     */
    private static final int OVER_TIME = 0X01;

    private Action.TrainStatusCallback mTrainStatusCallback;
    private Context mContext;
    private Handler mUiHandler;
    private HandlerThread mThread;
    private Handler mHandler;

    public RunTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        mContext = context;
        mTrainStatusCallback = callback;
        // Started here so that its looper exists before mHandler is built on it.
        mThread = new HandlerThread(TAG);
        mThread.start();
        mUiHandler = new Handler(Looper.getMainLooper());

        mHandler = new Handler(mThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == OVER_TIME) {
                    RunTrainPassiveAction.this.notify((byte) 4);
                }
            }
        };
    }

    @Override
    public void onReceive(byte[] bytes, int offset, int len) {
        int status = bytes[1] & 0xFF;

        switch (status) {
            // Each enter or ongoing packet cancels the pending timeout and schedules a new one.
            // Example: enter at 0 s, ongoing at 20 s, then silence gives state 4 at 50 s.
            case RUN_ENTER:
                mHandler.removeMessages(OVER_TIME);
                notify((byte) 2);
                mHandler.sendEmptyMessageDelayed(OVER_TIME, TIME_LIMIT);
                break;
            case RUN_ONGOING:
                mHandler.removeMessages(OVER_TIME);
                notify((byte) 3);
                mHandler.sendEmptyMessageDelayed(OVER_TIME, TIME_LIMIT);
                break;
            case RUN_EXIT:
                mHandler.removeMessages(OVER_TIME);
                notify((byte) 4);
                break;
            // Unknown statuses return early, so no reply is written.
            default:
                return;
        }

        boolean isBadDataIsFlagged = Verifier.isValidData(bytes);
        response(isBadDataIsFlagged);
    }

    private void response(boolean isBadDataIsFlagged) {
        byte[] responseValues = new byte[20];
        responseValues[0] = (byte) 0x94;
        // Byte 1 is 0 when Verifier.isValidData accepts the packet and 1 when it does not.
        responseValues[1] = (byte) (isBadDataIsFlagged ? 0x0 : 0x01);
        Verifier.addChecksumToEnd(responseValues);
        write(responseValues);
    }

    private void notify(final byte state) {
        mUiHandler.post(() -> {
            if (mTrainStatusCallback != null) {
                mTrainStatusCallback.onStateChanged(state);
            }
        });

        Intent intent = new Intent("com.brinorix.broadcast.action.train_state");
        intent.putExtra("com.brinorix.broadcast.extra.train_state.state", state);
        mContext.sendBroadcast(intent);
    }

    @Override
    public int[] listenOn() {
        return new int[]{20};
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }
}
