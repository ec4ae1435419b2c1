/*
 * Stand-in for AMap's VisibleRegion (the served 3D map draws through a native engine that never
 * runs on the JVM): the corners of the visible map (near = bottom of the view) and the box around
 * them.
 */
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    /** Stand-in only: the region the Google Maps stand-in reports. */
    public static VisibleRegion of(com.google.android.gms.maps.model.VisibleRegion region) {
        return new VisibleRegion(LatLng.of(region.nearLeft), LatLng.of(region.nearRight), LatLng.of(region.farLeft),
                LatLng.of(region.farRight), LatLngBounds.of(region.latLngBounds));
    }
}
