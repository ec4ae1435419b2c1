/*
 * Listens for band command 0x2a carrying a blood-pressure reading. It hands diastolic (byte 1) and
 * systolic (byte 2) to the listener. It then always replies with code 0xaa, the listened code with
 * 0x80 set, and status 0.
 */
package com.brinorix.wirstband.protocols.v10.action.passive;

import com.brinorix.wirstband.protocols.v10.PassiveActionV10;
import com.brinorix.wirstband.utils.Verifier;

/**
 * 测量血压
 */
public class MeasureBloodPassiveAction extends PassiveActionV10 {

    private OnMeasureBloodListener mOnMeasureBloodListener;

    public MeasureBloodPassiveAction(OnMeasureBloodListener onMeasureBloodListener) {
        mOnMeasureBloodListener = onMeasureBloodListener;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    @Override
    public void onReceive(byte[] originData, int offset, int count) {
        // Each value is masked to 0..255, so 0xB4 is reported as 180 rather than -76.
        int diastolic = originData[1] & 0xff;
        int systolic = originData[2] & 0xff;
        if (mOnMeasureBloodListener != null) {
            mOnMeasureBloodListener.onBloodValue(diastolic, systolic);
        }

        // The acknowledgement is written even when no listener is set.
        byte[] data = new byte[20];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x00;
        Verifier.addChecksumToEnd(data);
        write(data);
    }

    @Override
    public int[] listenOn() {
        return new int[]{0x2a};
    }

    public interface OnMeasureBloodListener {

        void onBloodValue(int diastolic, int systolic);
    }

}
