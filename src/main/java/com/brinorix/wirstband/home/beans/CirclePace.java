/*
 * Mutable holder for one pace entry: an integer pace, the distance accumulated at that pace and a
 * percent, each read and written through plain getters and setters.
 */
package com.brinorix.wirstband.home.beans;

public class CirclePace {

    private int paceSpeed;//配速
    private float distance;//配速的累计距离
    private int percent;

    public int getPaceSpeed() {
        return paceSpeed;
    }

    public void setPaceSpeed(int paceSpeed) {
        this.paceSpeed = paceSpeed;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }


}
