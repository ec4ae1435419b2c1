package com.brinorix.map.config;

/**
 * Location request settings: update interval in milliseconds, a single fix or continuous updates,
 * and whether an address is wanted with each fix.
 */
public class LocationOptions {
    private long interval = 2000;
    private boolean onlyOnceLocation;
    private boolean needAddress;

    public LocationOptions interval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationOptions onlyOnceLocation(boolean onlyOnceLocation) {
        this.onlyOnceLocation = onlyOnceLocation;
        return this;
    }

    public LocationOptions needAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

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
