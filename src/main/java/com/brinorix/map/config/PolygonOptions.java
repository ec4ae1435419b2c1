/*
 * Collects a polygon's settings for AConverter.convertPolygonOptions, which AMap.addPolygon calls.
 * The colour setters chain, and points are added through the list that getPoints returns.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of a polygon, read by the converters.
 */
public class PolygonOptions {
    /**
     * Final and returned as the live list, so callers fill it with getPoints().add(...); the
     * options and the caller then share this one list.
     */
    private final List<LatLng> points = new ArrayList<>();
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor = 0x00000000;
    private float zIndex;
    private boolean visible = true;

    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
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
