/*
 * Stand-in for AMap's UiSettings (the served 3D map draws through a native engine that never runs
 * on the JVM): the map's control and gesture switches, kept in the Google Maps stand-in's settings
 * (the indoor switch as its indoor level picker). The stand-in draws no controls.
 */
package com.amap.api.maps;

public final class UiSettings {
    private final com.google.android.gms.maps.UiSettings google;

    UiSettings(com.google.android.gms.maps.UiSettings google) {
        this.google = google;
    }

    public void setCompassEnabled(boolean enabled) {
        google.setCompassEnabled(enabled);
    }

    public void setIndoorSwitchEnabled(boolean enabled) {
        google.setIndoorLevelPickerEnabled(enabled);
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        google.setMyLocationButtonEnabled(enabled);
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        google.setRotateGesturesEnabled(enabled);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        google.setScrollGesturesEnabled(enabled);
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        google.setTiltGesturesEnabled(enabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        google.setZoomControlsEnabled(enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        google.setZoomGesturesEnabled(enabled);
    }

    public boolean isCompassEnabled() {
        return google.isCompassEnabled();
    }

    public boolean isIndoorSwitchEnabled() {
        return google.isIndoorLevelPickerEnabled();
    }

    public boolean isMyLocationButtonEnabled() {
        return google.isMyLocationButtonEnabled();
    }

    public boolean isRotateGesturesEnabled() {
        return google.isRotateGesturesEnabled();
    }

    public boolean isScrollGesturesEnabled() {
        return google.isScrollGesturesEnabled();
    }

    public boolean isTiltGesturesEnabled() {
        return google.isTiltGesturesEnabled();
    }

    public boolean isZoomControlsEnabled() {
        return google.isZoomControlsEnabled();
    }

    public boolean isZoomGesturesEnabled() {
        return google.isZoomGesturesEnabled();
    }
}
