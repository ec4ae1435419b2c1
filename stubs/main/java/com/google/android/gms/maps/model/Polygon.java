/*
 * Stand-in for Google Maps' Polygon (play-services-maps is not served for the support library): a
 * polygon held by the stand-in map, drawn filled and stroked in screen space.
 */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Overlay {
    private List<LatLng> points;
    private int strokeColor;
    private float strokeWidth;
    private int fillColor;

    public Polygon(String id, PolygonOptions options, OverlayHost host) {
        super(id, host, options.visible);
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        fillColor = options.fillColor;
        zIndex = options.zIndex;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        host.onOverlayChanged();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        host.onOverlayChanged();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        host.onOverlayChanged();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        host.onOverlayChanged();
    }

    /**
     * This stub always gives false, since its edges are straight screen segments. Google Maps
     * reports the geodesic setting given to the polygon.
     */
    public boolean isGeodesic() {
        return false;
    }

    /** Stand-in only. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || points.size() < 3) {
            return;
        }
        Path path = screenPath(points);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);
    }
}
