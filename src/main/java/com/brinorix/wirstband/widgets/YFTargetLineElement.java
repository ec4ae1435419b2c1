/*
 * A chart element that draws a target line at the y value `target` plus four parallel lines
 * stacked above it, labelled 50, 100, 150 and 200. onTransform has to run before onDraw. It maps
 * the endpoints through the AxisHelper, builds one Path holding all five segments, records a label
 * anchor to the left of each upper segment and configures the stroke paint. onDraw then strokes
 * the path and writes the labels. Touches are not handled.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.chart.AxisHelper;
import com.brinorix.wirstband.widgets.chart.YFChartElement;
import com.brinorix.wirstband.widgets.chart.YFChartView;
import com.brinorix.wirstband.widgets.chart.YFPointList;

import java.util.List;

/**
 * 目标线
 *
 */
public class YFTargetLineElement extends YFPointList implements YFChartElement {
    public enum Style {
        stroke,
        dashed,
    }

    private int color;

    private float target;
    private Style style = Style.dashed;
    private float width = 1;
    /**
     * Uses intervals of 16 on and 0 off, so the dashed style without custom dashes still draws an
     * unbroken line.
     */
    private final DashPathEffect defaultDashPathEffect = new DashPathEffect(new float[]{16, 0}, 0);
    /**
     * Dash intervals are in chart units and are converted to pixels with transformWidth in
     * onTransform.
     */
    private float[] dashes;
    private Paint paint;
    private Path path;

    private Paint textPaint;

    /**
     * Set from getPoints() before the constructor body runs; onTransform clears it and stores the
     * four label anchors in it.
     */
    private List<PointF> divideValue = getPoints();

    /**
     * The gap in pixels, 4 dp, between each label's right edge and the start of its line.
     */
    private float pxOuterRadius;

    /**
     * A value of 0 means unset: onTransform fills each coordinate from the axis, and
     * setPathPosition overrides them.
     */
    private float startX = 0;
    private float startY = 0;
    private float endX = 0;
    private float endY = 0;

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTarget(float target) {
        this.target = target;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The colour reaches the paint only in onTransform, so a change shows after the next
     * transform.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setDashes(float[] dashes) {
        this.dashes = dashes;
    }

    public YFTargetLineElement(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Right alignment makes the anchor's x the end of the label text.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        textPaint.setColor(context.getResources().getColor(R.color.head_text_paint_color));

        pxOuterRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onTransform(AxisHelper axisHelper) {
        // The computed values are written back into the fields, so later calls keep them instead
        // of recomputing, and a coordinate is recomputed only while it is exactly 0.
        startX = startX == 0
                ? axisHelper.getDestRect().left
                : startX;
        // Only the y of the transformed point is used, so its x of 0 does not matter.
        startY = startY == 0
                ? axisHelper.transform(new PointF(0, target), null).y
                : startY;
        endX = endX == 0
                ? axisHelper.getDestRect().right
                : endX;
        endY = endY == 0
                ? axisHelper.transform(new PointF(0, target), null).y
                : endY;

        path.reset();
        // The stacked lines are spaced 50 value units apart on the y axis, matching the 50-step
        // labels, and every line begins 20 width units in from startX.
        float devilHeight = axisHelper.transformHeight(50);
        float devilWidth = axisHelper.transformWidth(20);
        divideValue.clear();
        // This first segment is the target line itself and gets no label.
        path.moveTo(startX + devilWidth, startY);
        path.lineTo(endX, endY);
        float devilXValue1 = startX + devilWidth;
        // For example, startY 400 with devilHeight 30 puts the upper lines at 370, 340, 310 and
        // 280.
        float devilYValue1 = startY - devilHeight;
        path.moveTo(devilXValue1, devilYValue1);
        path.lineTo(endX, endY - devilHeight);
        // The anchor sits pxOuterRadius to the left of where the line starts, at the line's
        // height.
        divideValue.add(new PointF(devilXValue1 - pxOuterRadius, devilYValue1));
        float devilXValue2 = startX + devilWidth;
        float devilYValue2 = startY - 2 * devilHeight;
        path.moveTo(devilXValue2, devilYValue2);
        path.lineTo(endX, endY - 2 * devilHeight);
        divideValue.add(new PointF(devilXValue2 - pxOuterRadius, devilYValue2));
        float devilXValue3 = startX + devilWidth;
        float devilYValue3 = startY - 3 * devilHeight;
        path.moveTo(devilXValue3, devilYValue3);
        path.lineTo(endX, endY - 3 * devilHeight);
        divideValue.add(new PointF(devilXValue3 - pxOuterRadius, devilYValue3));
        float devilXValue4 = startX + devilWidth;
        float devilYValue4 = startY - 4 * devilHeight;
        path.moveTo(devilXValue4, devilYValue4);
        path.lineTo(endX, endY - 4 * devilHeight);
        divideValue.add(new PointF(devilXValue4 - pxOuterRadius, devilYValue4));
        paint.setColor(color);
        // The stroke width is given in chart units and converted here, so it scales with the
        // chart.
        paint.setStrokeWidth(axisHelper.transformWidth(width));
        if (style == Style.stroke) {
            paint.setPathEffect(null);
        } else {
            if (dashes == null || dashes.length == 0) {
                paint.setPathEffect(defaultDashPathEffect);
            } else {
                // Custom dashes are rescaled on every transform, so dash lengths follow the
                // chart's scale.
                float[] realDashes = new float[dashes.length];
                for (int i = 0; i < realDashes.length; i++) {
                    realDashes[i] = axisHelper.transformWidth(dashes[i]);
                }
                paint.setPathEffect(new DashPathEffect(realDashes, 0));
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A width of 0 or less hides both the lines and their labels.
        if (width > 0) {
            canvas.drawPath(path, paint);
            // Labels count up from 50 in list order, starting with the lowest upper line.
            int i = 1;
            for (PointF p : divideValue) {
                String textStr = String.valueOf(i * 50);
                int textHeight = getTextHeight(textStr, textPaint);
                // Moving the baseline down by half the text height puts the digits roughly centred
                // on the line's y.
                canvas.drawText(textStr, p.x, p.y + textHeight / 2.0f, textPaint);
                i++;
            }
        }
    }

    public void setPathPosition(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, YFChartView chartView) {
        // Returning false means this element never consumes a touch.
        return false;
    }

    public int getTextWidth(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left + width equals bounds.right, the distance from the draw origin to the text's right
        // edge.
        return bounds.left + bounds.width();
    }

    public int getTextHeight(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // This is 2 * bottom - top; for digits bottom is about 0, so the result is close to the
        // glyph height, and characters with descenders make it larger.
        return bounds.bottom + bounds.height();
    }

}
