/*
 * Draws a polyline through transformed points, with an optional blurred shadow and a touch-driven
 * selected point. onTransform maps the source points into screen space and configures the paints
 * for color, gradient, width, shadow and rounded corners. It then calls the onCreatePath hook and
 * copies the result into the shadow path and the PathMeasure. onTouchEvent uses that PathMeasure
 * to find the path position under the finger's x and stores it as selectedPoint. onDraw paints the
 * shadow, the curve and then the selection through onDrawSelected, which subclasses may replace.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import java.util.List;

public class YFCurveElement extends YFPointList implements YFChartElement {

    /**
     * A single color gives a solid stroke; two or more give a vertical gradient.
     */
    protected int[] curveColors;
    protected float width;
    protected float radius;

    protected float selectedWidth = 1f;
    protected int selectedColor = Color.BLUE;
    protected boolean enableSelectedPoint;


    protected boolean showShadow;
    protected int shadowColor = Color.BLACK;
    /**
     * A negative value means "not set yet": the first onTransform replaces it with the transformed
     * stroke width, and it keeps that value afterwards.
     */
    protected float shadowRadius = -1f;
    protected float shadowDx = 0;
    /**
     * The shadow offset is passed to setShadowLayer in pixels, so the shadow sits 6 px below the
     * line.
     */
    protected float shadowDy = 6;


    protected AxisHelper axisHelper;

    protected PathMeasure pathMeasure = new PathMeasure();

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one.
     */
    private float lastX = Float.MIN_VALUE;

    private final float[] point = new float[2];

    /**
     * onTouchEvent reuses this single instance as selectedPoint, so every selection shares one
     * object.
     */
    private final PointF pointCache = new PointF();

    protected PointF selectedPoint;

    /**
     * Holds the screen-space copies of the points, rebuilt on each transform.
     */
    protected YFPointList dest = new YFPointList();

    protected Path path = new Path();

    protected Path shadowPath = new Path();



    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint shadowPaint;

    protected Paint selectedPaint;


    public YFCurveElement() {
        super();
        paint.setStyle(Paint.Style.STROKE);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.STROKE);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.STROKE);
    }

    public void setSelectedWidth(float width) {
        selectedWidth = width;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setShowShadow(boolean show){
        this.showShadow = show;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void enableSelectedPoint(boolean enable) {
        enableSelectedPoint = enable;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setRadius(float radius){
        this.radius = radius;
    }

    public void setCurveColors(int[] colors) {
        curveColors = colors;
    }

    @Override
    public void onTransform(AxisHelper helper) {
        axisHelper = helper;

        dest.clear();
        // Points are transformed again on every call, so changes to the source points show up at
        // the next transform.
        dest.addPoints(helper.transform(getPoints()));

        if (curveColors != null && curveColors.length > 0) {
            if (curveColors.length == 1) {
                paint.setColor(curveColors[0]);
            } else {
                RectF dest = helper.getDestRect();
                // With null positions the colors are spread evenly from the top to the bottom of
                // the dest rect.
                LinearGradient shader = new LinearGradient(dest.left,dest.top,dest.left,dest.bottom,
                        curveColors, null, Shader.TileMode.CLAMP);

                paint.setShader(shader);
            }
        }
        float transformWidth = helper.transformWidth(width);
        paint.setStrokeWidth(transformWidth);

        if (shadowRadius < 0) {
            shadowRadius = transformWidth;
        }
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStrokeWidth(transformWidth);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        selectedPaint.setStrokeWidth(helper.transformWidth(selectedWidth));
        selectedPaint.setColor(selectedColor);

        // Corners are rounded only for a positive radius; the same effect is shared by the curve
        // paint and the shadow paint.
        if(radius > 0){
            float transformRadius = helper.transformWidth(radius);
            CornerPathEffect cornerPathEffect = new CornerPathEffect(transformRadius);
            paint.setPathEffect(cornerPathEffect);
            shadowPaint.setPathEffect(cornerPathEffect);
        }

        // The path must be built first, because the shadow copy and the PathMeasure both read it.
        onCreatePath(helper);
        shadowPath.reset();
        shadowPath.addPath(path);
        pathMeasure.setPath(path, false);
    }

    /**
     * Needs at least two points; otherwise the path is left empty.
     */
    protected void onCreatePath(AxisHelper helper) {
        path.reset();
        List<PointF> pointList = dest.getPoints();
        if (pointList.size() >= 2) {
            PointF first = pointList.get(0);
            path.moveTo(first.x, first.y);
            PointF tmp = null;
            for (int i = 1; i < pointList.size(); ++i) {
                tmp = pointList.get(i);
                path.lineTo(tmp.x, tmp.y);
            }

        }
    }

    /**
     * The default selection marker is a horizontal and a vertical line through the point, each
     * spanning the full dest rect.
     */
    protected void onDrawSelected(Canvas canvas, PointF selected, AxisHelper helper) {
        RectF dest = helper.getDestRect();
        canvas.drawLine(dest.left,selected.y,dest.right,selected.y,selectedPaint);
        canvas.drawLine(selected.x,dest.top,selected.x,dest.bottom,selectedPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // With fewer than two points nothing is drawn, including the selection.
        if (dest.getPoints().size() >= 2) {
            if(showShadow) {
                canvas.drawPath(shadowPath,shadowPaint);
            }
            canvas.drawPath(path, paint);
            PointF selected = selectedPoint;

            if (enableSelectedPoint && selected != null) {
                onDrawSelected(canvas, selectedPoint,axisHelper);
            }
        }
    }


    /**
     * Binary search along the path for the distance whose x position is close to {@code x}.
     */
    protected float findDistanceByX(float x, float distance0, float distance1) {
        float[] point = new float[2];
        float dis = Float.MIN_VALUE;
        // The bounds may come in either order; they are sorted so that start is at most end.
        float start = distance0 > distance1 ? distance1 : distance0;
        float end = distance0 > distance1 ? distance0 : distance1;

        // This assumes x grows with distance along the path. For example, on a flat path from x=0
        // to x=100 with target 30: center 50 moves end to 50, 25 moves start to 25, 37.5 moves end
        // to 37.5, and 31.25 is within 2 and is returned.
        while (true) {
            float center = (start + end) / 2;
            // Stops once the interval is 2 length units or shorter, so the loop always ends and
            // dis is always assigned.
            if ((end - start) <= 2) {
                dis = center;
                break;
            }
            pathMeasure.getPosTan(center, point, null);
            float xx = point[0];
            if (Math.abs(xx - x) < 2) {
                dis = center;
                break;
            }
            if (xx > x) {
                end = center;
                continue;
            } else {
                start = center;
                continue;
            }
        }
        return dis;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event, YFChartView view) {
        if (enableSelectedPoint) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                // Down and move both select the path point under the finger's x; with an empty
                // path the length is 0 and the search returns 0 at once.
                case MotionEvent.ACTION_MOVE: {
                    float x = event.getX();
                    float dx = Math.abs(x - lastX);
                    if (dx < 6f && dx > view.getWidth()) {
                        return true;
                    }
                    // Searches the full path length.
                    float dis = findDistanceByX(x, 0, pathMeasure.getLength());
                    pathMeasure.getPosTan(dis, point, null);
                    pointCache.set(point[0], point[1]);
                    selectedPoint = pointCache;
                    view.invalidate();
                }
                break;
                // Any other action, such as up or cancel, clears the selection and redraws only if
                // something was selected.
                default: {
                    lastX = Float.MIN_VALUE;
                    PointF selectedPointCache = selectedPoint;
                    if (selectedPointCache != null) {
                        selectedPoint = null;
                        view.invalidate();
                    }
                }
                break;
            }
            // Touches are reported as handled only while selection is enabled.
            return true;
        }
        return false;
    }
}
