/*
 * Requests the current step data with command 7 and decodes a valid reply into a Pedometer object.
 * onStart writes a 20-byte frame ending in a checksum. onReceive checks the reply, reads
 * little-endian fields from index 2 onward, and completes on the first reply. parse therefore
 * returns either the decoded values or null.
 */
package com.brinorix.wirstband.protocols.v10.action;

import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.protocols.Action;
import com.brinorix.wirstband.protocols.v10.TransActionV10;
import com.brinorix.wirstband.utils.Verifier;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 获取当前计步数据 <br>
 * Get PedOmeter Data
 * Command:07
 */

public class GetPedometerTransAction extends TransActionV10<GetPedometerTransAction.Pedometer> {
    private Pedometer mSportData;

    @Override
    protected void onStart() {
        byte[] sendBuffer = new byte[20];
        sendBuffer[0] = (byte) (0x07 & 0xff);
        Verifier.addChecksumToEnd(sendBuffer);
        write(sendBuffer);
    }

    @Override
    public Pedometer parse() {
        return mSportData;
    }

    @Override
    public TransAction.ReceiveResult onReceive(byte[] buffer, int offset, int length) {

        boolean remoteSuc;
        remoteSuc = Action.isResponseHeaderValid(buffer, 7) //
                && Verifier.isValidData(buffer) //
                && (0xff & buffer[1]) == 0;

        if (remoteSuc) {
            ByteBuffer bb = ByteBuffer.wrap(buffer);// little endian.
            bb.order(ByteOrder.LITTLE_ENDIAN);
            mSportData = new Pedometer();
            ((Buffer) bb).position(2);
            mSportData.setStepCount(bb.getInt());// int , 4 bytes.
            // Distance arrives in hundredths of a meter and is divided by 100 with integer
            // division, so a raw 12345 becomes 123 meters.
            mSportData.setDistance(bb.getInt() / 100);// 1/100 meters as unit.
            mSportData.setCalories(bb.getInt());// int , 4 bytes.
            // getShort is signed, so a raw value above 32767 turns negative when widened to int.
            mSportData.setTotalTime(bb.getShort());
        } else {
            mSportData = null;
        }
        return TransAction.ReceiveResult.COMPLETED;
    }

    @Override
    public int getCmdEffectiveCount() {
        return 2;
    }

    /**
     * A static nested class, so it can be created and held apart from any action instance.
     */
    public static class Pedometer {
        private int stepCount;
        private int calories;
        private int distance;// meters.
        private int totalTime;

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        @Override
        public String toString() {
            return "Pedometer{" +
                    "stepCount=" + stepCount +
                    ", calories=" + calories +
                    ", distance=" + distance +
                    ", totalTime=" + totalTime +
                    '}';
        }
    }
}
