/*
 * Stand-in for Google Maps' Marker (play-services-maps is not served for the support library): a
 * marker held by the stand-in map, drawn as its icon (or a plain dot) at its anchor.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public final class Marker extends Overlay {
    private static final float DOT_RADIUS = 12f;

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object tag;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private float alpha = 1f;
    private boolean draggable;
    private boolean flat;
    private boolean infoWindowShown;

    public Marker(String id, MarkerOptions options, OverlayHost host) {
        super(id, host, options.visible);
        position = options.position;
        icon = options.icon;
        title = options.title;
        snippet = options.snippet;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        rotation = options.rotation;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.onOverlayChanged();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.onOverlayChanged();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        host.onOverlayChanged();
    }

    /**
     * This stub ignores both values, unlike Google Maps, which moves the point the info window
     * opens from.
     */
    public void setInfoWindowAnchor(float u, float v) {
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        host.onOverlayChanged();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        host.onOverlayChanged();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isFlat() {
        return flat;
    }

    /**
     * Only stored here, because draw never reads it. In Google Maps, a flat marker lies against
     * the map and turns and tilts with it.
     */
    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            infoWindowShown = false;
        }
        super.setVisible(visible);
    }

    /** A hidden marker shows no info window. */
    public void showInfoWindow() {
        // This stub only records the flag, and draw paints no info window. Google Maps opens a
        // window above the marker instead.
        infoWindowShown = visible;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public void remove() {
        infoWindowShown = false;
        super.remove();
    }

    /** Stand-in only: the screen rectangle the marker covers. */
    public RectF screenBounds() {
        PointF p = host.toScreen(position);
        Bitmap bitmap = icon == null ? null : icon.bitmap;
        float w = bitmap == null ? 2 * DOT_RADIUS : bitmap.getWidth();
        float h = bitmap == null ? 2 * DOT_RADIUS : bitmap.getHeight();
        float left = p.x - anchorU * w;
        float top = p.y - anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    /** Stand-in only: draws the icon rotated about its anchor. */
    public void draw(Canvas canvas, Paint paint) {
        if (!visible || position == null) {
            return;
        }
        RectF r = screenBounds();
        PointF p = host.toScreen(position);
        paint.setAlpha(Math.round(alpha * 255));
        canvas.save();
        canvas.rotate(rotation, p.x, p.y);
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, r.left, r.top, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffe53935);
            canvas.drawCircle(r.centerX(), r.centerY(), DOT_RADIUS, paint);
        }
        canvas.restore();
        paint.setAlpha(255);
    }
}
