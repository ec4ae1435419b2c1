package com.brinorix.map.model;

import com.amap.api.maps.model.Circle;
import com.brinorix.map.CircleCompat;

/**
 * Stands for an AMap Circle as AMap.addCircle returns it; the circle itself is not kept.
 */
class ACircle implements CircleCompat {
    ACircle(Circle circle) {
        if (circle == null) {
            throw new IllegalArgumentException("Circle should not be null");
        }
    }
}
