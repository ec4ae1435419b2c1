/*
 * Part of the AMap stand-in (the served 3D map draws through a native engine that never runs on
 * the JVM), not a library type: what its marker, polyline and polygon share, each kept and drawn
 * as the Google Maps stand-in's overlay it wraps.
 */
package com.amap.api.maps.model;

abstract class Overlay {
    private final com.google.android.gms.maps.model.Overlay google;

    Overlay(com.google.android.gms.maps.model.Overlay google) {
        this.google = google;
    }

    public String getId() {
        return google.getId();
    }

    public float getZIndex() {
        return google.getZIndex();
    }

    public void setZIndex(float zIndex) {
        google.setZIndex(zIndex);
    }

    public boolean isVisible() {
        return google.isVisible();
    }

    public void setVisible(boolean visible) {
        google.setVisible(visible);
    }

    public void remove() {
        google.remove();
    }
}
