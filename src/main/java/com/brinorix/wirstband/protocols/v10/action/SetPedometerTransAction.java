/*
 * Sends the band command 0x08 carrying step, distance, calorie and active-minute totals, then
 * records whether the reply accepts them. The constructor converts distance to centimetres.
 * onStart packs the values little-endian into a 20-byte frame and appends the checksum. onReceive
 * sets the flag that parse later returns.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;
import com.brinorix.wirstband.utils.log.LogUtil;

public class SetPedometerTransAction extends TransActionV10<Boolean> {

    private static final String TAG = SetPedometerTransAction.class.getSimpleName();

    private boolean mOnReceive = false;
    private int mStep;
    private int mDistance;//cm
    private int mCalorie;
    private int mMoving;//min

    /**
     * @param step     步
     * @param distance 米
     * @param calorie  大卡
     * @param time     分钟
     */
    public SetPedometerTransAction(int step, int distance, int calorie, int time) {
        mStep = step;
        // Meters are scaled to centimetres here, so a distance of 5 is stored and sent as 500.
        distance *= 100;
        mDistance = distance;
        mCalorie = calorie;
        mMoving = time;

        LogUtil.d(TAG, "step:" + mStep + "步,distance:" + mDistance + "cm,calorie:" + mCalorie + "c,time:" + mMoving + "min");
    }

    @Override
    protected void onStart() {
        byte[] data = new byte[20];
        data[0] = (byte) 0x08;

        // Each 32-bit value is written lowest byte first: 1000 steps (0x000003E8) becomes E8 03 00
        // 00 in bytes 1..4.
        data[1] = (byte) (mStep);
        data[2] = (byte) (mStep >> (8));
        data[3] = (byte) (mStep >> (16));
        data[4] = (byte) (mStep >> (24));

        data[5] = (byte) (mDistance);
        data[6] = (byte) (mDistance >> (8));
        data[7] = (byte) (mDistance >> (16));
        data[8] = (byte) (mDistance >> (24));

        data[9] = (byte) (mCalorie);
        data[10] = (byte) (mCalorie >> (8));
        data[11] = (byte) (mCalorie >> (16));
        data[12] = (byte) (mCalorie >> (24));

        // Only the low 16 bits of the minutes are sent, so values above 65535 wrap.
        data[13] = (byte) (mMoving);
        data[14] = (byte) (mMoving >> (8));

        // The checksum must be added after every payload byte is set, or it would not cover them.
        Verifier.addChecksumToEnd(data);
        write(data);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] originData, int position, int count) {
        // Success needs a 0x08 response header, a valid checksum and status byte 0. Any reply
        // completes the action, and a rejected one just leaves parse returning false.
        mOnReceive = Action.isResponseHeaderValid(originData, 0x08)
                && Verifier.isValidData(originData)
                && ((originData[1] & 0xff) == 0x00);
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 16;
    }

}
