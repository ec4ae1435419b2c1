/*
 * Wraps one Google Maps Marker behind the MarkerCompat interface. Its methods forward to the
 * wrapped marker, with positions passing through GConverter in both directions. Equality and
 * hashing follow the wrapped Marker, so separate wrappers of the same marker, such as those GMap
 * creates in callbacks, compare equal whenever their Marker objects do.
 */
package com.brinorix.map.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.brinorix.map.MarkerCompat;
import com.brinorix.map.util.GConverter;

/**
 * Keeps no marker state of its own; every read goes to the live Google marker, so values change as
 * soon as the map or another wrapper changes them.
 */
public class GMarker implements MarkerCompat {

    /**
     * Never null and never replaced after construction, which lets equals and hashCode use it
     * without checks.
     */
    private Marker mMarker;

    /**
     * A null marker is rejected here, so a failed add shows up at once instead of as a
     * NullPointerException on a later call.
     */
    protected GMarker(Marker marker) {
        if (marker == null) {
            throw new IllegalArgumentException("Marker should not be null");
        }
        this.mMarker = marker;
    }

    @Override
    public boolean equals(Object o) {
        // A GMarker is never equal to a bare Marker or to any other type, only to another GMarker
        // whose wrapped Marker is equal.
        boolean res = false;
        if (o != null) {
            if (o == this) {
                res = true;
            } else if (o instanceof GMarker) {
                GMarker m = (GMarker) o;
                res = this.mMarker.equals(m.mMarker);
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        // Hashing the same object that equals compares keeps GMarker usable as a HashMap key or
        // Set element.
        return this.mMarker.hashCode();
    }

    @Override
    public float getAlpha() {
        return this.mMarker.getAlpha();
    }

    @Override
    public String getId() {
        return this.mMarker.getId();
    }

    @Override
    public LatLng getPosition() {
        return GConverter.fromLatLng(this.mMarker.getPosition());
    }

    @Override
    public float getRotation() {
        return this.mMarker.getRotation();
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        // Sets the same rotation as setRotation, in degrees.
        this.mMarker.setRotation(rotateAngle);
    }

    @Override
    public String getSnippet() {
        return this.mMarker.getSnippet();
    }

    @Override
    public Object getTag() {
        // The tag lives on the Google marker itself, so every wrapper of that marker sees it.
        return this.mMarker.getTag();
    }

    @Override
    public String getTitle() {
        return this.mMarker.getTitle();
    }

    @Override
    public float getZIndex() {
        return this.mMarker.getZIndex();
    }

    @Override
    public void hideInfoWindow() {
        this.mMarker.hideInfoWindow();
    }

    @Override
    public boolean isDraggable() {
        return this.mMarker.isDraggable();
    }

    @Override
    public boolean isFlat() {
        return this.mMarker.isFlat();
    }

    @Override
    public boolean isInfoWindowShown() {
        return this.mMarker.isInfoWindowShown();
    }

    @Override
    public boolean isVisible() {
        return this.mMarker.isVisible();
    }

    @Override
    public void remove() {
        this.mMarker.remove();
    }

    @Override
    public void setAlpha(float alpha) {
        this.mMarker.setAlpha(alpha);
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        // Anchor values are fractions of the icon size: (0.5, 1) puts the bottom center of the
        // icon on the marker position.
        this.mMarker.setAnchor(anchorU, anchorV);
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.mMarker.setDraggable(draggable);
    }

    @Override
    public void setFlat(boolean flat) {
        this.mMarker.setFlat(flat);
    }

    @Override
    public void setIcon(Object iconDescriptor) {
        // Only a Google BitmapDescriptor is accepted; any other object fails this cast with
        // ClassCastException.
        this.mMarker.setIcon((BitmapDescriptor) iconDescriptor);
    }

    @Override
    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        this.mMarker.setInfoWindowAnchor(anchorU, anchorV);
    }

    @Override
    public void setPosition(LatLng latLng) {
        // The library LatLng is converted to a Google LatLng before the marker moves.
        this.mMarker.setPosition(GConverter.convertLatLng(latLng));
    }

    @Override
    public void setRotation(float rotation) {
        this.mMarker.setRotation(rotation);
    }

    @Override
    public void setSnippet(String snippet) {
        this.mMarker.setSnippet(snippet);
    }

    @Override
    public void setTag(Object tag) {
        this.mMarker.setTag(tag);
    }

    @Override
    public void setTitle(String title) {
        this.mMarker.setTitle(title);
    }

    @Override
    public void setVisible(boolean visible) {
        this.mMarker.setVisible(visible);
    }

    @Override
    public void setZIndex(float zIndex) {
        this.mMarker.setZIndex(zIndex);
    }

    @Override
    public void showInfoWindow() {
        this.mMarker.showInfoWindow();
    }

    @Override
    public void destroy() {

    }
}
