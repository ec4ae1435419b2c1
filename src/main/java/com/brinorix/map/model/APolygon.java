/*
 * Presents an AMap Polygon through PolygonCompat, forwarding every call to the wrapped polygon.
 * Vertex lists and test points cross between the project's LatLng and the AMap type through
 * AConverter in both directions. Stroke, fill, z-index and visibility pass through unchanged.
 * Equality and hashing delegate to the wrapped polygon, so two wrappers around one polygon compare
 * equal.
 */
package com.brinorix.map.model;

import com.amap.api.maps.model.Polygon;
import com.brinorix.map.PolygonCompat;
import com.brinorix.map.util.AConverter;

import java.util.List;

public class APolygon implements PolygonCompat {
    private Polygon mPolygon;

    /**
     * Package-private and null-rejecting, so instances come from this package and every method can
     * dereference mPolygon without checks.
     */
    APolygon(Polygon polygon) {
        if (polygon == null) {
            throw new IllegalArgumentException("Polygon should not be null");
        }
        mPolygon = polygon;
    }

    @Override
    public void remove() {
        mPolygon.remove();
    }

    @Override
    public String getId() {
        return mPolygon.getId();
    }

    @Override
    public void setPoints(List<LatLng> points) {
        // The whole list is converted to AMap points before being handed to the polygon in one
        // call.
        mPolygon.setPoints(AConverter.convertLatLngS(points));
    }

    @Override
    public List<LatLng> getPoints() {
        // Converted on each call from the polygon's current points, so the list reflects the AMap
        // points at the time of the call.
        return AConverter.fromLatLngS(mPolygon.getPoints());
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        mPolygon.setStrokeWidth(strokeWidth);
    }

    @Override
    public float getStrokeWidth() {
        return mPolygon.getStrokeWidth();
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        mPolygon.setStrokeColor(strokeColor);
    }

    @Override
    public int getStrokeColor() {
        return mPolygon.getStrokeColor();
    }

    @Override
    public void setFillColor(int fillColor) {
        mPolygon.setFillColor(fillColor);
    }

    @Override
    public int getFillColor() {
        return mPolygon.getFillColor();
    }

    @Override
    public void setZIndex(float zIndex) {
        mPolygon.setZIndex(zIndex);
    }

    @Override
    public float getZIndex() {
        return mPolygon.getZIndex();
    }

    @Override
    public void setVisible(boolean visible) {
        mPolygon.setVisible(visible);
    }

    @Override
    public boolean isVisible() {
        return mPolygon.isVisible();
    }

    @Override
    public boolean contains(LatLng latLng) {
        // The test point is converted to the AMap type first, so it is checked in the same type
        // the polygon stores its vertices in.
        return mPolygon.contains(AConverter.convertLatLng(latLng));
    }

    @Override
    public boolean equals(Object obj) {
        // Matches only another APolygon whose wrapped polygon is equal; null and other types are
        // never equal.
        boolean equal = false;
        if (obj != null) {
            if (obj == this) {
                equal = true;
            } else if (obj instanceof APolygon) {
                APolygon other = (APolygon) obj;
                equal = mPolygon.equals(other.mPolygon);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return mPolygon.hashCode();
    }
}
