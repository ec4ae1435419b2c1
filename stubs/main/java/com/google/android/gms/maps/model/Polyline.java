/*
 * Stand-in for Google Maps' Polyline (play-services-maps is not served for the support library): a
 * polyline held by the stand-in map, drawn as straight screen segments between its points.
 */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean geodesic;
    private boolean clickable;

    public Polyline(String id, PolylineOptions options, OverlayHost host) {
        super(id, host, options.visible);
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        geodesic = options.geodesic;
    }

    /** A copy: changing it changes nothing until it is passed to setPoints. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        host.onOverlayChanged();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        host.onOverlayChanged();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        host.onOverlayChanged();
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Stand-in only. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || points.size() < 2) {
            return;
        }
        Path path = screenPath(points);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
