/*
 * Stand-in for AMap's PolylineOptions (the served 3D map draws through a native engine that never
 * runs on the JVM): how a polyline is to be added, kept as the Google Maps stand-in's options.
 */
package com.amap.api.maps.model;

public final class PolylineOptions {
    /** Stand-in only. */
    public final com.google.android.gms.maps.model.PolylineOptions google =
            new com.google.android.gms.maps.model.PolylineOptions();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        google.addAll(LatLng.google(points));
        return this;
    }

    public PolylineOptions color(int color) {
        google.color(color);
        return this;
    }

    public PolylineOptions width(float width) {
        google.width(width);
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        google.geodesic(geodesic);
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        google.visible(visible);
        return this;
    }
}
