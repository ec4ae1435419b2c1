/*
 * Stand-in for AMap's Marker (the served 3D map draws through a native engine that never runs on
 * the JVM): a marker of the stand-in map, kept and drawn as the Google Maps stand-in's marker it
 * wraps. Its rotate angle counts counter-clockwise, as AMap's does.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;

public final class Marker extends Overlay {
    private final com.google.android.gms.maps.model.Marker google;
    private final GoogleMap map;

    /** Stand-in only: the marker as the map added it. */
    public Marker(com.google.android.gms.maps.model.Marker google, GoogleMap map) {
        super(google);
        this.google = google;
        this.map = map;
    }

    public LatLng getPosition() {
        return LatLng.of(google.getPosition());
    }

    public void setPosition(LatLng position) {
        google.setPosition(position.google());
    }

    /** Puts the marker on the point under that pixel of the map view, as the camera stands now. */
    public void setPositionByPixels(int x, int y) {
        google.setPosition(map.getProjection().fromScreenLocation(new Point(x, y)));
    }

    public void setIcon(BitmapDescriptor icon) {
        google.setIcon(icon == null ? null : icon.google);
    }

    public String getTitle() {
        return google.getTitle();
    }

    public void setTitle(String title) {
        google.setTitle(title);
    }

    public String getSnippet() {
        return google.getSnippet();
    }

    public void setSnippet(String snippet) {
        google.setSnippet(snippet);
    }

    public Object getObject() {
        return google.getTag();
    }

    public void setObject(Object object) {
        google.setTag(object);
    }

    public void setAnchor(float u, float v) {
        google.setAnchor(u, v);
    }

    public float getRotateAngle() {
        return -google.getRotation();
    }

    public void setRotateAngle(float angle) {
        google.setRotation(-angle);
    }

    public float getAlpha() {
        return google.getAlpha();
    }

    public void setAlpha(float alpha) {
        google.setAlpha(alpha);
    }

    public boolean isDraggable() {
        return google.isDraggable();
    }

    public void setDraggable(boolean draggable) {
        google.setDraggable(draggable);
    }

    public boolean isFlat() {
        return google.isFlat();
    }

    public void setFlat(boolean flat) {
        google.setFlat(flat);
    }

    public void showInfoWindow() {
        google.showInfoWindow();
    }

    public void hideInfoWindow() {
        google.hideInfoWindow();
    }

    public boolean isInfoWindowShown() {
        return google.isInfoWindowShown();
    }

    /** Removes the marker; its image goes with it. */
    public void destroy() {
        remove();
    }
}
