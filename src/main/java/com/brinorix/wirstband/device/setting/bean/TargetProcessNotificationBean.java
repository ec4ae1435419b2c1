package com.brinorix.wirstband.device.setting.bean;

/**
 * Immutable time of day for the goal-progress reminder. Values are not range-checked.
 */
public class TargetProcessNotificationBean {

    private final int hour;
    private final int minute;

    public TargetProcessNotificationBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
