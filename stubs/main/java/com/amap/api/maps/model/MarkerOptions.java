/*
 * Stand-in for AMap's MarkerOptions (the served 3D map draws through a native engine that never
 * runs on the JVM): how a marker is to be added, kept as the Google Maps stand-in's options. AMap
 * turns a marker's image counter-clockwise, Google's map clockwise.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    /** Stand-in only. */
    public final com.google.android.gms.maps.model.MarkerOptions google =
            new com.google.android.gms.maps.model.MarkerOptions();

    public MarkerOptions position(LatLng position) {
        google.position(position == null ? null : position.google());
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        google.icon(icon == null ? null : icon.google);
        return this;
    }

    public MarkerOptions title(String title) {
        google.title(title);
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        google.snippet(snippet);
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        google.anchor(u, v);
        return this;
    }

    public MarkerOptions rotateAngle(float angle) {
        google.rotation(-angle);
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        google.draggable(draggable);
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        google.visible(visible);
        return this;
    }
}
