/*
 * Pushes one 20-byte frame of status, interval, signal, direction, speed and distance values to
 * the device without waiting for an answer. All values come from the constructor and onStart packs
 * and writes them. hasResponse reports no reply, onReceive completes at once, and parse always
 * yields true.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

public class RideTrainInfoTransAction extends TransActionV20<Boolean> {

    public static final int STATUS_LOCATIONING = 0;
    public static final int STATUS_LOCATION_SUCCESS = 1;
    public static final int STATUS_LOCATION_STOP = 2;
    public static final int STATUS_TRACK_SWITCH = 16;
    public static final int STATUS_LOCATION_FAILURE = 17;
    public static final int STATUS_WEAK_SIGNAL = 18;

    private boolean mCheckSum;
    private int mStatus;
    private int mConnInterval;
    private int mRssi;
    private int mDirection;
    private int mSpeed;
    private int mDistance;

    public RideTrainInfoTransAction(boolean checkSum,
                                    int status, int connInterval, int rssi,
                                    int direction, int speed, int distance) {
        this.mCheckSum = checkSum;
        this.mStatus = status;
        this.mConnInterval = connInterval;
        this.mRssi = rssi;
        this.mDirection = direction;
        this.mSpeed = speed;
        this.mDistance = distance;
    }

    @Override
    protected void onStart() {
        byte[] cmd = new byte[20];
        cmd[0] = (byte) 0x95;
        // The flag is inverted on the wire: true sends 0 and false sends 1.
        cmd[1] = (byte) (mCheckSum ? 0 : 1);
        // Status, interval, signal and direction each keep only their low eight bits, so larger
        // values wrap.
        cmd[2] = (byte) mStatus;
        cmd[3] = (byte) mConnInterval;
        cmd[4] = (byte) mRssi;
        cmd[5] = (byte) mDirection;
        // Speed and distance go out as 16-bit values, low byte first. For a speed of 300 this
        // writes 0x2C then 0x01, and anything above 65535 loses its upper bits.
        cmd[6] = (byte) mSpeed;
        cmd[7] = (byte) (mSpeed >> 8);
        cmd[8] = (byte) mDistance;
        cmd[9] = (byte) (mDistance >> 8);
        Verifier.addChecksumToEnd(cmd);
        write(cmd);
    }

    @Override
    public boolean hasResponse() {
        return false;
    }

    @Override
    public Boolean parse() {
        return true;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 10;
    }
}
