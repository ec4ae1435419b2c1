/*
 * Altitude curve for the chart view, built on TriangleSelectedCurve. The constructor sets curve,
 * fill, text, triangle and line colors, a text size of 18 times getDensity, a radius of 0 and no
 * shadow. onTransform keeps the stroke tied to 1 dp as the axis transform changes. onCreatePath
 * rebuilds the fill as a closed polygon from the first point's x at source y 0, along the
 * transformed points, to the last point's x at y 0. It colors that fill solid or with a vertical
 * gradient. onDraw adds a small dot at each point after the base drawing, and touch events are
 * reported as not handled.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.chart.AxisHelper;
import com.brinorix.wirstband.widgets.chart.TriangleSelectedCurve;
import com.brinorix.wirstband.widgets.chart.YFChartView;

import java.util.List;

public class CurveAltitude extends TriangleSelectedCurve {
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pxOuterRadius;
    private float density;
    private PointF startPoint;
    private PointF endPoint;


    public CurveAltitude(Context context) {
        super(context);
        setCurveColors(new int[]{context.getResources().getColor(R.color.heart_chart_bar)});
        setFillColors(new int[]{context.getResources().getColor(R.color.heart_chart_fill_color),context.getResources().getColor(R.color.heart_chart_fill_color1)});
        setTextColor(context.getResources().getColor(R.color.heart_chart_text_color));
        setInnerColor(0xFF4A90E2);
        setOuterColor(context.getResources().getColor(R.color.heart_chart_bar));
        setTriangleColor(0xFFB5E1FF);
        setLineColor(context.getResources().getColor(R.color.yf_chart_heart_line_color));
        setPxTextSize(18 * getDensity());
        setPxRadius(0);
        density = context.getResources().getDisplayMetrics().density;
        // The dot radius is 2 dp converted to pixels with the display density.
        pxOuterRadius = 2*density;
        outerPaint.setColor(context.getResources().getColor(R.color.heart_chart_bar));
    setShowShadow(false);
    }

    @Override
    public void onTransform(AxisHelper axisHelper) {
        super.onTransform(axisHelper);
        // The width is set from rTransformWidth of 1 dp, and the stroke uses transformWidth of
        // that width. Both are recomputed on every transform, so the drawn line keeps following
        // the 1 dp target.
        setWidth(axisHelper.rTransformWidth(1*density));//根据transform变化width
        float pyWidth = axisHelper.transformWidth(width);
        paint.setStrokeWidth(pyWidth);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PointF> points = dest.getPoints();
        if (points.size() == 1) {
            PointF startPointF = points.get(0);
            PointF pointF = points.get(0);
            RectF dataRect = new RectF();
            dataRect.set(pointF.x - pxOuterRadius, pointF.y - pxOuterRadius,
                    pointF.x + pxOuterRadius, pointF.y + pxOuterRadius);
            // outerPaint keeps Paint's default FILL style, so a 360° arc with useCenter false
            // renders as a filled disc of pxOuterRadius.
            canvas.drawArc(dataRect, 0, 360, false, outerPaint);
        }
        // With two or more points every point, the first included, gets a dot. Zero points draw
        // nothing beyond the base curve.
        if (points.size() >= 2) {
            PointF startPointF = points.get(0);
            for (int i = 0; i < points.size(); i++) {
                PointF pointF = points.get(i);
                RectF dataRect = new RectF();
                dataRect.set(pointF.x - pxOuterRadius, pointF.y - pxOuterRadius,
                        pointF.x + pxOuterRadius, pointF.y + pxOuterRadius);
                canvas.drawArc(dataRect, 0, 360, false, outerPaint);
            }
        }
    }

    @Override
    protected void onCreatePath(AxisHelper axisHelper) {
        super.onCreatePath(axisHelper);
        fillPath.reset();
        List<PointF> points = dest.getPoints();
        // With fewer than two points fillPath stays empty after the reset, so no area is filled.
        if (points.size() >= 2) {
            RectF destRect = axisHelper.getDestRect();
            PointF firstP = points.get(0);
            float pyRadius = axisHelper.transformWidth(radius);
            // The baseline corners come from the raw first and last points with y forced to 0 and
            // then transformed. This lets the polygon drop from the curve down to the value-0 line
            // at both ends.
            PointF startSrcPoint = new PointF(getPoints().get(0).x,0);

            PointF startDesrPoint = axisHelper.transform(startSrcPoint, startSrcPoint);

            PointF endtSrcPoint = new PointF(getPoints().get(getPoints().size() - 1).x,0);

            PointF endDesrPoint = axisHelper.transform(endtSrcPoint, endtSrcPoint);

            fillPath.moveTo(startDesrPoint.x, startDesrPoint.y);
            fillPath.lineTo(firstP.x, firstP.y);
            for (int i = 1; i < points.size(); i++) {
                PointF pointF = points.get(i);
                // 最后一个点向左收回半径
                if (i + 1 != points.size()) {
                    fillPath.lineTo(pointF.x, pointF.y);
                } else {
                    fillPath.lineTo(pointF.x - pyRadius, pointF.y);
                }

            }
            fillPath.lineTo(endDesrPoint.x, endDesrPoint.y);
            fillPath.close();
            // The inherited colors array fills the area. One color is used as a solid fill. With
            // more, a LinearGradient runs from the top to the bottom of the destination rectangle
            // and is clamped beyond it.
            int[] fillColors = this.colors;
            if (null != fillColors && fillColors.length > 0) {
                if (fillColors.length == 1) {
                    fillPaint.setColor(fillColors[0]);
                } else {
                    LinearGradient linear = new LinearGradient(destRect.left, destRect.top, destRect.left, destRect.bottom, fillColors, null,
                            Shader.TileMode.CLAMP);
                    fillPaint.setShader(linear);
                }
            }
        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent event, YFChartView view) {
        // Returning false unconditionally means this curve never reports a touch as handled.
        return false;
    }
}
