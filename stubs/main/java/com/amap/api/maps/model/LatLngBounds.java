/*
 * Stand-in for AMap's LatLngBounds (the served 3D map draws through a native engine that never
 * runs on the JVM): the smallest latitude/longitude box around the included points, built by the
 * Google Maps stand-in's bounds builder.
 */
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in only: the same box for the Google Maps stand-in. */
    public com.google.android.gms.maps.model.LatLngBounds google() {
        return new com.google.android.gms.maps.model.LatLngBounds(southwest.google(), northeast.google());
    }

    /** Stand-in only: a box of the Google Maps stand-in. */
    public static LatLngBounds of(com.google.android.gms.maps.model.LatLngBounds bounds) {
        return new LatLngBounds(LatLng.of(bounds.southwest), LatLng.of(bounds.northeast));
    }

    public static final class Builder {
        private final com.google.android.gms.maps.model.LatLngBounds.Builder google =
                com.google.android.gms.maps.model.LatLngBounds.builder();

        public Builder include(LatLng point) {
            google.include(point.google());
            return this;
        }

        public LatLngBounds build() {
            return of(google.build());
        }
    }
}
