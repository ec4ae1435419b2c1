/*
 * Adds a filled area under the curve. onCreatePath builds the stroke path as the base class does,
 * plus a closed polygon running from the bottom edge up through the points and back down. The fill
 * gets a solid color or a vertical gradient from setFillColors. onDraw paints the fill before the
 * base shadow and line, so they sit on top.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;

public class YFFillCurveElement extends YFCurveElement {

    protected int[] colors;

    protected Path fillPath = new Path();

    protected Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public YFFillCurveElement() {
        super();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setFillColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void onCreatePath(AxisHelper helper) {
        path.reset();
        fillPath.reset();
        List<PointF> pointFs = dest.getPoints();
        if (pointFs.size() >= 2) {
            // This local RectF hides the dest point-list field for the rest of the block.
            RectF dest = helper.getDestRect();
            PointF pf = pointFs.get(0);
            float radiusTrans = helper.transformWidth(radius);
            path.moveTo(pf.x, pf.y);
            fillPath.moveTo(pf.x, dest.bottom);
            fillPath.lineTo(pf.x, pf.y);
            for (int i = 1; i < pointFs.size(); ++i) {
                pf = pointFs.get(i);
                path.lineTo(pf.x, pf.y);
                if ((i + 1) != pointFs.size()) {
                    fillPath.lineTo(pf.x, pf.y);
                } else {
                    // The last fill vertex is pulled left by the corner radius, and the bottom
                    // corner below it uses the same x.
                    fillPath.lineTo(pf.x - radiusTrans, pf.y);
                }
            }
            fillPath.lineTo(pf.x - radiusTrans, dest.bottom);
            fillPath.close();
            if (colors != null && colors.length > 0) {
                if (colors.length == 1) {
                    fillPaint.setColor(colors[0]);
                } else {
                    Shader shader = new LinearGradient(dest.left, dest.top, dest.left, dest.bottom,
                            colors, null, Shader.TileMode.CLAMP);
                    fillPaint.setShader(shader);
                }

            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With fewer than two points fillPath stays empty after reset, so nothing is filled.
        canvas.drawPath(fillPath, fillPaint);
        super.onDraw(canvas);
    }
}
