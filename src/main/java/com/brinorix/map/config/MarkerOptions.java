/*
 * Collects a marker's settings through chained setters, each returning this, for
 * AConverter.convertMarkerOptions, which AMap.addMarker calls before adding the marker. Apart from
 * the anchor, the defaults are empty: no icon, position, title or snippet, rotation 0, not
 * draggable, and visible.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * Options of a marker. The icon is kept as given (a provider BitmapDescriptor); the converters
 * cast it to their provider's type. Anchor defaults to the bottom centre of the icon.
 */
public class MarkerOptions {
    /**
     * Typed as Object so one options class serves both providers; the converter casts it, so an
     * icon built for the other provider does not fit.
     */
    private Object icon;
    private LatLng position;
    private float rotation;
    private String snippet;
    private String title;
    private boolean draggable;
    private boolean visible = true;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public MarkerOptions icon(Object icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Both values are fractions of the icon's width and height measured from its top-left corner;
     * anchor(0.5f, 0.5f), for example, puts the icon's centre on the position.
     */
    public MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    public Object getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
