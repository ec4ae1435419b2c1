/*
 * Draws hourly step counts as vertical bars, with y-axis value labels, grid lines and hour labels
 * along the x axis. setSteps finds the largest count, rounds it up into the y range through
 * setMaxStep, and places one point per list index at x = hour. MyBarElement draws the axes,
 * labels, bars and grid from pixel positions it gets in onTransform. MyLabelElement draws fixed
 * hour captions under x = 0, 6, 12, 18 and 23. Both elements read the outer maxS, and the y-axis
 * label values follow whatever value is current.
 */
package com.brinorix.wirstband.widgets.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brinorix.wirstband.R;

import java.util.List;

public class StepBarView extends YFChartView {

    /**
     * Top of the y range in steps, never below 1500.
     */
    private int maxS;
    private MyBarElement barElement;

    public StepBarView(Context context) {
        this(context, null);
    }

    public StepBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs before MyBarElement is built, so its y-label width is measured from "1500".
        setMaxStep(1500);
        addElement(new MyLabelElement(context));
        barElement = new MyBarElement(context);
        addElement(barElement);
    }

    public void setMaxStep(int maxStep) {
        maxS = maxStep;
        if (maxS < 1500) {
            maxS = 1500;
        }
        // The bottom is set to -maxS/5 using integer division, for example -300 for 1500, which
        // leaves space below zero for the hour labels. The x range from -2 to 25 adds margins
        // around hours 0 to 23.
        setRect(new RectF(-2, maxS, 25, -maxS / 5));
    }

    public void setSteps(List<Integer> steps) {
        setMaxStep(getMax(steps));
        // Old bars are removed before the new ones are added. A null list leaves the chart with no
        // bars.
        barElement.clearStep();
        int hour = 0;
        if (steps != null) {
            for (int step : steps) {
                barElement.addPoint(new PointF(hour++, step));
            }
        }
        rebuildChart();
    }

    private int getMax(List<Integer> steps) {
        int max = 1500;
        if (steps != null && steps.size() > 0) {
            max = steps.get(0);
            for (int i = 0; i < steps.size(); i++) {
                if (max < steps.get(i)) {
                    max = steps.get(i);
                }
            }
            // The maximum is rounded up to the next multiple of 300 that is strictly greater than
            // it. For example, 1800 becomes 2100 and 1799 becomes 1800. setMaxStep then raises
            // small results to 1500.
            max = ((max / 300) + 1) * 300;
        }
        return max;
    }

    //步数柱状图
    private final class MyBarElement extends YFPointList implements YFChartElement {

        private Paint barPaint = new Paint();
        private Paint labelLinePaint;
        private Paint gridLinePaint;
        private Paint xTextPaint;

        private static final int yGridlineCount = 3;
        private static final int text_size = 30;
        private final int[] hours = new int[]{0, 6, 12, 18, 23};   // x轴坐标
        private String[] hourStrs = new String[]{"00:00", "06:00", "12:00", "18:00", "23:00"};

        private List<PointF> drawPoints;
        /**
         * The pixel position of data point (0, 0), refreshed on each transform. Its y is the x
         * axis and the base of every bar.
         */
        private PointF origin;//步数标签的原点x0,y0
        private AxisHelper axisHelper;

        private int yTextMaxWidth = 0;

        private MyBarElement(Context context) {
            barPaint.setAntiAlias(true);
            barPaint.setColor(getResources().getColor(R.color.yf_chart_columnar_color));
            barPaint.setStyle(Paint.Style.FILL);

            labelLinePaint = new Paint();
            labelLinePaint.setAntiAlias(true);
            labelLinePaint.setStrokeWidth(2);
            labelLinePaint.setColor(getResources().getColor(R.color.yf_chart_line_color));

            gridLinePaint = new Paint();
            gridLinePaint.setAntiAlias(true);
            gridLinePaint.setStrokeWidth(1);
            gridLinePaint.setColor(getResources().getColor(R.color.yf_chart_line_color));

            xTextPaint = new Paint();
            xTextPaint.setAntiAlias(true);
            xTextPaint.setTextSize(text_size);
            xTextPaint.setColor(getResources().getColor(R.color.yf_chart_text_color));
            origin = new PointF(0, 0);
            // Measured only once, here, and not updated when maxS changes later.
            yTextMaxWidth = (int) xTextPaint.measureText(String.valueOf(maxS));

        }

        private void clearStep() {
            clear();
        }

        @Override
        public void onTransform(AxisHelper axisHelper) {
            drawPoints = axisHelper.transform(this.getPoints());
            axisHelper.transform(new PointF(0, 0), origin);
            // The bar thickness is the area width minus the label width, divided by 56. For
            // example, (1000 - 60) / 56 gives about 16.8px.
            barPaint.setStrokeWidth((axisHelper.getDestRect().width() - yTextMaxWidth) / 56);
            this.axisHelper = axisHelper;
        }

        @Override
        public void onDraw(Canvas canvas) {
            RectF rectF = axisHelper.getDestRect();

            //y轴标签分隔线，以0y为起始点分3等分
            float yLabelInterval = origin.y / (float) (yGridlineCount);
            int yLabelNum = maxS / yGridlineCount;    //y轴标签
            // Only i = 1 and 2 are drawn; the 0 and top values get no label. With maxS 2100 the
            // labels are 700 and 1400.
            for (int i = 1; i < yGridlineCount; i++) {
                String yLabel = String.valueOf(i * yLabelNum);
                canvas.drawText(yLabel, rectF.left, origin.y - (i * yLabelInterval) + 10, xTextPaint);
            }

            // The y axis sits to the right of the widest label, plus the axis stroke and a 10px
            // gap.
            float originX = (rectF.left + yTextMaxWidth + labelLinePaint.getStrokeWidth() + 10);
            canvas.drawLine(originX, origin.y, rectF.right, origin.y, labelLinePaint);       //x轴
            canvas.drawLine(originX, rectF.top, originX, origin.y, labelLinePaint);         //y轴

            //由转换后的坐标点，绘制柱状图
            List<PointF> points = drawPoints;
            if (points != null && points.size() > 0) {
                for (int i = 0; i < points.size(); i++) {
                    PointF pointF = points.get(i);
                    // Each bar is drawn as a thick line from the x axis up to its value. It is
                    // moved right by its own thickness plus 5px so it clears the y axis.
                    canvas.drawLine(pointF.x + barPaint.getStrokeWidth() + 5, origin.y, pointF.x + barPaint.getStrokeWidth() + 5, pointF.y, barPaint);
                }
            }

            //y轴标签网格线
            for (int i = 1; i < yGridlineCount; i++) {
                canvas.drawLine(originX, origin.y - i * yLabelInterval, rectF.right, origin.y - i * yLabelInterval, gridLinePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, YFChartView chartView) {
            return false;
        }

    }

    private final class MyLabelElement extends YFPointList implements YFChartElement {
        private final int[] hours = new int[]{0, 6, 12, 18, 23};   // x轴坐标
        private String[] hourStrs = new String[]{"00:00", "06:00", "12:00", "18:00", "23:00"};

        private Paint xTextPaint;
        private List<PointF> drawPoints;
        private AxisHelper axisHelper;

        private MyLabelElement(Context context) {
            //初始化文本样式
            xTextPaint = new Paint();
            xTextPaint.setAntiAlias(true);
            xTextPaint.setColor(getResources().getColor(R.color.yf_chart_text_color));
            xTextPaint.setTextSize(30);

            //添加画布点
            for (int hour : hours) {
                addPoint(new PointF(hour, 0));
            }
        }

        @Override
        public void onTransform(AxisHelper axisHelper) {
            drawPoints = axisHelper.transform(this.getPoints());
            this.axisHelper = axisHelper;
        }

        @Override
        public void onDraw(Canvas canvas) {
            RectF rectF = axisHelper.getDestRect();
            List<PointF> points = drawPoints;
            if (points != null && points.size() > 0) {
                for (int i = 0; i < hours.length; i++) {
                    PointF pointF = points.get(i);
                    // Each caption is centred on its hour's pixel x by subtracting half its
                    // measured width, and sits 6px above the area's bottom edge.
                    canvas.drawText(hourStrs[i], pointF.x - xTextPaint.measureText(hourStrs[i]) / 2, rectF.bottom - 6, xTextPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, YFChartView chartView) {
            return false;
        }
    }
}
