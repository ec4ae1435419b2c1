package com.brinorix.map.model;

import com.amap.api.maps.model.Circle;
import com.brinorix.map.CircleCompat;

/**
 * Holds an AMap Circle as AMap.addCircle returns it.
 */
class ACircle implements CircleCompat {
    private final Circle mCircle;

    ACircle(Circle circle) {
        if (circle == null) {
            throw new IllegalArgumentException("Circle should not be null");
        }
        mCircle = circle;
    }
}
