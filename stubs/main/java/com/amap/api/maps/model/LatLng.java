/*
 * Stand-in for AMap's LatLng (the served 3D map draws through a native engine that never runs on
 * the JVM): an immutable point in degrees, made as the Google Maps stand-in's LatLng is (latitude
 * clamped to [-90, 90], longitude wrapped into [-180, 180)). The AMap stand-in does its map work
 * through the Google Maps stand-in, so points cross over to it and back.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
    }

    private LatLng(com.google.android.gms.maps.model.LatLng point) {
        latitude = point.latitude;
        longitude = point.longitude;
    }

    /** Stand-in only: the same point for the Google Maps stand-in. */
    public com.google.android.gms.maps.model.LatLng google() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    /** Stand-in only: a point of the Google Maps stand-in; null stays null. */
    public static LatLng of(com.google.android.gms.maps.model.LatLng point) {
        return point == null ? null : new LatLng(point);
    }

    static List<com.google.android.gms.maps.model.LatLng> google(Iterable<LatLng> points) {
        List<com.google.android.gms.maps.model.LatLng> list = new ArrayList<>();
        for (LatLng point : points) {
            list.add(point.google());
        }
        return list;
    }

    static List<LatLng> of(List<com.google.android.gms.maps.model.LatLng> points) {
        List<LatLng> list = new ArrayList<>();
        for (com.google.android.gms.maps.model.LatLng point : points) {
            list.add(of(point));
        }
        return list;
    }
}
