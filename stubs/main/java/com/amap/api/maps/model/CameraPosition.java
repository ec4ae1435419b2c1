/*
 * Stand-in for AMap's CameraPosition (the served 3D map draws through a native engine that never
 * runs on the JVM): target, zoom, tilt and bearing of the camera, immutable.
 */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in only: the same camera for the Google Maps stand-in. */
    public com.google.android.gms.maps.model.CameraPosition google() {
        return new com.google.android.gms.maps.model.CameraPosition(target == null ? null : target.google(),
                zoom, tilt, bearing);
    }

    /** Stand-in only: a camera of the Google Maps stand-in. */
    public static CameraPosition of(com.google.android.gms.maps.model.CameraPosition camera) {
        return new CameraPosition(LatLng.of(camera.target), camera.zoom, camera.tilt, camera.bearing);
    }

    public static final class Builder {
        private final com.google.android.gms.maps.model.CameraPosition.Builder google =
                com.google.android.gms.maps.model.CameraPosition.builder();

        public Builder target(LatLng target) {
            google.target(target == null ? null : target.google());
            return this;
        }

        public Builder zoom(float zoom) {
            google.zoom(zoom);
            return this;
        }

        public Builder tilt(float tilt) {
            google.tilt(tilt);
            return this;
        }

        public Builder bearing(float bearing) {
            google.bearing(bearing);
            return this;
        }

        public CameraPosition build() {
            return of(google.build());
        }
    }
}
