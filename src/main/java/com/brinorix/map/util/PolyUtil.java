package com.brinorix.map.util;

import com.brinorix.map.model.LatLng;

import java.util.List;

/**
 * Point-in-polygon on the sphere.
 */
public class PolyUtil {
    /**
     * Whether point lies inside the closed polygon (last vertex joins the first). Edges are great
     * circles when geodesic, else rhumb lines (straight on a Mercator map). Counts the edges that
     * cross the point's meridian south of it: an odd count means inside. Polygons around a pole are
     * not supported.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        int size = polygon.size();
        if (size == 0) {
            return false;
        }
        double lat = Math.toRadians(point.latitude);
        double lng = Math.toRadians(point.longitude);
        LatLng prev = polygon.get(size - 1);
        double lat1 = Math.toRadians(prev.latitude);
        double d1 = wrap(Math.toRadians(prev.longitude) - lng);
        boolean inside = false;
        for (LatLng vertex : polygon) {
            double lat2 = Math.toRadians(vertex.latitude);
            double d2 = wrap(Math.toRadians(vertex.longitude) - lng);
            // Half-open test (one end < 0, the other >= 0) so a vertex on the meridian counts once;
            // an edge spanning more than 180 degrees goes round the other side of the globe.
            if ((d1 < 0) != (d2 < 0) && Math.abs(d2 - d1) < Math.PI) {
                boolean south;
                if (geodesic) {
                    // tan of the great circle's latitude where it meets the meridian (d = 0).
                    double tanCross = (Math.tan(lat1) * Math.sin(d2) - Math.tan(lat2) * Math.sin(d1)) / Math.sin(d2 - d1);
                    south = tanCross < Math.tan(lat);
                } else {
                    double y1 = mercator(lat1);
                    double y2 = mercator(lat2);
                    double cross = y1 + (y2 - y1) * -d1 / (d2 - d1);
                    south = cross < mercator(lat);
                }
                if (south) {
                    inside = !inside;
                }
            }
            lat1 = lat2;
            d1 = d2;
        }
        return inside;
    }

    /** Longitude difference into [-PI, PI). */
    private static double wrap(double d) {
        d = (d + Math.PI) % (2 * Math.PI);
        if (d < 0) {
            d += 2 * Math.PI;
        }
        return d - Math.PI;
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(lat / 2 + Math.PI / 4));
    }
}
