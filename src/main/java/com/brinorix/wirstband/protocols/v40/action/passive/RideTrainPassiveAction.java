/*
 * Reacts to a device-sent ride training packet (command 21) by mapping its status byte to a train
 * state. The state goes to an optional callback on the main thread and to a broadcast that also
 * carries the checksum result. Unlike the run action, it sends no reply and arms no timeout.
 */
package com.brinorix.wirstband.protocols.v40.action.passive;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.PassiveActionV20;
import com.brinorix.wirstband.utils.Verifier;

/**
 * @key 体感车请求被动操作: 进入/退出，和 RunTrain 类似，但没有超时处理
 * @value 0x95
 */
public class RideTrainPassiveAction extends PassiveActionV20 {

    private static final int STATUS_ONGOING = 0X01;
    private static final int STATUS_STOP = 0X02;

    private Action.TrainStatusCallback mTrainStatusCallback;
    private Context mContext;
    private Handler mUiHandler;

    public RideTrainPassiveAction(Context context, Action.TrainStatusCallback callback) {
        mContext = context;
        mTrainStatusCallback = callback;
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(byte[] bytes, int offset, int len) {
        // Status 1 becomes state 5 and status 2 becomes state 6; any other status is dropped
        // without a callback or broadcast.
        int status = bytes[1] & 0xFF;

        // Checked before the switch so that the result can travel in the broadcast.
        boolean checkSumIsOk = Verifier.isValidData(bytes);

        switch (status) {
            case STATUS_ONGOING:
                notify((byte) 5, checkSumIsOk);
                break;
            case STATUS_STOP:
                notify((byte) 6, checkSumIsOk);
                break;
            default:
                break;
        }
    }

    private void notify(final byte state, boolean checkSumIsOk) {
        // Posted to the main looper, so the callback runs on the UI thread regardless of the
        // calling thread.
        mUiHandler.post(() -> {
            if (mTrainStatusCallback != null) {
                mTrainStatusCallback.onStateChanged(state);
            }
        });

        Intent intent = new Intent("com.brinorix.broadcast.action.train_state");
        intent.putExtra("com.brinorix.broadcast.extra.train_state.state", state);
        intent.putExtra("com.brinorix.broadcast.extra.train_state.check_sum_is_ok", checkSumIsOk);
        mContext.sendBroadcast(intent);
    }

    @Override
    public int[] listenOn() {
        return new int[]{21};
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }
}
