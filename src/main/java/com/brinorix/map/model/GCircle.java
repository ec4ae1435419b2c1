package com.brinorix.map.model;

import com.google.android.gms.maps.model.Circle;
import com.brinorix.map.CircleCompat;

/**
 * Stands for a Google Maps Circle as GMap.addCircle returns it; the circle itself is not kept.
 */
class GCircle implements CircleCompat {
    GCircle(Circle circle) {
        if (circle == null) {
            throw new IllegalArgumentException("Circle should not be null");
        }
    }
}
