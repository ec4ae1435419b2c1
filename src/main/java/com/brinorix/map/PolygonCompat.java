/*
 * Interface to read and change a polygon after MapCompat.addPolygon has drawn it; AMap hands back
 * an APolygon built around the provider's polygon.
 */
package com.brinorix.map;

import com.brinorix.map.model.LatLng;

import java.util.List;

/**
 * A polygon on either provider's map; points are WGS-84.
 */
public interface PolygonCompat {
    void remove();

    String getId();

    void setPoints(List<LatLng> points);

    List<LatLng> getPoints();

    void setStrokeWidth(float strokeWidth);

    float getStrokeWidth();

    void setStrokeColor(int strokeColor);

    int getStrokeColor();

    void setFillColor(int fillColor);

    int getFillColor();

    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    boolean contains(LatLng latLng);
}
