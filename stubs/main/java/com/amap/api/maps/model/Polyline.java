/*
 * Stand-in for AMap's Polyline (the served 3D map draws through a native engine that never runs on
 * the JVM): a polyline of the stand-in map, kept and drawn as the Google Maps stand-in's polyline
 * it wraps.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline extends Overlay {
    private final com.google.android.gms.maps.model.Polyline google;

    /** Stand-in only: the polyline as the map added it. */
    public Polyline(com.google.android.gms.maps.model.Polyline google) {
        super(google);
        this.google = google;
    }

    /** A copy: changing it changes nothing until it is passed to setPoints. */
    public List<LatLng> getPoints() {
        return LatLng.of(google.getPoints());
    }

    public void setPoints(List<LatLng> points) {
        google.setPoints(LatLng.google(points));
    }

    public int getColor() {
        return google.getColor();
    }

    public void setColor(int color) {
        google.setColor(color);
    }

    public float getWidth() {
        return google.getWidth();
    }

    public void setWidth(float width) {
        google.setWidth(width);
    }

    public boolean isGeodesic() {
        return google.isGeodesic();
    }

    public void setGeodesic(boolean geodesic) {
        google.setGeodesic(geodesic);
    }
}
