/*
 * Draws a filled curve with a selection marker on top of it. After the base classes paint the
 * fill, shadow and line, onDraw writes the x values of the first and last points along the bottom
 * edge. While a point is selected it also draws a vertical line, a downward triangle at the line's
 * top end, a two-color dot on the curve, and x and y value labels. onTransform must run before
 * onDraw, because it stores the axis helper and sets up every paint; until then only the base
 * curve is drawn. Sizes are given in dp and scaled by the display density.
 */
package com.brinorix.wirstband.widgets.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.util.Pools;

import java.util.List;

public class TriangleSelectedCurve extends YFFillCurveElement {

    /**
     * textColor is used both for the labels and for the base class's selectedPaint.
     */
    protected int textColor;
    protected int lineColor;
    protected int triangleColor;

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    protected int outerColor = -1;
    protected int innerColor;

    /**
     * The scale from dp to pixels; each px* size below is a dp value multiplied by it.
     */
    private float density;
    private float pxTextSize;
    private float pxSelectedLineWidth;
    private float pxTriangleSideLength;
    private float pxTriangleHeight;
    private float pxOuterRadius;
    private float pxInnerRadius;
    private float pxTextPadding;
    private float pxRadius;

    private AxisHelper axisHelper;

    /**
     * Both pools hold up to 16 spare objects, so each onDraw can borrow temporaries instead of
     * allocating them every frame.
     */
    private final Pools.SimplePool<PointF> pointPool = new Pools.SimplePool<>(16);

    private final Pools.SimplePool<RectF> rectPool = new Pools.SimplePool<>(16);

    private final Path trianglePath = new Path();

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Receives the selected point mapped back to source units; the same instance is reused on
     * every frame.
     */
    private PointF srcSelectPoint = new PointF();

    public TriangleSelectedCurve(Context context) {
        super();
        density = context.getResources().getDisplayMetrics().density;

        pxTextSize = 12 * density;
        pxSelectedLineWidth = 1 * density;
        pxTriangleSideLength = 18 * density;
        // This is the height of an equilateral triangle, side × sin 60° ≈ 0.866 × side. At density
        // 2 the side is 36 px and the height is about 31.2 px.
        pxTriangleHeight = (float)(pxTriangleSideLength * Math.sin(Math.PI/3));

        // The outer 6 dp disc is drawn first and the inner 4 dp disc over it, which leaves a 2 dp
        // ring of outerColor around an innerColor center.
        pxOuterRadius = 6 * density;
        pxInnerRadius = 4 * density;

        pxTextPadding = 2 * density;
        pxRadius = 2 * density;

        setShowShadow(true);
        setShadowColor(Color.BLACK);
        // The field is set directly, so the selection marker is on from construction.
        enableSelectedPoint = true;
    }

    @Override
    public void setCurveColors(int[] colors) {
        curveColors = colors;
    }

    /**
     * Takes a pixel value, which onTransform converts into the curve's corner radius on the next
     * transform.
     */
    public void setPxRadius(float radius) {
        this.pxRadius = radius;
    }

    /**
     * Takes effect at the next onTransform, where textPaint receives it.
     */
    public void setPxTextSize(float textSize) {
        this.pxTextSize = textSize;
    }

    public float getDensity() {
        return density;
    }

    @Override
    public void enableSelectedPoint(boolean b) {
        // The argument is ignored and true is always passed, so selection stays enabled.
        super.enableSelectedPoint(true);
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setTriangleColor(int color) {
        this.triangleColor = color;
    }

    public void setInnerColor(int color) {
        this.innerColor = color;
    }


    public void setOuterColor(int color) {
        this.outerColor = color;
    }


    @Override
    public void onTransform(AxisHelper helper) {
        axisHelper = helper;
        // Radius and width are set before super.onTransform, because the base reads them to size
        // the stroke and the corner effect and to inset the last fill vertex.
        setRadius(helper.rTransformWidth(pxRadius));
        setWidth(helper.rTransformWidth(4 * density));
        super.onTransform(helper);

        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(pxSelectedLineWidth);
        // This must run after super.onTransform, which assigns selectedColor to selectedPaint and
        // would otherwise overwrite it.
        selectedPaint.setColor(textColor);

        textPaint.setColor(textColor);
        textPaint.setTextSize(pxTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        outerPaint.setColor(outerColor);
        outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        trianglePaint.setColor(triangleColor);
        trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDrawSelected(Canvas canvas, PointF selected, AxisHelper helper) {
        // The selection marker is drawn in onDraw instead of the default cross lines.
    }



    /**
     * SimplePool.acquire returns null when the pool is empty, so a fresh PointF is allocated in
     * that case.
     */
    private PointF getPointF() {
        PointF pointF = pointPool.acquire();
        if (pointF != null) {
            return pointF;
        }
        return new PointF();
    }


    /**
     * SimplePool.release throws IllegalStateException if the same instance is already pooled, so
     * each borrowed object must be released exactly once.
     */
    private void releasePointF(PointF pointF) {
        pointPool.release(pointF);
    }


    private RectF getRectF() {
        RectF rectF = rectPool.acquire();
        if (rectF != null) {
            return rectF;
        }
        return new RectF();
    }


    private void releaseRectF(RectF rectF) {
        rectPool.release(rectF);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (axisHelper != null) {
            RectF dest = axisHelper.getDestRect();
            // tmp is borrowed here and released on both branches below.
            PointF tmp = getPointF();

            List<PointF> pointList = getPoints();
            int pointSize = pointList.size();
            String text = null;
            // The first point's x label is left-aligned just right of its screen x, sitting
            // padding above the bottom edge.
            if (pointSize > 1) {
                PointF fp = pointList.get(0);
                text = onGetStartXString(fp);
                axisHelper.transform(fp, tmp);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, tmp.x + pxTextPadding, dest.bottom - pxTextPadding, textPaint);
            }
            // The last point's label is right-aligned so it ends just left of its screen x.
            if (pointSize >= 2) {
                PointF ep = pointList.get(pointSize - 1);
                text = onGetEndXString(ep);
                axisHelper.transform(ep, tmp);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, tmp.x - pxTextPadding, dest.bottom - pxTextPadding, textPaint);
            }

            // The field is copied to a local so that the null check and every use below see the
            // same value.
            PointF selected = selectedPoint;
            if (enableSelectedPoint && selected != null) {
                PointF startLine = getPointF();
                PointF endLine = getPointF();
                RectF triangleRect = getRectF();

                // selectedPoint is in screen pixels, taken from the path of transformed points.
                // rTransform maps it back to source units for the labels and for building the line
                // in source space.
                PointF srcSelected = axisHelper.rTransform(selected,srcSelectPoint);
                RectF srcRect = axisHelper.getSrcRect();
                startLine.set(srcSelected.x, srcRect.bottom);
                endLine.set(srcSelected.x, srcRect.top);
                trianglePath.reset();
                // This gap at the top leaves room for the y label: with 12 dp text at density 2 it
                // is 36 px.
                float triangleToBound = pxTextSize * 1.5f;

                axisHelper.transform(endLine,tmp);
                // Screen y grows downward, so adding the gap moves the triangle down; its base
                // lies at tmp.y and its apex one triangle height below.
                tmp.y += triangleToBound;
                trianglePath.moveTo(tmp.x, tmp.y + pxTriangleHeight);
                trianglePath.lineTo(tmp.x - pxTriangleSideLength / 2, tmp.y);
                trianglePath.lineTo(tmp.x + pxTriangleSideLength / 2, tmp.y);
                trianglePath.close();
                canvas.drawPath(trianglePath, trianglePaint);

                // The line's endpoints are transformed in place, and endLine is moved down by the
                // same gap so the line starts at the triangle's base.
                startLine = axisHelper.transform(startLine,startLine);
                endLine = axisHelper.transform(endLine,endLine);
                endLine.y += triangleToBound;

                canvas.drawLine(endLine.x, endLine.y, startLine.x, startLine.y, linePaint);

                // Both circles are centered on the selected pixel position and drawn as full 360°
                // arcs with fill paints.
                triangleRect.set(selected.x - pxOuterRadius, selected.y - pxOuterRadius,
                        selected.x + pxOuterRadius, selected.y + pxOuterRadius);
                canvas.drawArc(triangleRect, 0, 360, false, outerPaint);
                triangleRect.set(selected.x - pxInnerRadius, selected.y - pxInnerRadius,
                        selected.x + pxInnerRadius, selected.y + pxInnerRadius);
                canvas.drawArc(triangleRect, 0, 360, false, innerPaint);

                float xOff = 0;
                // On the right half the x label is right-aligned to the left of the line,
                // otherwise left-aligned to its right, so it stays inside the chart.
                if (startLine.x > dest.width() / 2) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    xOff = -pxTextPadding;
                } else {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    xOff = pxTextPadding;
                }

                text = onGetSelectedXString(srcSelected);
                canvas.drawText(text, startLine.x + xOff, startLine.y - pxTextPadding, textPaint);


                textPaint.setTextAlign(Paint.Align.CENTER);
                text = onGetSelectedYString(srcSelected);
                // The y label is centered on the line, with its baseline raised by the padding
                // plus the font's bottom metric so the text clears the triangle.
                canvas.drawText(
                        text,
                        endLine.x,
                        endLine.y - pxTextPadding - textPaint.getFontMetrics().bottom,
                        textPaint);

                // Every object borrowed in this branch goes back to its pool.
                releasePointF(startLine);
                releasePointF(endLine);
                releasePointF(tmp);
                releaseRectF(triangleRect);
            } else {
                releasePointF(tmp);
            }
        }
    }

    protected String onGetSelectedYString(PointF point) {
        // Uses the default locale, so 72.456 gives "72.46", with a comma as separator in some
        // locales.
        return String.format("%.2f", point.y);
    }


    protected String onGetSelectedXString(PointF point) {
        // The cast truncates toward zero, so 12.9 gives "12" and -3.7 gives "-3".
        return String.format("%d", (int) (point.x));
    }



    /**
     * Like the end label, this truncates x to an int; subclasses can override it for other
     * formats.
     */
    protected String onGetStartXString(PointF point) {
        return String.format("%d", (int) point.x);
    }


    protected String onGetEndXString(PointF point) {
        return String.format("%d", (int) point.x);
    }
}
