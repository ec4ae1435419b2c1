/*
 * Collects a circle's settings through chained setters, each returning this. The getters serve
 * AConverter.convertCircleOptions, which AMap.addCircle calls before handing the result to the
 * provider.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * Options of a circle, read by the converters; the radius is in metres.
 */
public class CircleOptions {
    /**
     * Null until center is called; nothing here checks it.
     */
    private LatLng center;
    /**
     * Defaults to 0, so a circle built without calling radius has no extent.
     */
    private double radius;
    private float strokeWidth = 10f;
    /**
     * Stroke defaults to opaque black and fill to fully transparent, so a circle with default
     * colours shows only its outline.
     */
    private int strokeColor = 0xff000000;
    private int fillColor = 0x00000000;
    private float zIndex;
    private boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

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
