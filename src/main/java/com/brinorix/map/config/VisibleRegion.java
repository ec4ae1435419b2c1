/*
 * Mutable holder for the visible area, carried inside a Projection. Each field is null until its
 * setter runs, and the setters do not chain.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * The four corners of the visible map (near = bottom of the screen) and the bounds around them,
 * in WGS-84.
 */
public class VisibleRegion {
    private LatLng nearLeft;
    private LatLng nearRight;
    private LatLng farLeft;
    private LatLng farRight;
    /**
     * A LatLngBounds keeps only points rather than a computed box, so this field holds whichever
     * points were included when it was filled.
     */
    private LatLngBounds latLngBounds;

    public LatLng getNearLeft() {
        return nearLeft;
    }

    public void setNearLeft(LatLng nearLeft) {
        this.nearLeft = nearLeft;
    }

    public LatLng getNearRight() {
        return nearRight;
    }

    public void setNearRight(LatLng nearRight) {
        this.nearRight = nearRight;
    }

    public LatLng getFarLeft() {
        return farLeft;
    }

    public void setFarLeft(LatLng farLeft) {
        this.farLeft = farLeft;
    }

    public LatLng getFarRight() {
        return farRight;
    }

    public void setFarRight(LatLng farRight) {
        this.farRight = farRight;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
