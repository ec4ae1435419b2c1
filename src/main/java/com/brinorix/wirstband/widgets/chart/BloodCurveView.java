/*
 * Charts one day of paired blood readings. Construction adds striped background, a zero line and
 * three time labels. setData converts each reading's time of day to x at 10 units per hour (0–240)
 * and adds its high and low values as two points at that x to a BloodCurveAltitude curve, then
 * adds the curve and rebuilds the chart. DashedBackground, the inner element, spreads alternating
 * vertical stripes centred across the pixel rect.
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
import com.brinorix.wirstband.widgets.YFTargetLineElement;
import com.brinorix.wirstband.widgets.labels.GoalBloodLabel;

import java.util.Calendar;
import java.util.List;

public class BloodCurveView extends YFChartView {

    private Context context;
    private TriangleSelectedCurve fillCurve;

    public BloodCurveView(Context context) {
        this(context, null);
    }

    public BloodCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodCurveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVChart();
    }


    public void setData(List<GoalBloodLabel> listBloodPoints) {
        updateChart(listBloodPoints);
    }

    private void initVChart() {

        fillCurve = new BloodCurveAltitude(context);
        // Data range: x from -20 (40 / 2 in integer arithmetic) to 250, so that 0–240 covers the
        // day with margins. y runs from 265 at the top down to -25, which leaves room below zero
        // for the labels at y = -20.
        setRect(new RectF(-1 * DashedBackground.FIRST_COLOR_WIDTH_DP / 2, 265, 250, -25));
        DashedBackground bg = new DashedBackground(context);
        addElement(bg);

        YFTargetLineElement targetLine = new YFTargetLineElement(context);
        targetLine.setTarget(0);
        targetLine.setWidth(0.2f);
        targetLine.setColor(getResources().getColor(R.color.yf_chart_heart_line_color));
        addElement(targetLine);

        // The labels are drawn directly from the mapped points, so pointFs must hold at least as
        // many entries as texts.
        YFLabelElement txtElement = new YFLabelElement() {
            @Override
            public void onDraw(Canvas canvas) {
                List<String> texts = this.labels;
                List<PointF> pointFs = dest.getPoints();
                for (int index = 0; index < texts.size(); index++) {
                    // Index 1 is centred, index 2 ends at its point and all others start at
                    // theirs, which keeps 00:00 and 23:59 inside the plot.
                    if (index == 1) {
                        paint.setTextAlign(Paint.Align.CENTER);
                    } else if (index == 2) {
                        paint.setTextAlign(Paint.Align.RIGHT);
                    } else {
                        paint.setTextAlign(Paint.Align.LEFT);
                    }
                    PointF pf = pointFs.get(index);
                    canvas.drawText(texts.get(index), pf.x, pf.y, paint);
                }
            }
        };
        txtElement.setColor(getResources().getColor(R.color.yf_chart_heart_text_color));
        txtElement.setTextSize(18.0f);
        txtElement.setAlign(YFLabelElement.Align.RIGHT);
        // x values for midnight, noon and 24 hours on the 10-units-per-hour scale.
        txtElement.addPoints(
                new PointF(0, -20),
                new PointF(120, -20),
                new PointF(240, -20)
        );
        txtElement.addLabelText(
                "00:00",
                "12:00",
                "23:59"
        );
        addElement(txtElement);
    }

    private void updateChart(List<GoalBloodLabel> listHeartRatePoints) {
        // Points from any earlier setData call are discarded before the new ones are added.
        if (fillCurve.getPoints() != null && !fillCurve.getPoints().isEmpty()) {
            fillCurve.getPoints().clear();
        }
        for (int index = 0; index < listHeartRatePoints.size(); index++) {

            // Hour and minute come from the device's default time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(listHeartRatePoints.get(index).getTime());
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            //h
            float point_xh = hourOfDay * 10 + ((float) minute) / 60f * 10f;
            float point_yh = listHeartRatePoints.get(index).getHblood();

            // High before low matters: BloodCurveAltitude treats even indices as high readings
            // when pairing and colouring.
            fillCurve.addPoint(new PointF(point_xh, point_yh));

            //l
            float point_xl = hourOfDay * 10 + ((float) minute) / 60f * 10f;
            float point_yl = listHeartRatePoints.get(index).getLblood();

            fillCurve.addPoint(new PointF(point_xl, point_yl));

            // The current pair is added first. The loop then stops at the first reading whose
            // 15-minute time zone value differs from the next one, so later readings are not
            // plotted.
            if (index != listHeartRatePoints.size() - 1 && listHeartRatePoints.get(index).getTimezoneIn15Minutes() != listHeartRatePoints.get(index + 1).getTimezoneIn15Minutes()) {
                break;
            }
        }
        // The curve is added and the chart rebuilt only after all points are in place.
        addElement(fillCurve);
        rebuildChart();
    }

    public class DashedBackground implements YFChartElement {
        private float density;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int firstColor;
        private float pxFirstColorWidth;
        private float pxSecondColorWidth;
        private float pxOffset;
        private AxisHelper axisHelper;
        private int[] secondColors;

        private static final int FIRST_COLOR_WIDTH_DP = 40;


        public DashedBackground(Context context) {
            density = context.getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            setFirstColor(context.getResources().getColor(R.color.yf_chart_heart_bg_color));
            setFirstColorWidthDp(FIRST_COLOR_WIDTH_DP);
        }

        public DashedBackground setFirstColorWidthDp(float widthDp) {
            pxFirstColorWidth = density * widthDp;
            return this;
        }

        public DashedBackground setSecondColorWidthDp(float widthDp) {
            this.pxSecondColorWidth = density * widthDp;
            return this;
        }

        public DashedBackground setOffsetDp(float offsetDp) {
            this.pxOffset = density * offsetDp;
            return this;
        }

        public DashedBackground setFirstColor(int color) {
            this.firstColor = color;
            return this;
        }

        public DashedBackground setSecondColors(int[] colors) {
            this.secondColors = colors;
            return this;
        }

        @Override
        public void onTransform(AxisHelper axisHelper) {
            // onDraw reads this helper, so onTransform must run before the first draw.
            this.axisHelper = axisHelper;
            RectF rectF = axisHelper.getDestRect();
            float width = rectF.width();
            //取整数
            float fcount = width / (pxFirstColorWidth + pxSecondColorWidth);
            // Example at density 2 with no second width: each period is 80 px, so a 540 px rect
            // gives fcount 6.75 and count 6.
            int count = (int) (fcount);
            float a = width - (pxFirstColorWidth + pxSecondColorWidth) * count;
            // Continuing the example, the leftover is 60 px, giving an offset of 30 - 80 = -50,
            // which starts the pattern one first-colour stripe to the left to centre it. Any value
            // from setOffsetDp is replaced here.
            pxOffset = a / 2;
            pxOffset -= pxFirstColorWidth;
            paint.setColor(firstColor);
            if (secondColors != null && secondColors.length > 0) {
                if (secondColors.length == 1) {
                    secondPaint.setColor(secondColors[0]);
                } else {
                    // With two or more colours, the second stripes share one vertical gradient
                    // spread evenly from rect top to bottom. A single colour is used solid.
                    LinearGradient gradient = new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, secondColors, null, Shader.TileMode.CLAMP);
                    secondPaint.setShader(gradient);
                }
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.save();
            canvas.translate(pxOffset, 0);
            RectF rectF = axisHelper.getDestRect();
            float x = rectF.left;
            float y1 = rectF.top;
            float y2 = rectF.bottom;
            float maxWidth = rectF.right;

            // The canvas is translated by pxOffset, so the loop limit is shifted by the same
            // amount to make the stripes reach rectF.right on screen.
            maxWidth -= pxOffset;
            while (x < maxWidth) {
                canvas.drawRect(x, y1, x + pxFirstColorWidth, y2, paint);
                x += pxFirstColorWidth;
                canvas.drawRect(x, y1, x + pxSecondColorWidth, y2, secondPaint);
                x += pxSecondColorWidth;
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, YFChartView chart) {
            return false;
        }
    }

}
