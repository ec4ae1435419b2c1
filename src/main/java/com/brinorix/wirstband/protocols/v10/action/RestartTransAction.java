/*
 * Sends a single frame with command 0x09 and a caller-chosen flag byte, then ends on the first
 * reply without inspecting it.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public class RestartTransAction extends TransActionV10<Boolean> {

    private static final String TAG = RestartTransAction.class.getSimpleName();

    private byte mFlag;

    public RestartTransAction(byte flag) {
        mFlag = flag;
    }

    @Override
    protected void onStart() {
        byte dataByte[] = new byte[20];
        dataByte[0] = 0x09;
        dataByte[1] = mFlag;
        Verifier.addChecksumToEnd(dataByte);

        write(dataByte);
    }

    /**
     * Always returns true, so success here means only that a reply arrived, not that its content
     * matched.
     */
    @Override
    public Boolean parse() {
        LogUtil.i(TAG, "parse");
        return true;
    }

    /**
     * Ignores data, offset and length; any incoming frame completes the action.
     */
    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        LogUtil.i(TAG, "onReceive");
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 3;
    }
}
