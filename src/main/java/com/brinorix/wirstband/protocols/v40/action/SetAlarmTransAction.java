/*
 * Writes a 20-byte settings frame holding one alarm's id, hour, minute and weekday bitmask, and
 * reports whether the reply confirms it. onStart sends what serialize builds, and onReceive sets
 * the flag that parse returns. getAlarmState is public, so the mask can be computed apart from a
 * frame.
 */
package com.brinorix.wirstband.protocols.v40.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.protocols.v40.TransActionV20;
import com.brinorix.wirstband.utils.Verifier;

import java.util.Collection;

public class SetAlarmTransAction extends TransActionV20<Boolean> {

    private static final int SUB_SETTINGS_CMD_ALARM_TIME = 2;
    private boolean mOnReceive = false;
    private Alarm mAlarm;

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
        byte[] cmd = new byte[20];
        cmd[0] = 3;
        cmd[1] = SUB_SETTINGS_CMD_ALARM_TIME;

        // With a null alarm, bytes 2 to 5 stay zero and only the header and checksum are sent.
        if (mAlarm != null) {
            cmd[2] = (byte) mAlarm.getId();
            cmd[3] = (byte) mAlarm.getHour();
            cmd[4] = (byte) mAlarm.getMinute();
            int value = getAlarmState(mAlarm);
            cmd[5] = (byte) value;
        }

        Verifier.addChecksumToEnd(cmd);
        return cmd;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] data, int off, int len) {
        // Success also needs the sub-command 2 echoed at byte 2, and off and len are not used.
        mOnReceive = Action.isResponseHeaderValid(data, 3) &&
                Verifier.isValidData(data) &&
                (data[2] & 0xff) == 2;
        return TransAction.ReceiveResult.COMPLETED;
    }

    /**
     * Sets bit v-1 for each weekday value v, so values 1 and 3 give 0b101 = 5. Duplicates change
     * nothing, and a null or empty collection gives 0. The caller keeps only the low eight bits.
     */
    public static int getAlarmState(Alarm alarm) {
        int value = 0;
        Collection<Week> weeks = alarm.getWeeks();
        if (weeks != null && !weeks.isEmpty()) {
            for (Week w : weeks) {
                int v = w.getValue();
                value |= (1 << (v - 1));
            }
        }
        return value;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 7;
    }
}
