/*
 * Stand-in for AMap's CameraUpdateFactory (the served 3D map draws through a native engine that
 * never runs on the JVM): the camera changes are the Google Maps stand-in's, worked out on its Web
 * Mercator plane.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.android.gms.maps.GoogleMap;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position.google()));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.google()));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.google(), zoom));
    }

    /** Fits the bounds into the map view less padding on every side; needs the view laid out. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.google(), padding));
    }

    /**
     * Fits the bounds into the map view less the padding on each side: fitted into that box, then
     * moved by half the difference of opposite paddings, so that they sit in the box's middle.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft, final int paddingRight,
                                                   final int paddingTop, final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            void apply(GoogleMap map, View view) {
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.google(),
                        view.getWidth() - paddingLeft - paddingRight, view.getHeight() - paddingTop - paddingBottom, 0));
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.scrollBy(
                        (paddingRight - paddingLeft) / 2f, (paddingBottom - paddingTop) / 2f));
            }
        };
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.scrollBy(xPixel, yPixel));
    }

    public static CameraUpdate zoomBy(float amount) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount));
    }

    /** Zooms so that the point under the focus pixel stays under it. */
    public static CameraUpdate zoomBy(float amount, Point focus) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount, focus));
    }

    public static CameraUpdate zoomIn() {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.zoomIn());
    }

    public static CameraUpdate zoomOut() {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.zoomOut());
    }

    public static CameraUpdate zoomTo(float zoom) {
        return CameraUpdate.of(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom));
    }
}
