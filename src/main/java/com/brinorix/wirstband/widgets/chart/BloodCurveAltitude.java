/*
 * Plots paired readings as vertical segments with a coloured dot at each end, and ignores touches.
 * Points arrive in pairs at the same x, and the even-indexed point of each pair is drawn in the
 * high colour and the odd one in the low colour. onTransform sets a line width of about 1 dp,
 * onCreatePath joins each pair, and onDraw draws the inherited rendering first and then the dots
 * on top.
 */
package com.brinorix.wirstband.widgets.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.brinorix.wirstband.R;

import java.util.List;

public class BloodCurveAltitude extends TriangleSelectedCurve {
    private float pxOuterRadius;
    private float density;
    /**
     * Its style is never set, so it keeps Paint's default FILL and each drawArc below paints a
     * filled disc.
     */
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hbooldColor;
    private int lbooldColor;

    public BloodCurveAltitude(Context context) {
        super(context);
        setCurveColors(new int[]{context.getResources().getColor(R.color.heart_chart_bar)});
        setFillColors(new int[]{context.getResources().getColor(R.color.heart_chart_fill_color), context.getResources().getColor(R.color.heart_chart_fill_color1)});
        setTextColor(context.getResources().getColor(R.color.heart_chart_text_color));
        setInnerColor(0xff4a90e2);
        setOuterColor(context.getResources().getColor(R.color.heart_chart_bar));
        setTriangleColor(0xffb5e1ff);
        setLineColor(context.getResources().getColor(R.color.yf_chart_heart_line_color));
        setPxTextSize(18f * getDensity());
        setPxRadius(0f);
        density = context.getResources().getDisplayMetrics().density;
        // Dot radius: 2 dp converted to pixels.
        pxOuterRadius = 2f * density;

        outerPaint.setColor(context.getResources().getColor(R.color.heart_chart_bar));
        setShowShadow(false);

        hbooldColor=context.getResources().getColor(R.color.yf_chart_blood_dot_hboold);
        lbooldColor=context.getResources().getColor(R.color.yf_chart_blood_dot_lboold);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, YFChartView chart) {
        return false;
    }

    @Override
    public void onTransform(AxisHelper axisHelper) {
        super.onTransform(axisHelper);
        // 1 dp of pixels is converted into data units for setWidth. The inherited width is then
        // mapped back to pixels, so the stroke comes out at roughly 1 dp whatever the axis scale.
        setWidth(axisHelper.rTransformWidth(1f * density));
        float w = axisHelper.transformWidth(width);
        paint.setStrokeWidth(w);
    }

    @Override
    protected void onCreatePath(AxisHelper axisHelper) {
        path.reset();
        List<PointF> destPoints = dest.getPoints();
        if (destPoints.size() >= 2) {
            for (int index = 0; index < destPoints.size(); index++) {
                PointF p = destPoints.get(index);
                // Even indices start a subpath and odd ones draw to it, so points 0–1, 2–3 and so
                // on each become one segment. A trailing unpaired point only starts a subpath, and
                // with fewer than two points the path stays empty.
                if (index % 2 == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PointF> list = dest.getPoints();
        // A lone point gets one dot in whatever colour outerPaint currently holds.
        if (list.size() == 1) {
            PointF p = list.get(0);
            PointF pf = list.get(0);
            RectF rectF = new RectF();
            rectF.set(pf.x - pxOuterRadius, pf.y - pxOuterRadius, pf.x + pxOuterRadius, pf.y + pxOuterRadius);
            canvas.drawArc(rectF, 0, 360, false, outerPaint);
        }
        if (list.size() >= 2) {
            PointF p = list.get(0);
            for (int index = 0; index < list.size(); index++) {
                // Colours follow the pair order that BloodCurveView uses: even index is the high
                // reading, odd index the low.
                if (index % 2 == 0) {
                    outerPaint.setColor(hbooldColor);
                } else {
                    outerPaint.setColor(lbooldColor);
                }
                PointF pf = list.get(index);
                RectF rectF = new RectF();
                rectF.set(pf.x - pxOuterRadius, pf.y - pxOuterRadius, pf.x + pxOuterRadius, pf.y + pxOuterRadius);
                canvas.drawArc(rectF, 0, 360, false, outerPaint);
            }
        }
    }
}
