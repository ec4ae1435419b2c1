/*
 * Wraps an AMap Marker behind MarkerCompat, so callers work with the project's own LatLng and
 * plain Object values. Each method forwards to the single wrapped marker. Positions are converted
 * through AConverter on the way in and out, and differing names are mapped, such as tag to the
 * marker's object and rotation to its rotate angle. Equality and hashing also delegate to the
 * marker, so two wrappers around the same marker count as equal and share a hash code.
 */
package com.brinorix.map.model;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.brinorix.map.MarkerCompat;
import com.brinorix.map.util.AConverter;

public class AMarker implements MarkerCompat {
    private Marker mMarker;

    /**
     * Null is refused here, which lets every other method dereference mMarker without checks.
     */
    protected AMarker(Marker marker) {
        if (marker == null) {
            throw new IllegalArgumentException("Marker should not be null");
        }
        mMarker = marker;
    }

    /**
     * Another wrapper is equal when its wrapped markers are equal; a non-AMarker object, even one
     * implementing MarkerCompat, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null) {
            if (obj == this) {
                equal = true;
            } else if (obj instanceof AMarker) {
                AMarker other = (AMarker) obj;
                equal = mMarker.equals(other.mMarker);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return mMarker.hashCode();
    }

    @Override
    public float getAlpha() {
        return mMarker.getAlpha();
    }

    @Override
    public String getId() {
        return mMarker.getId();
    }

    @Override
    public LatLng getPosition() {
        // Converted from the AMap LatLng through AConverter.fromLatLng on each call.
        return AConverter.fromLatLng(mMarker.getPosition());
    }

    @Override
    public float getRotation() {
        // Reads the same rotate angle that setRotation and setRotateAngle both write.
        return mMarker.getRotateAngle();
    }

    @Override
    public String getSnippet() {
        return mMarker.getSnippet();
    }

    @Override
    public Object getTag() {
        // The tag is stored as the marker's object, so setTag and getTag round-trip through the
        // AMap marker itself.
        return mMarker.getObject();
    }

    @Override
    public String getTitle() {
        return mMarker.getTitle();
    }

    @Override
    public float getZIndex() {
        return mMarker.getZIndex();
    }

    @Override
    public void hideInfoWindow() {
        mMarker.hideInfoWindow();
    }

    @Override
    public boolean isDraggable() {
        return mMarker.isDraggable();
    }

    @Override
    public boolean isFlat() {
        return mMarker.isFlat();
    }

    @Override
    public boolean isInfoWindowShown() {
        return mMarker.isInfoWindowShown();
    }

    @Override
    public boolean isVisible() {
        return mMarker.isVisible();
    }

    @Override
    public void remove() {
        mMarker.remove();
    }

    @Override
    public void setAlpha(float alpha) {
        mMarker.setAlpha(alpha);
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        mMarker.setAnchor(anchorU, anchorV);
    }

    @Override
    public void setDraggable(boolean draggable) {
        mMarker.setDraggable(draggable);
    }

    @Override
    public void setFlat(boolean flat) {
        mMarker.setFlat(flat);
    }

    @Override
    public void setIcon(Object iconDescriptor) {
        // The argument must be an AMap BitmapDescriptor; any other type fails the cast with
        // ClassCastException.
        mMarker.setIcon((BitmapDescriptor) iconDescriptor);
    }

    @Override
    public void setInfoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        // Each anchor value is cast to int, dropping the fraction, so 12.7f becomes 12, and the
        // pair is passed to setPositionByPixels.
        mMarker.setPositionByPixels((int) infoWindowAnchorU, (int) infoWindowAnchorV);
    }

    @Override
    public void setPosition(LatLng position) {
        mMarker.setPosition(AConverter.convertLatLng(position));
    }

    @Override
    public void setRotation(float rotation) {
        // Writes the rotate angle, the same field setRotateAngle writes and getRotation reads.
        mMarker.setRotateAngle(rotation);
    }

    @Override
    public void setSnippet(String snippet) {
        mMarker.setSnippet(snippet);
    }

    @Override
    public void setTag(Object tag) {
        mMarker.setObject(tag);
    }

    @Override
    public void setTitle(String title) {
        mMarker.setTitle(title);
    }

    @Override
    public void setVisible(boolean visible) {
        mMarker.setVisible(visible);
    }

    @Override
    public void setZIndex(float zIndex) {
        mMarker.setZIndex(zIndex);
    }

    @Override
    public void showInfoWindow() {
        mMarker.showInfoWindow();
    }

    @Override
    public void setRotateAngle(float angle) {
        // Has the same effect as setRotation; both write the marker's rotate angle.
        mMarker.setRotateAngle(angle);
    }

    @Override
    public void destroy() {
        mMarker.destroy();
    }
}
