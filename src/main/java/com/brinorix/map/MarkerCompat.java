/*
 * Interface through which callers read and change a marker on either map, as MapCompat.addMarker
 * returns it and as marker callbacks deliver it. AMap wraps the provider marker in a new AMarker
 * on each add and in each callback, so two references to one marker need not be the same object.
 */
package com.brinorix.map;

import com.brinorix.map.model.LatLng;

/**
 * A marker on either provider's map; positions are WGS-84.
 */
public interface MarkerCompat {
    float getAlpha();

    String getId();

    LatLng getPosition();

    float getRotation();

    void setRotateAngle(float angle);

    String getSnippet();

    Object getTag();

    String getTitle();

    float getZIndex();

    void hideInfoWindow();

    boolean isDraggable();

    boolean isFlat();

    boolean isInfoWindowShown();

    boolean isVisible();

    void remove();

    void setAlpha(float alpha);

    /**
     * Fractions of the icon, as MarkerOptions.anchor sets them when the marker is created.
     */
    void setAnchor(float anchorU, float anchorV);

    void setDraggable(boolean draggable);

    void setFlat(boolean flat);

    /**
     * The descriptor must belong to the marker's provider.
     */
    void setIcon(Object iconDescriptor);

    void setInfoWindowAnchor(float anchorU, float anchorV);

    void setPosition(LatLng position);

    void setRotation(float rotation);

    void setSnippet(String snippet);

    void setTag(Object tag);

    void setTitle(String title);

    void setVisible(boolean visible);

    void setZIndex(float zIndex);

    void showInfoWindow();

    void destroy();
}
