package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * Options of a circle, read by the converters; the radius is in metres.
 */
public class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor = 0x00000000;
    private float zIndex;
    private boolean visible = true;

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getzIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }
}
