/*
 * Stand-in for AMap's Projection (the served 3D map draws through a native engine that never runs
 * on the JVM): the visible region the Google Maps stand-in's map computed when it was taken.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
