package com.brinorix.map.util;

import com.brinorix.map.model.LatLng;

/**
 * Distances on a sphere of the Earth's mean radius.
 */
public class SphericalUtil {
    /** Mean Earth radius in metres. */
    private static final double EARTH_RADIUS = 6371009;

    /**
     * Great-circle distance in metres, by the haversine formula (stable for short steps such as
     * consecutive GPS fixes).
     */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double sinDLat = Math.sin((lat2 - lat1) / 2);
        double sinDLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double h = sinDLat * sinDLat + Math.cos(lat1) * Math.cos(lat2) * sinDLng * sinDLng;
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
