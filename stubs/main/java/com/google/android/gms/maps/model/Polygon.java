/*
 * Stand-in for Google Maps' Polygon (play-services-maps is not served for the support library): a
 * polygon held by the stand-in map, drawn filled and stroked in screen space.
 */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final String id;
    private final OverlayHost host;
    private List<LatLng> points;
    private int strokeColor;
    private float strokeWidth;
    private int fillColor;
    private float zIndex;
    private boolean geodesic;
    private boolean visible;

    public Polygon(String id, PolygonOptions options, OverlayHost host) {
        this.id = id;
        this.host = host;
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        fillColor = options.fillColor;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    public String getId() {
        return id;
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

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.onOverlayChanged();
    }

    public boolean isGeodesic() {
        return geodesic;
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

    /** Stand-in only. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || points.size() < 3) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = host.toScreen(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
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
