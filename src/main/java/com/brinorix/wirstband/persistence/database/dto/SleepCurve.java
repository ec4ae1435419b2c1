/*
 * Holds one segment of a sleep curve, an offset, a length and a sleepType code, and converts it to
 * and from SleepCurveEntity by copying those three ints. Nothing here checks their ranges or how
 * segments relate to one another.
 */
package com.brinorix.wirstband.persistence.database.dto;

import com.brinorix.wirstband.persistence.database.entity.SleepCurveEntity;

public class SleepCurve{

    private int length;
    private int offset;
    private int sleepType;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }


    /**
     * A new entity is made on each call, so later setter calls on this object do not affect an
     * entity already returned.
     */
    public SleepCurveEntity buildSleepCurveEntity(){
        SleepCurveEntity sleepCurveEntity = new SleepCurveEntity();
        sleepCurveEntity.setLength(length);
        sleepCurveEntity.setOffset(offset);
        sleepCurveEntity.setSleepType(sleepType);
        return sleepCurveEntity;
    }

    /**
     * Mirror of buildSleepCurveEntity. A null argument throws NullPointerException at the first
     * getter.
     */
    public static SleepCurve build(SleepCurveEntity sleepCurveEntity){
        SleepCurve sleepCurve = new SleepCurve();
        sleepCurve.setLength(sleepCurveEntity.getLength());
        sleepCurve.setOffset(sleepCurveEntity.getOffset());
        sleepCurve.setSleepType(sleepCurveEntity.getSleepType());
        return sleepCurve;
    }



    /**
     * Prints all three fields, so a curve list prints one readable segment per element.
     */
    @Override
    public String toString() {
        return "SleepCurve{" +
                "length=" + length +
                ", offset=" + offset +
                ", sleepType=" + sleepType +
                '}';
    }
}
