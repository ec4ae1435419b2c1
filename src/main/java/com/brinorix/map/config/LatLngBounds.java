package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The points a camera should cover. Only the points are kept; each converter builds its provider's
 * bounds from them after shifting them to that provider's datum, so the box is computed there.
 */
public class LatLngBounds {
    private final List<LatLng> points = new ArrayList<>();

    public LatLngBounds include(LatLng point) {
        points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
