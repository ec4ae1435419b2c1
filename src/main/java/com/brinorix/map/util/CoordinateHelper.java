package com.brinorix.map.util;

import com.brinorix.map.model.LatLng;

/**
 * Datum conversions between WGS-84 (GPS, Google Maps, this module's model) and GCJ-02 (the datum
 * mainland Chinese maps such as AMap must use). GCJ-02 adds a position-dependent offset of a few
 * hundred metres, defined only inside China; points outside pass through unchanged.
 */
public class CoordinateHelper {
    /** Semi-major axis of the Krasovsky 1940 ellipsoid that the GCJ-02 offset is defined on. */
    private static final double A = 6378245.0;
    /** First eccentricity squared of that ellipsoid. */
    private static final double EE = 0.00669342162296594323;

    /**
     * A rough rectangle around China: true for anything outside it, where no offset applies.
     */
    public static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static LatLng wgs84ToGcj02(LatLng wgs) {
        if (outOfChina(wgs.latitude, wgs.longitude)) {
            return wgs;
        }
        double[] d = offset(wgs.latitude, wgs.longitude);
        return new LatLng(wgs.latitude + d[0], wgs.longitude + d[1]);
    }

    /**
     * The offset has no closed inverse, so the WGS-84 point is found by fixed-point iteration:
     * each step moves the guess by how far its forward conversion misses the given point. The
     * offset changes slowly, so a few steps reach well below a millimetre.
     */
    public static LatLng gcj02ToWgs84(LatLng gcj) {
        if (outOfChina(gcj.latitude, gcj.longitude)) {
            return gcj;
        }
        double lat = gcj.latitude;
        double lng = gcj.longitude;
        for (int i = 0; i < 10; i++) {
            double[] d = offset(lat, lng);
            double dLat = gcj.latitude - (lat + d[0]);
            double dLng = gcj.longitude - (lng + d[1]);
            lat += dLat;
            lng += dLng;
            if (Math.abs(dLat) < 1e-10 && Math.abs(dLng) < 1e-10) {
                break;
            }
        }
        return new LatLng(lat, lng);
    }

    /**
     * GCJ-02 minus WGS-84 at a WGS-84 point, in degrees {latitude, longitude}: the defined
     * distortion (in metres, relative to 105E 35N) turned into degrees on the ellipsoid.
     */
    private static double[] offset(double lat, double lng) {
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dLat = transformLat(x, y);
        double dLng = transformLng(x, y);
        double radLat = Math.toRadians(lat);
        double sin = Math.sin(radLat);
        double magic = 1 - EE * sin * sin;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
