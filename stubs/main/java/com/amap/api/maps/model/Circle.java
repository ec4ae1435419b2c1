/*
 * Stand-in for AMap's Circle (the served 3D map draws through a native engine that never runs on
 * the JVM): what AMap.addCircle returns; the circle itself is kept and drawn by the Google Maps
 * stand-in's map.
 */
package com.amap.api.maps.model;

public final class Circle {
    /** Stand-in only: made by AMap.addCircle. */
    public Circle() {
    }
}
