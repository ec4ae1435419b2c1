/*
 * Wraps a Maps SDK Polygon behind PolygonCompat, forwarding each call to it. Point lists are
 * converted between the SDK's LatLng and the library's LatLng through GConverter. The constructor
 * is package-private, so instances are created only within this package. Equality and hash follow
 * the wrapped polygon, so two wrappers of the same map polygon are equal.
 */
package com.brinorix.map.model;

import com.google.android.gms.maps.model.Polygon;
import com.brinorix.map.PolygonCompat;
import com.brinorix.map.util.GConverter;
import com.brinorix.map.util.PolyUtil;

import java.util.List;

public class GPolygon implements PolygonCompat {
    private Polygon mPolygon;
    GPolygon(Polygon polygon) {
        // Rejecting null at construction lets every other method use mPolygon without a check.
        if(polygon == null) throw new IllegalArgumentException("Polygon should not be null");;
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
        // Points are converted to the SDK type before being handed to the map polygon.
        mPolygon.setPoints(GConverter.convertLatLngS(points));
    }

    @Override
    public List<LatLng> getPoints() {
        return GConverter.fromLatLngS(mPolygon.getPoints());
    }

    @Override
    public void setStrokeWidth(float width) {
        mPolygon.setStrokeWidth(width);
    }

    @Override
    public float getStrokeWidth() {
        return mPolygon.getStrokeWidth();
    }

    @Override
    public void setStrokeColor(int color) {
        mPolygon.setStrokeColor(color);
    }

    @Override
    public int getStrokeColor() {
        return mPolygon.getStrokeColor();
    }

    @Override
    public void setFillColor(int color) {
        mPolygon.setFillColor(color);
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
    public boolean contains(LatLng point) {
        // Reads the current outline back through getPoints on every call and passes the polygon's
        // geodesic setting to PolyUtil for the containment test.
        return PolyUtil.containsLocation(point, getPoints(), mPolygon.isGeodesic());
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(obj == this)
            return true;
        // A wrapper of any other type is never equal, even around the same map object.
        if(obj instanceof GPolygon) {
            GPolygon polygon = (GPolygon) obj;
            return mPolygon.equals(polygon.mPolygon);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mPolygon.hashCode();
    }
}
