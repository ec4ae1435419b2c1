/*
 * Sends one settings frame, command 0x03 with sub-command 0x0a, holding an on/off mode and a start
 * and end time. onStart writes the frame, and the first reply sets the result and ends the action.
 * The result is true only if the reply echoes that sub-command with status 0.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

public class SedentaryReminderTransAction extends TransActionV10<Boolean> {

    private static final int SUB_SETTINGS_CMD_SEDENTARY_REMINDER = 0x0a;

    private boolean mOnReceive = false;

    private byte mMode;
    private byte mStartHour;
    private byte mStartMin;
    private byte mEndHour;
    private byte mEndMin;

    /**
     * Hours and minutes are stored and sent exactly as given, with no range check.
     */
    public SedentaryReminderTransAction(boolean state, byte startHr, byte startMinute, byte endHr, byte endMinute) {
        mMode = (byte) (state ? 1 : 0);
        mStartHour = startHr;
        mStartMin = startMinute;
        mEndHour = endHr;
        mEndMin = endMinute;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 12;
    }

    @Override
    protected void onStart() {
        write(serialize());
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    private byte[] serialize() {
        byte dataByte[] = new byte[20];
        dataByte[0] = 0x03;     // 03
        // Must stay equal to SUB_SETTINGS_CMD_SEDENTARY_REMINDER, which onReceive expects echoed
        // in reply byte 2.
        dataByte[1] = 0x0a;
        dataByte[2] = mMode;
        dataByte[3] = mStartHour;     // Time
        dataByte[4] = mStartMin;     // Time
        dataByte[5] = mEndHour;     // Time
        dataByte[6] = mEndMin;     // Time
        // Bytes 7..10 are fixed constants sent in every frame, independent of the constructor
        // arguments.
        dataByte[7] = (byte) 0xC0;
        dataByte[8] = 0x20;
        dataByte[9] = 0x06;
        dataByte[10] = 0x2D;

        Verifier.addChecksumToEnd(dataByte);
        return dataByte;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        // True only when the reply has command 0x03, passes Verifier.isValidData, and carries 0 in
        // byte 1 and 0x0a in byte 2.
        mOnReceive = Action.isResponseHeaderValid(data, 0x03)
                && Verifier.isValidData(data)
                && (data[0x01] & 0xff) == 0x00
                && (data[0x02] & 0xff) == (SUB_SETTINGS_CMD_SEDENTARY_REMINDER);
        return TransAction.ReceiveResult.COMPLETED;
    }
}
