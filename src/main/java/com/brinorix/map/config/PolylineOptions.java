/*
 * Collects a polyline's settings through chained setters for AConverter.convertPolylineOptions,
 * which AMap.addPolyline calls. By default a line is not geodesic and is visible.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of a polyline: its points in order (WGS-84), colour (ARGB) and width in pixels.
 */
public class PolylineOptions {
    /**
     * add appends, so points keep the order in which they were added; getPoints returns this same
     * list, not a copy.
     */
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10f;
    private boolean geodesic;
    private boolean visible = true;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public boolean isVisible() {
        return visible;
    }
}
