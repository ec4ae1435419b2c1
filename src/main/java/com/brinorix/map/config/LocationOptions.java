package com.brinorix.map.config;

/**
 * Location request settings: update interval in milliseconds, a single fix or continuous updates,
 * and whether an address is wanted with each fix.
 */
public class LocationOptions {
    private long interval = 2000;
    private boolean onlyOnceLocation;
    private boolean needAddress;

    public long getInterval() {
        return interval;
    }

    public boolean isOnlyOnceLocation() {
        return onlyOnceLocation;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
