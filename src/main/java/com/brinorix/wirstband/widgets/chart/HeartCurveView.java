/*
 * Draws one day of heart-rate readings as a filled curve over a striped background, with a zero
 * line and three time labels underneath. The constructor builds the static elements once through
 * initVChart, and each setData call refills the one curve element from the readings and rebuilds
 * the chart. Time of day becomes x at 10 units per hour, so 0 to 240 spans the day, and heart rate
 * is y. DashedBackground first gets its pixel rectangle in onTransform, where it works out the
 * stripe offset, and then paints full-height stripes in onDraw using that offset.
 */
package com.brinorix.wirstband.widgets.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.CurveAltitude;
import com.brinorix.wirstband.widgets.YFTargetLineElement;
import com.brinorix.wirstband.widgets.labels.GoalHeartRateLabel;

import java.util.Calendar;
import java.util.List;

/**
 * 心率曲线视图
 */
public class HeartCurveView extends YFChartView {

    private Context context;
    /**
     * The only curve element. Each updateChart call empties its point list and refills it, so
     * earlier data does not stay on the chart.
     */
    private TriangleSelectedCurve fillCurve;

    public HeartCurveView(Context context) {
        this(context, null);
    }

    public HeartCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initVChart();
    }

    /**
     * Replaces the plotted readings. The list must not be null, because updateChart calls size()
     * on it.
     */
    public void setData(List<GoalHeartRateLabel> listHeartRatePoints) {

        updateChart(listHeartRatePoints);

    }

    private void initVChart() {

        fillCurve = new CurveAltitude(context);

        // Data-space bounds: x runs from -20 to 250 so the 0 to 240 day has margins, and y runs
        // from 265 at the top down to -25, which leaves room below zero for the time labels at y
        // -20.
        setRect(new RectF(-20, 265, 250, -25));                   //设置区域范围

        addElement(new DashedBackground(context));

        // A thin line at heart rate 0 that marks the baseline.
        YFTargetLineElement lineElement = new YFTargetLineElement(context);
        lineElement.setTarget(0);
        lineElement.setWidth(0.2f);
        lineElement.setColor(getResources().getColor(R.color.yf_chart_heart_line_color));
        addElement(lineElement);

        // Alignment depends on the label index, so the labels stay inside the plot: label 0 starts
        // at x 0, label 1 is centred on x 120 and label 2 ends at x 240. It reads points.get(i)
        // for each label, so there must be at least as many points as labels.
        YFLabelElement labelElement = new YFLabelElement() {
            @Override
            public void onDraw(Canvas canvas) {
                List<String> labels = this.labels;
                List<PointF> points = this.dest.getPoints();
                for (int i = 0, size = labels.size(); i < size; i++) {
                    if (i == 1) {
                        paint.setTextAlign(Paint.Align.CENTER);
                    } else if (i == 2) {
                        paint.setTextAlign(Paint.Align.RIGHT);
                    } else {
                        paint.setTextAlign(Paint.Align.LEFT);
                    }
                    PointF point = points.get(i);
                    canvas.drawText(labels.get(i), point.x, point.y, paint);
                }
            }
        };
        labelElement.setColor(getResources().getColor(R.color.yf_chart_heart_text_color));
        labelElement.setTextSize(18f);
        labelElement.setAlign(YFLabelElement.Align.RIGHT);
        labelElement.addPoints(new PointF(0, -20), new PointF(120, -20), new PointF(240, -20));
        labelElement.addLabelText("00:00", "12:00", "23:59");
        addElement(labelElement);
    }

    /**
     * 更新图表
     */
    private void updateChart(List<GoalHeartRateLabel> listHeartRatePoints) {

        // Old points are removed so the new list replaces the previous day rather than extending
        // it.
        if (fillCurve.getPoints() != null && !fillCurve.getPoints().isEmpty()) {
            fillCurve.getPoints().clear();
        }

        for (int i = 0; i < listHeartRatePoints.size(); ++i) {

            // Calendar.getInstance uses the device's default time zone, so hour and minute are
            // local wall-clock values.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(listHeartRatePoints.get(i).getTime());
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int min = mCalendar.get(Calendar.MINUTE);

            // Ten units per hour plus a fraction for the minutes. For example, 13:30 gives 130 +
            // 30/60*10 = 135.
            float point_x = 10 * hour + min / (float) 60 * 10;
            float point_y = listHeartRatePoints.get(i).getHeartRate();

            fillCurve.addPoint(new PointF(point_x, point_y));
            // Points are added until the next reading has a different getTimezoneIn15Minutes
            // value. Only the leading run of readings that share the first reading's value is
            // plotted, including the reading where the change is found.
            if (i != listHeartRatePoints.size() - 1
                    && listHeartRatePoints.get(i).getTimezoneIn15Minutes() != listHeartRatePoints.get(i + 1).getTimezoneIn15Minutes()) {
                break;
            }
        }

        // The same curve instance is passed to addElement on every update, after its points are
        // filled, and rebuildChart then makes it take effect.
        addElement(fillCurve);            //填充线
        rebuildChart();
    }


    /**
     * Vertical stripes that alternate between a first colour and a second colour or gradient,
     * centred across the chart's pixel width.
     */
    public class DashedBackground implements YFChartElement {

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private float density;

        private float pxFirstColorWidth;
        private float pxSecondColorWidth;
        private float pxOffset;

        private int[] secondColors;
        private int firstColor;

        private AxisHelper axisHelper;

        /**
         * By default the first stripe is 40dp wide. The second width stays 0 unless
         * setSecondColorWidthDp is called, and in that case the first-colour stripes touch and
         * fill the area.
         */
        public DashedBackground(Context context) {
            density = context.getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            setFirstColor(context.getResources().getColor(R.color.yf_chart_heart_bg_color));
            setFirstColorWidthDp(40);
        }

        public DashedBackground setFirstColorWidthDp(float firstColorWidthDp) {
            pxFirstColorWidth = density * firstColorWidthDp;
            return this;
        }

        public DashedBackground setSecondColorWidthDp(float secondColorWidthDp) {
            pxSecondColorWidth = density * secondColorWidthDp;
            return this;
        }

        /**
         * The value stored here lasts only until the next onTransform, which recomputes pxOffset.
         */
        public DashedBackground setOffsetDp(float offsetDp) {
            pxOffset = density * offsetDp;
            return this;
        }

        public DashedBackground setFirstColor(int firstColor) {
            this.firstColor = firstColor;
            return this;
        }

        public DashedBackground setSecondColors(int[] secondColors) {
            this.secondColors = secondColors;
            return this;
        }

        @Override
        public void onTransform(AxisHelper axisHelper) {
            this.axisHelper = axisHelper;

            RectF rectF = axisHelper.getDestRect();
            float width = rectF.width();
            float area = pxFirstColorWidth + pxSecondColorWidth;
            // Half of the width that whole stripe pairs cannot fill is used to centre them, and
            // one first-colour width is then subtracted. For example, a 1000px width with an 80px
            // pair gives 12 pairs = 960, so (1000-960)/2 - 80 = -60.
            pxOffset = (width - (int) (width / area) * area) / 2f;
            pxOffset -= pxFirstColorWidth;

            paint.setColor(firstColor);
            // secondPaint changes only when colours were supplied. One colour gives a solid fill,
            // and several give the gradient below.
            if (secondColors != null && secondColors.length > 0) {
                if (secondColors.length == 1) {
                    secondPaint.setColor(secondColors[0]);
                } else {
                    // A vertical gradient from the rect top to its bottom. The positions are null,
                    // so the colours are spread evenly.
                    LinearGradient gradient = new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, secondColors, null, Shader.TileMode.CLAMP);
                    secondPaint.setShader(gradient);
                }
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The translate by pxOffset is undone by restore, so other elements are not shifted.
            canvas.save();
            canvas.translate(pxOffset, 0);
            RectF rectF = axisHelper.getDestRect();
            // Because the canvas is shifted by pxOffset, the right limit is reduced by the same
            // amount. The last stripe then starts before the rectangle's right edge on screen.
            float left = rectF.left, top = rectF.top, bottom = rectF.bottom, right = rectF.right - pxOffset;

            // Each pass draws one first-colour stripe and then one second-colour stripe, each
            // starting where the previous one ended.
            while (left < right) {
                float rightLeft = left + pxFirstColorWidth;
                canvas.drawRect(left, top, rightLeft, bottom, paint);
                left = rightLeft;
                rightLeft = left + pxSecondColorWidth;
                canvas.drawRect(left, top, rightLeft, bottom, secondPaint);
                left = rightLeft;
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, YFChartView chartView) {
            return false;
        }
    }
}
