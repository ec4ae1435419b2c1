/*
 * Sends a do-not-disturb window as a settings frame with command 0x03 and sub-command 0x00. Bytes
 * 2..5 hold the start hour, start minute, end hour and end minute. The nested AntiDisturb holds
 * the four values: serialize packs them into those bytes, parse rebuilds one from bytes, and
 * isValid range-checks them. The first reply decides the result and ends the action.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class SetAntiDisturbTransAction extends TransActionV10<Boolean> {

    private static final int SUB_SETTINGS_CMD_NITHG_RANGE = 0x00;

    private AntiDisturb mAntiDisturb;

    private boolean mOnReceive = false;

    @Override
    public int getCmdEffectiveCount() {
        return 7;
    }

    public SetAntiDisturbTransAction(AntiDisturb antiDisturb) {
        mAntiDisturb = antiDisturb;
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
        dataByte[1] = 0x00;

        // A null window leaves bytes 2..5 zero.
        if (mAntiDisturb != null)
            System.arraycopy(mAntiDisturb.serialize(), 0, dataByte, 2, 4);

        Verifier.addChecksumToEnd(dataByte);
        return dataByte;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int offset, int length) {
        // Checks the echoed command 0x03, Verifier.isValidData and sub-command 0 in byte 2.
        mOnReceive = Action.isResponseHeaderValid(data, 0x03)
                && Verifier.isValidData(data)
                && (data[0x02] & 0xff) == (SUB_SETTINGS_CMD_NITHG_RANGE);
        return TransAction.ReceiveResult.COMPLETED;
    }

    public static class AntiDisturb implements Serializable {
        private int mStartHour;
        private int mStartMinute;
        private int mEndHour;
        private int mEndMinute;

        public AntiDisturb(int startHour, int startMinute, int endHour, int endMinute) {
            mStartHour = startHour;
            mStartMinute = startMinute;
            mEndHour = endHour;
            mEndMinute = endMinute;
        }

        /**
         * Used by parse, which then fills every field through the setters.
         */
        private AntiDisturb() {

        }

        public int getStartHour() {
            return mStartHour;
        }

        public void setStartHour(int startHour) {
            mStartHour = startHour;
        }

        public int getStartMinute() {
            return mStartMinute;
        }

        public void setStartMinute(int startMinute) {
            mStartMinute = startMinute;
        }

        public int getEndHour() {
            return mEndHour;
        }

        public void setEndHour(int endHour) {
            mEndHour = endHour;
        }

        public int getEndMinute() {
            return mEndMinute;
        }

        public void setEndMinute(int endMinute) {
            mEndMinute = endMinute;
        }

        /**
         * Each int is cast to a byte, so only its low 8 bits are kept; isValid is not consulted
         * here.
         */
        public byte[] serialize() {
            return ByteBuffer.allocate(0x04)
                    .put((byte) mStartHour)
                    .put((byte) mStartMinute)
                    .put((byte) mEndHour)
                    .put((byte) mEndMinute)
                    .array();
        }

        /**
         * Reads four signed bytes from offset, so a byte of 0xC8 becomes -56, which isValid then
         * rejects. offset+3 must lie inside data, or ArrayIndexOutOfBoundsException is thrown.
         */
        public static AntiDisturb parse(byte[] data, int offset) {
            AntiDisturb antiDisturb = new AntiDisturb();
            antiDisturb.setStartHour(data[offset]);
            antiDisturb.setStartMinute(data[offset + 1]);
            antiDisturb.setEndHour(data[offset + 2]);
            antiDisturb.setEndMinute(data[offset + 3]);
            return antiDisturb;
        }

        /**
         * Hours must be 0..23 and minutes 0..59. The order of start and end is not checked, so a
         * 22:00 to 07:00 window passes.
         */
        public boolean isValid() {
            return isHourValid(mStartHour) && isMinuteValid(mStartMinute)
                    && isHourValid(mEndHour) && isMinuteValid(mEndMinute);
        }

        private boolean isHourValid(int hour) {
            return hour >= 0 && hour < 24;
        }

        private boolean isMinuteValid(int minute) {
            return minute >= 0 && minute < 60;
        }
    }
}
