/*
 * Listens for band command 0x28 carrying a heart-rate reading in byte 1 and passes it to the
 * listener. It then always replies with code 0xa8, the listened code with 0x80 set, and status 0.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import com.brinorix.wirstband.protocols.v10.PassiveActionV10;
import com.brinorix.wirstband.utils.Verifier;

/**
 * 测量心率
 */
public class MeasureHeartRatePassiveAction extends PassiveActionV10 {

    private OnMeasureHeartRateListener mOnMeasureHeartRateListener;

    public MeasureHeartRatePassiveAction(OnMeasureHeartRateListener onMeasureHeartRateListener) {
        mOnMeasureHeartRateListener = onMeasureHeartRateListener;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        // Masking keeps readings above 127 positive, so 0x96 gives 150 rather than -106.
        int value = originData[1] & 0xff;
        if (mOnMeasureHeartRateListener != null) {
            mOnMeasureHeartRateListener.onHeartRateValue(value);
        }

        // The reply is built and written whether or not a listener is present, so the band is
        // acknowledged in both cases.
        byte[] data = new byte[20];
        data[0] = (byte) 0xa8;
        data[1] = (byte) 0x00;
        Verifier.addChecksumToEnd(data);
        write(data);
    }

    @Override
    public int[] listenOn() {
        return new int[]{0x28};//启动测量心率
    }

    public interface OnMeasureHeartRateListener {

        void onHeartRateValue(int value);
    }

}
