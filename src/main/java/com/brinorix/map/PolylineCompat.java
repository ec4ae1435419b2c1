package com.brinorix.map;

import com.brinorix.map.model.LatLng;

import java.util.List;

/**
 * A polyline on either provider's map; points are WGS-84.
 */
public interface PolylineCompat {
    int getColor();

    String getId();

    List<LatLng> getPoints();

    float getWidth();

    float getZIndex();

    boolean isClickable();

    boolean isGeodesic();

    boolean isVisible();

    void remove();

    void setClickable(boolean clickable);

    void setColor(int color);

    void setGeodesic(boolean geodesic);

    /**
     * Replaces all points.
     */
    void setPoints(List<LatLng> points);

    /**
     * Appends points after the current ones.
     */
    void addPoints(List<LatLng> points);

    void setVisible(boolean visible);

    void setWidth(float width);

    void setZIndex(float zIndex);
}
