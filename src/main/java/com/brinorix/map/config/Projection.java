package com.brinorix.map.config;

/**
 * What a provider's projection reports back: the region visible at the time it was read.
 */
public class Projection {
    private final VisibleRegion visibleRegion;

    public Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
