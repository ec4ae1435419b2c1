package com.brinorix.map.model;

import com.google.android.gms.maps.model.Circle;
import com.brinorix.map.CircleCompat;

/**
 * Holds a Google Maps Circle as GMap.addCircle returns it.
 */
class GCircle implements CircleCompat {
    private final Circle mCircle;

    GCircle(Circle circle) {
        if (circle == null) {
            throw new IllegalArgumentException("Circle should not be null");
        }
        mCircle = circle;
    }
}
