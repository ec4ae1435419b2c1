/*
 * Requests device state with command 3 and sub-command 0x18, then reads battery and sport state
 * from the reply into a DeviceState that parse returns. onStart writes a 20-byte frame ending in a
 * checksum. onReceive finishes the action on the first reply received, valid or not.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

/**
 * 获取设备状态的对应Cmd
 * Get device state <br>
 * Command: 0x03
 *
 */

public class GetDeviceStateTransAction extends TransActionV10<GetDeviceStateTransAction.DeviceState> {
    private static final int SUB_SETTINGS_CMD_GET_BATTERY = 0x18;
    private DeviceState mDeviceState;

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = 3;
        sendBuffer[1] = (byte) SUB_SETTINGS_CMD_GET_BATTERY;
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public DeviceState parse() {
        return mDeviceState;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {

        boolean remoteSuc;
        // A reply counts only if it echoes command 3, passes the checksum, has status 0 at index 1
        // and repeats sub-command 0x18 at index 2. Otherwise parse returns null.
        remoteSuc = Action.isResponseHeaderValid(buffer, 3) //
                && Verifier.isValidData(buffer) //
                && (0xff & buffer[1]) == 0 //
                && (0xff & buffer[2]) == SUB_SETTINGS_CMD_GET_BATTERY;

        if (remoteSuc) {
            mDeviceState = new DeviceState();
            // Battery and sport state sit at indexes 3 and 4, each read unsigned, so 0xFF becomes
            // 255.
            mDeviceState.setBattery(0xff & buffer[3]);
            mDeviceState.setSportState(0xff & buffer[4]);
        } else {
            mDeviceState = null;
        }
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 0;
    }

    /**
     * A non-static inner class, so each instance belongs to the action object that created it.
     */
    public class DeviceState {
        private int battery;
        private int sportState;

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public int getSportState() {
            return sportState;
        }

        public void setSportState(int sportState) {
            this.sportState = sportState;
        }
    }
}
