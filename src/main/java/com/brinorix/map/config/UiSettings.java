/*
 * Holds the control and gesture flags as plain values. AMap.setUiSettings reads each flag once and
 * copies it onto the provider's settings, so changing an instance afterwards has no effect on the
 * map until the instance is passed again.
 */
package com.brinorix.map.config;

/**
 * The map controls and gestures both providers share; setters chain.
 */
public class UiSettings {
    /**
     * All flags default to true except zoomControlsEnabled, so a fresh instance enables the
     * compass, the indoor level picker, the my-location button and every gesture.
     */
    private boolean compassEnabled = true;
    private boolean indoorLevelPickerEnabled = true;
    /**
     * Covers only the button; whether the map shows the location layer at all is set separately
     * through MapCompat.setMyLocationEnabled.
     */
    private boolean myLocationButtonEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean zoomGesturesEnabled = true;

    /**
     * Each setter returns this, so one expression can set several flags, for example new
     * UiSettings().setZoomControlsEnabled(true).setTiltGesturesEnabled(false).
     */
    public UiSettings setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public UiSettings setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
        return this;
    }

    public UiSettings setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        return this;
    }

    public UiSettings setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public UiSettings setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        return this;
    }

    public UiSettings setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    public UiSettings setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public UiSettings setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPickerEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
