/*
 * Sends command 0x27 with a caller-supplied flag byte in the second position of a 20-byte
 * checksummed frame. The reply is never examined: onReceive only logs and completes on the first
 * reply, and parse always yields true.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public class MeasureHeartRateAction extends TransActionV10<Boolean> {

    private static final String TAG = MeasureHeartRateAction.class.getSimpleName();

    private byte mFlag;

    public MeasureHeartRateAction(byte flag) {
        mFlag = flag;
    }

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x27 & 0xff);
        // The mask leaves the byte unchanged, so the flag is sent exactly as given.
        sendBuffer[1] = (byte) (mFlag & 0xff);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public Boolean parse() {
        LogUtil.i(TAG, "parse");
        return true;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {
        // Completion does not depend on the reply's content or checksum.
        LogUtil.i(TAG, "onReceive");
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 3;
    }
}
