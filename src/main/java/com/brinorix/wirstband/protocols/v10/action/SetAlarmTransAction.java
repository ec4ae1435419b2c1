/*
 * Sends one alarm as a settings frame with command 0x03 and sub-command 0x02. Byte 2 holds the
 * alarm id, and bytes 3..16 hold an hour and minute for each of seven days. getAlarmData turns the
 * Alarm's weekday set into that 14-byte table, filling unselected days with 0xff. The first reply
 * decides the result and ends the action.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

import java.io.Serializable;
import java.util.Collection;

public class SetAlarmTransAction extends TransActionV10<Boolean> {

    private static final int SUB_SETTINGS_CMD_ALARM_TIME = 0x02;
    private Alarm mAlarm;

    private boolean mOnReceive = false;

    @Override
    public int getCmdEffectiveCount() {
        return 7;
    }

    public SetAlarmTransAction(Alarm alarm) {
        mAlarm = alarm;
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
        dataByte[0] = 0x03;
        dataByte[1] = 0x02;

        // A null alarm still sends a frame, with the id and day table left zero.
        if (mAlarm != null) {
            // The id is cast to a byte, so only its low 8 bits are sent; 300 becomes 44.
            dataByte[2] = (byte) mAlarm.getId();
            System.arraycopy(getAlarmData(mAlarm), 0, dataByte, 3, 14);
        }

        Verifier.addChecksumToEnd(dataByte);
        return dataByte;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        // Checks the echoed command 0x03, Verifier.isValidData and sub-command 0x02 in byte 2;
        // byte 1 is not tested here.
        mOnReceive = Action.isResponseHeaderValid(data, 0x03)
                && Verifier.isValidData(data)
                && (data[0x02] & 0xff) == (SUB_SETTINGS_CMD_ALARM_TIME);
        return TransAction.ReceiveResult.COMPLETED;
    }

    /**
     * Values run from Mon=1 to Sun=7. getAlarmData uses value-1 as a bit index, so Monday is bit 0
     * and Sunday is bit 6.
     */
    public enum Week {
        Sun(7), Mon(1), Tues(2), Wed(3), Thur(4), Fri(5), Sat(6);

        private int value;

        Week(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for any value outside 1..7.
         */
        public static Week parseWeek(int value) {
            for (Week week : values()) {
                if (week.getValue() == value) {
                    return week;
                }
            }
            return null;
        }
    }

    /**
     * mIsOpen is held for callers but does not enter the bytes built by getAlarmData.
     */
    public static final class Alarm implements Serializable {
        private int mHour;
        private int mMinute;
        private int mId;
        private boolean mIsOpen;

        private Collection<Week> mWeeks;

        public Alarm(int hour, int minute, int id, Collection<Week> weeks) {
            mHour = hour;
            mMinute = minute;
            mId = id;
            mWeeks = weeks;
        }

        public Alarm() {
        }

        public int getHour() {
            return mHour;
        }

        public void setHour(int hour) {
            mHour = hour;
        }

        public int getMinute() {
            return mMinute;
        }

        public void setMinute(int minute) {
            mMinute = minute;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public Collection<Week> getWeeks() {
            return mWeeks;
        }

        public void setWeeks(Collection<Week> weeks) {
            mWeeks = weeks;
        }

        public boolean isOpen() {
            return mIsOpen;
        }

        public void setOpen(boolean open) {
            mIsOpen = open;
        }
    }

    /**
     * Slot i holds the day whose value is i+1, starting with Monday. For example, Mon and Wed at
     * 7:30 give weekData 0b101, so data reads 7,30, 0xff,0xff, 7,30, then 0xff for the remaining
     * four days.
     */
    public static byte[] getAlarmData(Alarm alarm) {
        int weekData = 0;
        Collection<SetAlarmTransAction.Week> weeks = alarm.getWeeks();
        // Null or empty weeks leave weekData at 0, so all fourteen bytes become 0xff. A repeated
        // day sets the same bit again and changes nothing.
        if (weeks != null && !weeks.isEmpty()) {
            for (SetAlarmTransAction.Week week : weeks) {
                weekData |= (1 << (week.getValue() - 1));
            }
        }

        int hour = alarm.getHour();
        int minute = alarm.getMinute();
        // An out-of-range hour or minute turns both into 0xff, so even selected days then carry
        // 0xff,0xff.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60) {
            hour = 0xff;
            minute = 0xff;
        }

        byte[] data = new byte[14];
        for (int i = 0; i < 7; i++) {
            if (((weekData >> i) & 1) == 1) {
                data[i * 2] = (byte) hour;
                data[i * 2 + 1] = (byte) minute;
            } else {
                data[i * 2] = -1;
                data[i * 2 + 1] = -1;
            }
        }
        return data;
    }
}
