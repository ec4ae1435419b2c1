// Stand-in for the MPAndroidChart library (not served for this build): the line-chart members
// this app calls. Own code, written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws the data sets of its LineData as lines (straight or smoothed), optionally filled below,
 * with the x axis's limit lines. The x range is the x axis's fixed minimum/maximum, or else the
 * data's; each y range is its axis's fixed bound, or else the bound of the sets on that axis.
 * The chart does not react to touch, and draws no legend, description, circles or values.
 */
public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * Empty in this stub, as are the three setters below, because the view takes no touch input at
     * all; in MPAndroidChart these setters turn touch, dragging, scaling and pinch zoom on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float getXChartMin() {
        if (mXAxis.isAxisMinCustom()) {
            return mXAxis.getAxisMinimum();
        }
        return hasEntries() ? mData.getXMin() : 0f;
    }

    private float getXChartMax() {
        if (mXAxis.isAxisMaxCustom()) {
            return mXAxis.getAxisMaximum();
        }
        return hasEntries() ? mData.getXMax() : 0f;
    }

    private float getYChartMin(YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        if (yAxis.isAxisMinCustom()) {
            return yAxis.getAxisMinimum();
        }
        // The automatic y range here is exactly the data's bounds, unlike MPAndroidChart, whose y
        // axis by default adds space above and below the data.
        float min = mData == null ? Float.MAX_VALUE : mData.getYMin(axis);
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float getYChartMax(YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        if (yAxis.isAxisMaxCustom()) {
            return yAxis.getAxisMaximum();
        }
        float max = mData == null ? -Float.MAX_VALUE : mData.getYMax(axis);
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float margin = 10 * mDensity;
        float textHeight = mTextPaint.getFontSpacing();
        RectF content = new RectF(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin, getHeight() - getPaddingBottom() - margin);
        if (mXAxis.isEnabled()) {
            content.bottom -= textHeight;
        }
        if (mAxisLeft.isEnabled()) {
            content.left += mTextPaint.measureText(label(getYChartMax(YAxis.AxisDependency.LEFT))) + 4 * mDensity;
        }
        if (mAxisRight.isEnabled()) {
            content.right -= mTextPaint.measureText(label(getYChartMax(YAxis.AxisDependency.RIGHT))) + 4 * mDensity;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        // With no data this stub still draws the axes, unlike MPAndroidChart, which shows its
        // no-data text instead.
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                drawDataSet(canvas, content, set);
            }
        }
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        // Only the x axis's limit lines and each axis's minimum and maximum labels are drawn here;
        // MPAndroidChart also draws grid lines, y-axis limit lines, several labels per axis, the
        // description and the legend.
        drawAxes(canvas, content);
    }

    private float toX(RectF content, float x) {
        float min = getXChartMin();
        float max = getXChartMax();
        float range = max > min ? max - min : 1f;
        return content.left + (x - min) / range * content.width();
    }

    private float toY(RectF content, YAxis.AxisDependency axis, float y) {
        float min = getYChartMin(axis);
        float max = getYChartMax(axis);
        float range = max > min ? max - min : 1f;
        return content.bottom - (y - min) / range * content.height();
    }

    private void drawDataSet(Canvas canvas, RectF content, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = toX(content, e.getX());
            ys[i] = toY(content, set.getAxisDependency(), e.getY());
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int j = 1; j < n; j++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int pp = Math.max(j - 2, 0);
                int nx = Math.min(j + 1, n - 1);
                path.cubicTo(xs[j - 1] + (xs[j] - xs[pp]) * k, ys[j - 1] + (ys[j] - ys[pp]) * k,
                        xs[j] - (xs[nx] - xs[j - 1]) * k, ys[j] - (ys[nx] - ys[j - 1]) * k, xs[j], ys[j]);
            } else {
                path.lineTo(xs[j], ys[j]);
            }
        }
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(xs[n - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(path, mPaint);
    }

    /**
     * The x axis's limit lines, drawn as vertical lines.
     */
    private void drawLimitLines(Canvas canvas, RectF content) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LimitLine line : mXAxis.getLimitLines()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth() * mDensity);
            float[] dash = line.getDashIntervals();
            mPaint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, line.getDashPhase()));
            text.setColor(line.getTextColor());
            text.setTextSize(line.getTextSize() * mDensity);
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            text.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float gap = 2 * mDensity;
            float x = toX(content, line.getLimit());
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            if (line.getLabel() != null) {
                canvas.drawText(line.getLabel(), right ? x + gap : x - gap, content.bottom - gap, text);
            }
        }
        mPaint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas, RectF content) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(mDensity);
        float textHeight = mTextPaint.getFontSpacing();
        // This stub always draws the x axis at the bottom, whereas MPAndroidChart places it at the
        // top by default.
        if (mXAxis.isEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(getXChartMin()), content.left, content.bottom + textHeight, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(getXChartMax()), content.right, content.bottom + textHeight, mTextPaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(getYChartMax(YAxis.AxisDependency.LEFT)), content.left - 2 * mDensity, content.top + textHeight / 2, mTextPaint);
            canvas.drawText(label(getYChartMin(YAxis.AxisDependency.LEFT)), content.left - 2 * mDensity, content.bottom, mTextPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(getYChartMax(YAxis.AxisDependency.RIGHT)), content.right + 2 * mDensity, content.top + textHeight / 2, mTextPaint);
            canvas.drawText(label(getYChartMin(YAxis.AxisDependency.RIGHT)), content.right + 2 * mDensity, content.bottom, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Whole numbers without decimals, others with one. */
    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
