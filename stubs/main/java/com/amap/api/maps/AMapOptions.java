/*
 * Stand-in for AMap's AMapOptions (the served 3D map draws through a native engine that never runs
 * on the JVM): start settings of a stand-in map, kept as the Google Maps stand-in's options.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.google.android.gms.maps.GoogleMapOptions;

public final class AMapOptions {
    final GoogleMapOptions google = new GoogleMapOptions();

    /** A null camera leaves the map's own start camera. */
    public AMapOptions camera(CameraPosition camera) {
        google.camera(camera == null ? null : camera.google());
        return this;
    }

    public AMapOptions mapType(int mapType) {
        google.mapType(mapType);
        return this;
    }

    public AMapOptions compassEnabled(boolean enabled) {
        google.compassEnabled(enabled);
        return this;
    }

    public AMapOptions rotateGesturesEnabled(boolean enabled) {
        google.rotateGesturesEnabled(enabled);
        return this;
    }

    public AMapOptions scrollGesturesEnabled(boolean enabled) {
        google.scrollGesturesEnabled(enabled);
        return this;
    }

    public AMapOptions zoomControlsEnabled(boolean enabled) {
        google.zoomControlsEnabled(enabled);
        return this;
    }

    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        google.zoomGesturesEnabled(enabled);
        return this;
    }

    public AMapOptions tiltGesturesEnabled(boolean enabled) {
        google.tiltGesturesEnabled(enabled);
        return this;
    }
}
