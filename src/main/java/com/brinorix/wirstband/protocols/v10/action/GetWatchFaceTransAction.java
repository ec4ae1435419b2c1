/*
 * Requests watch face identifiers with command 0x0d and turns a valid reply into three four-digit
 * hex strings returned by parse. onReceive completes on the first reply.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public class GetWatchFaceTransAction extends TransActionV10<String[] > {

    /**
     * Left unchanged by a failed reply, so it keeps the earlier value, or null if none arrived.
     */
    private String[] mIds;

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x0d & 0xff);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public String[] parse() {
        return mIds;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {

        boolean remoteSuccess = false;
        if (Action.isResponseHeaderValid(buffer, 0x0d) //
                && Verifier.isValidData(buffer) //
                && (0xff & buffer[1]) == 0) {
            remoteSuccess = true;
        }
        if (remoteSuccess) {
            // Each ID joins two reply bytes with the higher index printed first, so bytes 8 and 9
            // holding 0x34 and 0x12 give "1234". The pairs are 8–9, 10–11 and 12–13, and %02x
            // prints negative bytes as their unsigned two hex digits.
            String[] ids = new String[] {
                    String.format("%02x%02x", buffer[9], buffer[8]),
                    String.format("%02x%02x", buffer[11], buffer[10]),
                    String.format("%02x%02x", buffer[13], buffer[12]),
            };
            mIds = ids;
        }
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }
}
