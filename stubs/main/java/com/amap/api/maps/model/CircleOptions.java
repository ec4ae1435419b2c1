/*
 * Stand-in for AMap's CircleOptions (the served 3D map draws through a native engine that never
 * runs on the JVM): how a circle is to be added, kept as the Google Maps stand-in's options; the
 * radius is in metres.
 */
package com.amap.api.maps.model;

public final class CircleOptions {
    /** Stand-in only. */
    public final com.google.android.gms.maps.model.CircleOptions google =
            new com.google.android.gms.maps.model.CircleOptions();

    public CircleOptions center(LatLng center) {
        google.center(center == null ? null : center.google());
        return this;
    }

    public CircleOptions radius(double radius) {
        google.radius(radius);
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        google.strokeWidth(width);
        return this;
    }

    public CircleOptions strokeColor(int color) {
        google.strokeColor(color);
        return this;
    }

    public CircleOptions fillColor(int color) {
        google.fillColor(color);
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        google.zIndex(zIndex);
        return this;
    }

    public CircleOptions visible(boolean visible) {
        google.visible(visible);
        return this;
    }
}
