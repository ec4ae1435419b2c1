/*
 * Stand-in for AMap's CameraUpdate (the served 3D map draws through a native engine that never
 * runs on the JVM): a camera change, made on the map it is applied to by the Google Maps
 * stand-in's camera updates.
 */
package com.amap.api.maps;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** Moves the camera of the map drawn in the view. */
    abstract void apply(GoogleMap map, View view);

    static CameraUpdate of(final com.google.android.gms.maps.CameraUpdate update) {
        return new CameraUpdate() {
            @Override
            void apply(GoogleMap map, View view) {
                map.moveCamera(update);
            }
        };
    }
}
