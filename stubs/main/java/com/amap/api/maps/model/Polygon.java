/*
 * Stand-in for AMap's Polygon (the served 3D map draws through a native engine that never runs on
 * the JVM): a polygon of the stand-in map, kept and drawn as the Google Maps stand-in's polygon it
 * wraps.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon extends Overlay {
    private final com.google.android.gms.maps.model.Polygon google;

    /** Stand-in only: the polygon as the map added it. */
    public Polygon(com.google.android.gms.maps.model.Polygon google) {
        super(google);
        this.google = google;
    }

    public List<LatLng> getPoints() {
        return LatLng.of(google.getPoints());
    }

    public void setPoints(List<LatLng> points) {
        google.setPoints(LatLng.google(points));
    }

    public int getStrokeColor() {
        return google.getStrokeColor();
    }

    public void setStrokeColor(int color) {
        google.setStrokeColor(color);
    }

    public float getStrokeWidth() {
        return google.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        google.setStrokeWidth(width);
    }

    public int getFillColor() {
        return google.getFillColor();
    }

    public void setFillColor(int color) {
        google.setFillColor(color);
    }

    /**
     * Whether the point lies inside the outline, taken on the latitude/longitude plane (even-odd
     * rule).
     */
    public boolean contains(LatLng point) {
        List<com.google.android.gms.maps.model.LatLng> points = google.getPoints();
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            com.google.android.gms.maps.model.LatLng a = points.get(i);
            com.google.android.gms.maps.model.LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < a.longitude + (b.longitude - a.longitude)
                    * (point.latitude - a.latitude) / (b.latitude - a.latitude)) {
                inside = !inside;
            }
        }
        return inside;
    }
}
