/*
 * Stand-in for AMap's PolygonOptions (the served 3D map draws through a native engine that never
 * runs on the JVM): how a polygon is to be added, kept as the Google Maps stand-in's options.
 */
package com.amap.api.maps.model;

public final class PolygonOptions {
    /** Stand-in only. */
    public final com.google.android.gms.maps.model.PolygonOptions google =
            new com.google.android.gms.maps.model.PolygonOptions();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        google.addAll(LatLng.google(points));
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        google.strokeColor(color);
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        google.strokeWidth(width);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        google.fillColor(color);
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        google.zIndex(zIndex);
        return this;
    }

    public PolygonOptions visible(boolean visible) {
        google.visible(visible);
        return this;
    }
}
