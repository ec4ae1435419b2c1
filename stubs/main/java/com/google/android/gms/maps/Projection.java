/*
 * Stand-in for Google Maps' Projection (play-services-maps is not served for the support library):
 * the visible region computed by the stand-in map when the projection was taken, and the point
 * under a pixel of the map view as the map's camera stands when asked.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;
    private final VisibleRegion visibleRegion;

    Projection(GoogleMap map, VisibleRegion visibleRegion) {
        this.map = map;
        this.visibleRegion = visibleRegion;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreenLocation(point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
