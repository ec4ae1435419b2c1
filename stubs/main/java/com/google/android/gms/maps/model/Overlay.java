/*
 * Part of the Google Maps stand-in (play-services-maps is not served for the support library),
 * not a library type: what a marker, polyline and polygon share as overlays of the stand-in map
 * (the AMap stand-in's overlays wrap them).
 */
package com.google.android.gms.maps.model;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public abstract class Overlay {
    final OverlayHost host;
    private final String id;
    float zIndex;
    boolean visible;

    Overlay(String id, OverlayHost host, boolean visible) {
        this.id = id;
        this.host = host;
        this.visible = visible;
    }

    public String getId() {
        return id;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.onOverlayChanged();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onOverlayChanged();
    }

    public void remove() {
        host.onOverlayRemoved(this);
    }

    /** Straight screen segments through the points, in order. */
    Path screenPath(List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = host.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }
}
