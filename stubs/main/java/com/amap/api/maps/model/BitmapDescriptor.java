/*
 * Stand-in for AMap's BitmapDescriptor (the served 3D map draws through a native engine that never
 * runs on the JVM): the image a marker is drawn with, held as the Google Maps stand-in's.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final com.google.android.gms.maps.model.BitmapDescriptor google;

    BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptor google) {
        this.google = google;
    }
}
