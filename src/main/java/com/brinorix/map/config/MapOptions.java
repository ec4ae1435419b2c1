package com.brinorix.map.config;

/**
 * Start options of a map fragment; the converters turn them into AMapOptions or GoogleMapOptions.
 */
public class MapOptions {
    private CameraPosition position;
    private MapType mapType = MapType.NORMAL;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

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
