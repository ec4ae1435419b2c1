/*
 * Stand-in for Google Maps' Polyline (play-services-maps is not served for the support library): a
 * polyline held by the stand-in map, drawn as straight screen segments between its points.
 */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final OverlayHost host;
    private List<LatLng> points;
    private int color;
    private float width;
    private float zIndex;
    private boolean geodesic;
    private boolean visible;
    private boolean clickable;

    public Polyline(String id, PolylineOptions options, OverlayHost host) {
        this.id = id;
        this.host = host;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        geodesic = options.geodesic;
        visible = options.visible;
    }

    public String getId() {
        return id;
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

    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onOverlayChanged();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void remove() {
        host.onOverlayRemoved(this);
    }

    /** Stand-in only. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || points.size() < 2) {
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
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
