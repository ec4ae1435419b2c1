/*
 * Carries a cadence type, a timestamp and an interval both in seconds, and a byte array of rates,
 * and reports how many bytes the whole entry takes in a net buffer.
 */
package com.brinorix.wirstband.home.beans;

import java.util.Arrays;

public class Frequency {


    private int cadenceType;
    private long timestampInSecond;//时间戳
    private int intervalInSecond;//间隔时间 秒
    private byte[] rates;

    public int getCadenceType() {
        return cadenceType;
    }

    public void setCadenceType(int cadenceType) {
        this.cadenceType = cadenceType;
    }

    public long getTimestampInSecond() {
        return timestampInSecond;
    }

    public void setTimestampInSecond(long timestampInSecond) {
        this.timestampInSecond = timestampInSecond;
    }

    public int getIntervalInSecond() {
        return intervalInSecond;
    }

    public void setIntervalInSecond(int intervalInSecond) {
        this.intervalInSecond = intervalInSecond;
    }

    /**
     * The stored array itself is returned, not a copy, so writes by a caller change this object
     * too.
     */
    public byte[] getRates() {
        return rates;
    }

    /**
     * Size is a fixed 6 plus one per rate byte, with null rates counted as none: 10 rates give 16,
     * null gives 6.
     */
    public int getByteCountInNetBuffer(){
        return rates == null ? 6 : 6 + rates.length;
    }


    /**
     * Keeps the caller's array by reference, so later edits to it show up here and in the byte
     * count.
     */
    public void setRates(byte[] rates) {
        this.rates = rates;
    }

    @Override
    public String toString() {
        return "Frequency{" +
                "timestampInSecond=" + timestampInSecond +
                ", intervalInSecond=" + intervalInSecond +
                ", rates=" + Arrays.toString(rates) +
                '}';
    }
}
