/*
 * Reacts to band command 0xa1 by calling the listener's onFindPhone. A null listener makes the
 * frame a no-op. Unlike the other passive actions here, it reads no payload bytes and writes no
 * acknowledgement frame.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import com.brinorix.wirstband.protocols.v10.PassiveActionV10;

/**
 * 查找手机
 */
public class FindPhonePassiveAction extends PassiveActionV10 {

    private static final int COMMAND_ID = 0xa1;

    private OnFindPhoneListener mOnFindPhoneListener;

    public FindPhonePassiveAction(OnFindPhoneListener onFindPhoneListener) {
        mOnFindPhoneListener = onFindPhoneListener;
    }

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        if (mOnFindPhoneListener != null) {
            mOnFindPhoneListener.onFindPhone();
        }
    }

    @Override
    public int[] listenOn() {
        return new int[]{COMMAND_ID};
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    public interface OnFindPhoneListener {

        void onFindPhone();
    }

}
