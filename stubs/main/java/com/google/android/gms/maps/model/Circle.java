/*
 * Stand-in for Google Maps' Circle (play-services-maps is not served for the support library): a
 * circle held by the stand-in map, its radius in metres scaled to screen pixels at its centre.
 */
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public final class Circle {
    private final OverlayHost host;
    private final LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final float zIndex;
    private final boolean visible;

    public Circle(CircleOptions options, OverlayHost host) {
        this.host = host;
        center = options.center;
        radius = options.radius;
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        zIndex = options.zIndex;
        visible = options.visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** Stand-in only. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || center == null) {
            return;
        }
        PointF p = host.toScreen(center);
        float r = (float) (radius * host.pixelsPerMeter(center.latitude));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(p.x, p.y, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(p.x, p.y, r, paint);
    }
}
