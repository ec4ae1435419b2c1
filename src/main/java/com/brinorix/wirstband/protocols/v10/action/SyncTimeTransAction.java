/*
 * Sends the phone's current local date, time and time-zone offset to the band as command 0x03,
 * sub-command 0x0d. It records whether the reply acknowledges them. The clock is read in serialize
 * when onStart runs, not when the action is built. The constructor flag decides whether the zone
 * is counted in 15-minute or 30-minute units.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.utils.Verifier;

import java.util.Calendar;

/**
 * 更新手环的系统时间和时区
 */
public class SyncTimeTransAction extends TransActionV10<Boolean> {

    private static final int SUB_SETTINGS_CMD_UPDATE_SYSTEM_TIME = 0x0d;
    private boolean mOnReceive = false;
    /**
     * Chooses which DateUtil offset is sent in byte 2: the quarter-hour count when true, the
     * half-hour count when false.
     */
    private boolean isSupport15MinsTimeZone;

    public SyncTimeTransAction(boolean isSupport15MinsTimeZone) {
        this.isSupport15MinsTimeZone = isSupport15MinsTimeZone;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 8;
    }

    @Override
    protected void onStart() {
        byte[] data = serialize();
        write(data);
    }

    @Override
    public Boolean parse() {
        return mOnReceive;
    }

    /**
     * 更新手环的系统时间和时区
     */
    private byte[] serialize() {
        byte[] data = new byte[20];
        data[0] = 0x03;
        data[1] = SUB_SETTINGS_CMD_UPDATE_SYSTEM_TIME;
        // The (byte) cast in getNumOfHalfHour keeps only the low 8 bits, so a negative zone count
        // goes out in two's complement, for example -10 as 0xF6.
        data[2] = getNumOfHalfHour();

        // Calendar.getInstance uses the default time zone, so the date and time fields match the
        // zone offset sent above.
        Calendar cal = Calendar.getInstance();
        // The year is sent as an offset from 2000 in one byte, for example 2024 as 24.
        data[3] = (byte) ((cal.get(Calendar.YEAR) - 2000) & 0xff);
        // Calendar months count from 0, so 1 is added: January goes from 0 to 1.
        data[4] = (byte) ((cal.get(Calendar.MONTH) + 1) & 0xff);
        data[5] = (byte) (cal.get(Calendar.DAY_OF_MONTH) & 0xff);

        data[6] = (byte) (cal.get(Calendar.HOUR_OF_DAY) & 0xff);
        data[7] = (byte) (cal.get(Calendar.MINUTE) & 0xff);
        data[8] = (byte) (cal.get(Calendar.SECOND) & 0xff);

        Verifier.addChecksumToEnd(data);
        return data;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] originData, int position, int count) {
        // Success also needs status byte 1 to be 0 and byte 2 to echo sub-command 0x0d, so a reply
        // to another 0x03 sub-command is not taken as a success.
        mOnReceive = Action.isResponseHeaderValid(originData, 0x03)
                && Verifier.isValidData(originData)
                && ((originData[1] & 0xff) == 0x00) && ((originData[2] & 0xff) == SUB_SETTINGS_CMD_UPDATE_SYSTEM_TIME);
        return TransAction.ReceiveResult.COMPLETED;
    }

    private byte getNumOfHalfHour() {
        byte numOfHalfHour;
        if (isSupport15MinsTimeZone) {
            numOfHalfHour = (byte) DateUtil.getTimeZone15Mins();
        } else {
            numOfHalfHour = (byte) DateUtil.getTimeZone30Mins();
        }
        return numOfHalfHour;
    }
}
