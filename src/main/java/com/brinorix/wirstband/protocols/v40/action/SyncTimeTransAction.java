/*
 * Sends the phone's time zone value and current local time to the device in a 20-byte settings
 * frame, and reports whether the reply echoes the sub-command. serialize takes the zone value from
 * getNumOfHalfHour and the seconds from getSeconds. onReceive sets the flag that parse returns,
 * which is false until a reply arrives.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.DateUtil;
import com.brinorix.wirstband.utils.Verifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SyncTimeTransAction extends TransActionV20<Boolean> {

    private static final int SUB_SETTINGS_CMD_UPDATE_SYSTEM_TIME = 13;

    private boolean mOnReceive = false;
    private boolean isSupport15MinsTimeZone;

    public SyncTimeTransAction(boolean isSupport15MinsTimeZone) {
        this.isSupport15MinsTimeZone = isSupport15MinsTimeZone;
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
        byte[] cmd = new byte[20];
        cmd[0] = 3;
        cmd[1] = SUB_SETTINGS_CMD_UPDATE_SYSTEM_TIME;
        byte hours = getNumOfHalfHour();
        cmd[2] = hours;
        // The seconds go out as four bytes, low byte first, so 0x01020304 becomes 04 03 02 01;
        // bits above 32 are dropped.
        long value = getSeconds();
        cmd[3] = (byte) value;
        value >>= 8;
        cmd[4] = (byte) value;
        value >>= 8;
        cmd[5] = (byte) value;
        value >>= 8;
        cmd[6] = (byte) value;

        Verifier.addChecksumToEnd(cmd);
        return cmd;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        mOnReceive = Action.isResponseHeaderValid(data, 3) &&
                Verifier.isValidData(data) &&
                (data[2] & 0xff) == 13;
        return TransAction.ReceiveResult.COMPLETED;
    }

    // Local wall-clock time as seconds since 2014-01-01 00:00:00
    private long getSeconds() {
        long start = 0;
        long end = 0;
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            start = format.parse("2014-01-01 00:00:00").getTime();
            // Formatting in the default zone and reparsing as GMT turns local wall-clock time into
            // an instant with the same fields. The difference from start therefore leaves out the
            // zone offset, which travels separately in byte 2.
            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            end = format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (end - start) / 1000;
    }

    private byte getNumOfHalfHour() {
        byte numOfHalfHour;
        // The constructor flag picks between DateUtil's 15-minute and 30-minute zone values, and
        // the chosen int is cut to a byte.
        if (isSupport15MinsTimeZone) {
            numOfHalfHour = (byte) DateUtil.getTimeZone15Mins();
        } else {
            numOfHalfHour = (byte) DateUtil.getTimeZone30Mins();
        }

        return numOfHalfHour;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 8;
    }
}
