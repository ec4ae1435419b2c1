/*
 * Maps points and lengths between a data-space rectangle (srcRect) and a pixel rectangle
 * (destRect). Both rects must be set before prepare() builds the matrices, and every transform
 * method reads the matrices as prepare left them. The main matrix flips the y axis when
 * srcRect.top is above srcRect.bottom, and rMatrix maps pixels back to data. The scale matrices
 * convert bare widths and heights, and two extra matrices place labels and columns. Each mapping
 * borrows two-float scratch arrays from a shared pool instead of allocating per point.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.util.Pools;

import java.util.ArrayList;
import java.util.List;

public class AxisHelper {
    /**
     * Data-to-pixel mapping. rMatrix holds its inverse.
     */
    private Matrix matrix = new Matrix();
    private Matrix scale = new Matrix();
    private Matrix rMatrix = new Matrix();
    private Matrix rScale = new Matrix();
    private Matrix exLabMatrix = new Matrix();
    private Matrix exColMatrix = new Matrix();
    private RectF srcRect;
    private RectF destRect;
    /**
     * Shared by every AxisHelper. SimplePool does no locking, and releasing an array that is
     * already in the pool throws.
     */
    private static final Pools.SimplePool<float[]> POOL = new Pools.SimplePool<float[]>(32);
    private float density;

    public void setSrcRect(RectF rect) {
        this.srcRect = rect;
    }

    public void setDestRect(RectF rectF) {
        this.destRect = rectF;
    }

    public RectF getDestRect() {
        return destRect;
    }

    public RectF getSrcRect() {
        return srcRect;
    }

    /**
     * Call after both rects are set, and again whenever either changes. If a rect is missing, the
     * matrices keep their previous contents, which is identity for a new instance.
     */
    public void prepare() {
        if (srcRect == null || destRect == null) {
            return;
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        // The result is relative to destRect's own top-left, because destRect.left and
        // destRect.top are never added. Example: src (-20, 265, 250, -25) has width 270 and height
        // -290. With a 540×290 dest, y = -25 maps to 290 (the bottom) and y = 265 maps to 0 (the
        // top), and x = -20 maps to 0.
        matrix.setTranslate(-srcRect.left, -srcRect.bottom);
        matrix.postScale(destRect.width() / srcRect.width(), destRect.height() / srcRect.height());
        matrix.postTranslate(0, destRect.height());
        // The boolean result is ignored. If the matrix cannot be inverted, as with a zero-size
        // destRect, rMatrix keeps its earlier value.
        matrix.invert(rMatrix);

        scale.reset();
        // Absolute ratios keep widths and heights positive even though the y axis is flipped.
        scale.setScale(Math.abs(destRect.width() / srcRect.width()), Math.abs(destRect.height() / srcRect.height()));

        rScale.reset();
        rScale.setScale(Math.abs(srcRect.width() / destRect.width()), Math.abs(srcRect.height() / destRect.height()));

        exLabMatrix.reset();
        // x is mapped as in the main matrix. y is not scaled, only shifted by (bottom / top) *
        // destHeight; with the chart's rect and a 290 px dest that shift is about -27.4.
        exLabMatrix.setTranslate(-srcRect.left, (srcRect.bottom / srcRect.top) * destRect.height());
        exLabMatrix.postScale(destRect.width() / srcRect.width(), 1);

        exColMatrix.reset();
        exColMatrix.setTranslate(-srcRect.left, -srcRect.top);
        // y is measured from srcRect.top and scaled by (-bottom / top) * destHeight / top, which
        // is about 0.103 for src top 265, bottom -25 and a 290 px dest.
        exColMatrix.postScale(destRect.width() / srcRect.width(), (-srcRect.bottom / srcRect.top) * destRect.height() / srcRect.top);
    }

    private static float[] getFloatArray() {
        float[] floats = POOL.acquire();
        // An empty pool yields null, so a fresh array is created. Pooled arrays keep stale values,
        // so callers write every element they rely on.
        if (floats == null) {
            floats = new float[2];
        }
        return floats;
    }

    private static void releaseFloatArray(float[] floats) {
        POOL.release(floats);
    }

    /**
     * When dest is given, it is filled and returned; otherwise a new PointF is returned. Both
     * scratch arrays go back to the pool in either case.
     */
    public PointF transform(PointF src, PointF dest) {
        float[] srcPoint = getFloatArray();
        float[] destPoint = getFloatArray();
        srcPoint[0] = src.x;
        srcPoint[1] = src.y;
        matrix.mapPoints(destPoint, srcPoint);
        releaseFloatArray(srcPoint);
        if (dest != null) {
            dest.set(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        } else {
            dest = new PointF(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        }
        return dest;
    }

    public PointF exLabTransform(PointF src, PointF dest) {
        float[] srcPoint = getFloatArray();
        float[] destPoint = getFloatArray();
        srcPoint[0] = src.x;
        srcPoint[1] = src.y;
        exLabMatrix.mapPoints(destPoint, srcPoint);
        releaseFloatArray(srcPoint);
        if (dest != null) {
            dest.set(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        } else {
            dest = new PointF(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        }
        return dest;
    }

    public PointF exColTransform(PointF src, PointF dest) {
        float[] srcPoint = getFloatArray();
        float[] destPoint = getFloatArray();
        srcPoint[0] = src.x;
        srcPoint[1] = src.y;
        exColMatrix.mapPoints(destPoint, srcPoint);
        releaseFloatArray(srcPoint);
        if (dest != null) {
            dest.set(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        } else {
            dest = new PointF(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        }
        return dest;
    }

    public PointF rTransform(PointF src, PointF dest) {
        float[] srcPoint = getFloatArray();
        float[] destPoint = getFloatArray();
        srcPoint[0] = src.x;
        srcPoint[1] = src.y;
        rMatrix.mapPoints(destPoint, srcPoint);
        releaseFloatArray(srcPoint);
        if (dest != null) {
            dest.set(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        } else {
            dest = new PointF(destPoint[0], destPoint[1]);
            releaseFloatArray(destPoint);
        }
        return dest;
    }

    public float rTransformWidth(float width) {
        float[] destPoint = getFloatArray();
        destPoint[0] = width;
        // Only element 0 is set, so element 1 may hold a leftover pooled value. This has no effect
        // on the result, because rScale has no shear or translation, so the output x depends only
        // on the input x.
        rScale.mapPoints(destPoint);
        float result = destPoint[0];
        releaseFloatArray(destPoint);
        return result;
    }

    public float rTransformHeight(float height) {
        float[] destPoint = getFloatArray();
        destPoint[1] = height;
        rScale.mapPoints(destPoint);
        float result = destPoint[1];
        releaseFloatArray(destPoint);
        return result;
    }

    public float transformWidth(float width) {
        float[] destPoint = getFloatArray();
        destPoint[0] = width;
        scale.mapPoints(destPoint);
        float result = destPoint[0];
        releaseFloatArray(destPoint);
        return result;
    }

    public float transformHeight(float height) {
        float[] destPoint = getFloatArray();
        destPoint[1] = height;
        scale.mapPoints(destPoint);
        float result = destPoint[1];
        releaseFloatArray(destPoint);
        return result;
    }

    /**
     * Batch forms always allocate a new PointF for each input and return them in iteration order.
     */
    public List<PointF> transform(Iterable<PointF> points) {
        List<PointF> result = new ArrayList<>();
        for (PointF srcPoint : points) {
            result.add(transform(srcPoint, null));
        }
        return result;
    }

    public List<PointF> exLabTransform(Iterable<PointF> points) {
        List<PointF> result = new ArrayList<>();
        for (PointF srcPoint : points) {
            result.add(exLabTransform(srcPoint, null));
        }
        return result;
    }

    public List<PointF> exColTransform(Iterable<PointF> points) {
        List<PointF> result = new ArrayList<>();
        for (PointF srcPoint : points) {
            result.add(exColTransform(srcPoint, null));
        }
        return result;
    }

    public float getDensity() {
        return density;
    }

    /**
     * Package-private, so only code in this package can set the density that getDensity reports.
     */
    void setDensity(float density) {
        this.density = density;
    }
}
