/*
 * Gathers the settings a map fragment starts with through chained setters, each returning this;
 * SupportMapFragmentCompat.newMapFragment takes an instance or null. The defaults give a normal
 * map with the compass and every gesture on and zoom controls off. These match UiSettings'
 * defaults for the flags the two classes share.
 */
package com.brinorix.map.config;

/**
 * Start options of a map fragment; the converters turn them into AMapOptions or GoogleMapOptions.
 */
public class MapOptions {
    /**
     * Null by default, so no starting camera is set until position is called.
     */
    private CameraPosition position;
    private MapType mapType = MapType.NORMAL;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    /**
     * The only flag here that starts false; set it true to show the provider's zoom buttons.
     */
    private boolean zoomControlsEnabled;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    /**
     * Stores the reference. A built CameraPosition cannot change, so reusing its builder
     * afterwards does not alter these options.
     */
    public MapOptions position(CameraPosition position) {
        this.position = position;
        return this;
    }

    public MapOptions mapType(MapType mapType) {
        this.mapType = mapType;
        return this;
    }

    public MapOptions compassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
        return this;
    }

    public MapOptions rotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
        return this;
    }

    public MapOptions scrollGesturesEnabled(boolean scrollGesturesEnabled) {
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        return this;
    }

    public MapOptions zoomControlsEnabled(boolean zoomControlsEnabled) {
        this.zoomControlsEnabled = zoomControlsEnabled;
        return this;
    }

    public MapOptions zoomGesturesEnabled(boolean zoomGesturesEnabled) {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        return this;
    }

    public MapOptions tiltGesturesEnabled(boolean tiltGesturesEnabled) {
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        return this;
    }

    public CameraPosition getPosition() {
        return position;
    }

    public MapType getMapType() {
        return mapType;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }
}
