/*
 * Holds one camera state as an immutable value: Builder collects the four values through chained
 * setters, and build() copies them into a new instance. AMap produces one from the provider's
 * camera and takes one when moving the camera.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * Camera state shared by both map providers: target in WGS-84, bearing and tilt in degrees, zoom
 * level. Built through builder(); immutable once built.
 */
public class CameraPosition {
    private final LatLng target;
    private final float bearing;
    private final float tilt;
    private final float zoom;

    private CameraPosition(LatLng target, float bearing, float tilt, float zoom) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getTarget() {
        return target;
    }

    public float getBearing() {
        return bearing;
    }

    public float getTilt() {
        return tilt;
    }

    public float getZoom() {
        return zoom;
    }

    /**
     * Starts with a null target and bearing, tilt and zoom of 0. build() may be called again after
     * further changes; each call gives a separate instance that later setter calls do not affect.
     */
    public static class Builder {
        private LatLng target;
        private float bearing;
        private float tilt;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, bearing, tilt, zoom);
        }
    }
}
