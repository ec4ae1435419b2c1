/*
 * Wraps a Maps SDK Polyline behind PolylineCompat, forwarding each getter and setter to it. Point
 * lists are converted between the SDK's LatLng and the library's LatLng through GConverter.
 * Equality and hash follow the wrapped polyline, so separate wrappers of the same line compare
 * equal. The constructor is protected and refuses null, so every method can use mPolyline
 * directly.
 */
package com.brinorix.map.model;

import com.google.android.gms.maps.model.Polyline;
import com.brinorix.map.PolylineCompat;
import com.brinorix.map.util.GConverter;

import java.util.List;

public class GPolyline implements PolylineCompat {
    private Polyline mPolyline;

    protected GPolyline(Polyline polyline) {
        if(polyline == null) throw new IllegalArgumentException("Polyline should not be null");
        mPolyline = polyline;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null) return false;
        if(obj == this) return true;

        // Only GPolyline wrappers are compared; other PolylineCompat types are never equal.
        if(obj instanceof GPolyline) {
            GPolyline polyline = (GPolyline) obj;
            return mPolyline.equals(polyline.mPolyline);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mPolyline.hashCode();
    }

    @Override
    public int getColor() {
        return mPolyline.getColor();
    }

    @Override
    public String getId() {
        return mPolyline.getId();
    }

    @Override
    public List<LatLng> getPoints() {
        return GConverter.fromLatLngS(mPolyline.getPoints());
    }

    @Override
    public float getWidth() {
        return mPolyline.getWidth();
    }

    @Override
    public float getZIndex() {
        return mPolyline.getZIndex();
    }

    @Override
    public boolean isClickable() {
        return mPolyline.isClickable();
    }

    @Override
    public boolean isGeodesic() {
        return mPolyline.isGeodesic();
    }

    @Override
    public boolean isVisible() {
        return mPolyline.isVisible();
    }

    @Override
    public void remove() {
        mPolyline.remove();
    }

    @Override
    public void setClickable(boolean clickable) {
        mPolyline.setClickable(clickable);
    }

    @Override
    public void setColor(int color) {
        mPolyline.setColor(color);
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        mPolyline.setGeodesic(geodesic);
    }

    @Override
    public void setPoints(List<LatLng> points) {
        // Replaces the whole point list with the converted points.
        mPolyline.setPoints(GConverter.convertLatLngS(points));
    }

    /**
     * Appends rather than replaces: the current SDK points are read, the converted new ones are
     * added after them, and the combined list is written back. For example, 4 existing points plus
     * 2 new ones give 6, in that order.
     */
    @Override
    public void addPoints(List<LatLng> points) {
        List<com.google.android.gms.maps.model.LatLng> latLngS = mPolyline.getPoints();
        latLngS.addAll(GConverter.convertLatLngS(points));
        mPolyline.setPoints(latLngS);
    }

    @Override
    public void setVisible(boolean visible) {
        mPolyline.setVisible(visible);
    }

    @Override
    public void setWidth(float width) {
        mPolyline.setWidth(width);
    }

    @Override
    public void setZIndex(float z) {
        mPolyline.setZIndex(z);
    }
}
