/*
 * Queries the device with command 0x26 and keeps the byte at index 2 of a valid reply as an
 * integer state. onReceive completes the action on the first reply, whatever its content.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public class GetBmpStateTransAction extends TransActionV10<Integer> {
    /**
     * Stays 0 when the reply fails the header, checksum or status test, so parse cannot tell a
     * failed reply from a state of zero.
     */
    public int mState;

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x26 & 0xff);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public Integer parse() {
        return mState;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {
        boolean remoteSuccess = false;
        if (Action.isResponseHeaderValid(buffer, 0x26) //
                && Verifier.isValidData(buffer) //
                && (0xff & buffer[1]) == 0) {
            remoteSuccess = true;
        }
        if (remoteSuccess) {
            // The 0xff mask reads the byte as 0 to 255, so 0x80 gives 128 rather than -128.
            mState = buffer[2] & 0xff;
        }
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }
}
