/*
 * Shows sleep as a horizontal strip of coloured segments, one colour per sleep type, with x
 * measured in minutes. setSleepCurveLabel plots a single curve whose offsets are used directly.
 * setSleepCurveOneDay merges several labelled curves, placing each one by its start time relative
 * to the earliest label, and fills the gaps between labels with the no-sleep colour. Both fill the
 * inner MyBar element with segment boundary points plus one colour per segment, then rebuild the
 * chart. MyBar fills the space between each pair of neighbouring transformed points down to the
 * bottom of the area.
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
import com.brinorix.wirstband.home.beans.GoalSleepData;
import com.brinorix.wirstband.persistence.database.dto.SleepCurve;
import com.brinorix.wirstband.widgets.labels.GoalSleepLabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SleepCurveView extends YFChartView {
    private MyBar myBar = new MyBar();
    /**
     * Colours indexed by the value of getSleepType for types 0 to 2. Any larger type is drawn with
     * no_sleep_color.
     */
    private int[] mTypeColor;
    /**
     * Set by getAllSleepCurveTime and then read by setSleepCurveOneDay as the zero minute for
     * every label.
     */
    private long mEarliestStartTime;

    public SleepCurveView(Context context) {
        this(context, null);
    }

    public SleepCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTypeColor = new int[]{getResources().getColor(R.color.wake_sleep_color),
                getResources().getColor(R.color.shallow_sleep_color),
                getResources().getColor(R.color.deep_sleep_color)};
        addElement(myBar);
    }

    public void setMaxX(int maxX){
        // The y range runs from 4 at the top to 0, and every point uses y 4, so segments fill the
        // full height.
        setRect(new RectF(0, 4, maxX, 0));
    }

    /**
     * Plots one curve, where each segment starts at its own offset. n segments give n+1 points,
     * and only colours[0..n-1] are used.
     */
    public void setSleepCurveLabel(List<SleepCurve> sleepCurveStr) {

        myBar.reset();
        List<SleepCurve> sleepCurve = sleepCurveStr;
        int len = sleepCurve.size();
        if (len > 0) {
            int offset = sleepCurve.get(sleepCurve.size() - 1).getOffset();
            // The array is sized by the final end minute, which is at least as large as the
            // segment count, so colors[i] always fits.
            int[] colors = new int[sleepCurve.get(sleepCurve.size() - 1).getLength() + offset];
            for (int i = 0; i < len; i++) {
                int offset1 = sleepCurve.get(i).getOffset();
                int type = sleepCurve.get(i).getSleepType();
                int length = sleepCurve.get(i).getLength();
                myBar.addPoint(new PointF(offset1, 4));
                if (type < mTypeColor.length) {
                    colors[i] = mTypeColor[type];
                } else {
                    colors[i] = getResources().getColor(R.color.no_sleep_color);
                }
                // Only the last segment adds its end point; every other segment ends where the
                // next one starts.
                if (i == len - 1) {
                    myBar.addPoint(new PointF(offset1 + length, 4));
                }
            }
            myBar.colors = colors;
        }
        // Runs even when the list is empty, so the cleared bar is redrawn with no segments.
        rebuildChart();

    }

    public void setSleepCurveOneDay(GoalSleepData goalSleepData) {

        if (goalSleepData != null) {
            // Must come before the loop, because getAllSleepCurveTime sets mEarliestStartTime,
            // which the startOffset calculation needs.
            setMaxX(getAllSleepCurveTime(goalSleepData));

            myBar.reset();
            List<Integer> mColors = new ArrayList<>();
            List<PointF> pointFs = new ArrayList<>();

            List<GoalSleepLabel> labels = new ArrayList<>();
            if (goalSleepData.getLabelData() != null) {
                labels.addAll(goalSleepData.getLabelData());
                // Sorting with GoalSleepLabel's natural order determines the sequence in which
                // segments are appended. MyBar assumes consecutive points describe consecutive
                // segments.
                Collections.sort(labels);
                for (GoalSleepLabel label : labels) {

                    List<SleepCurve> sleepCurve = label.getCurve();
                    // Milliseconds are converted to whole minutes after the earliest start. For
                    // example, a label that begins 90 minutes later is shifted right by 90.
                    int startOffset = (int) ((label.getStartTime() - mEarliestStartTime) / 1000 / 60);
                    if (sleepCurve != null) {
                        int len = sleepCurve.size();
                        for (int i = 0; i < len; i++) {
                            int offset1 = sleepCurve.get(i).getOffset();
                            int type = sleepCurve.get(i).getSleepType();
                            int length = sleepCurve.get(i).getLength();
                            pointFs.add(new PointF((startOffset + offset1), 4));
                            if (type < mTypeColor.length) {
                                mColors.add(mTypeColor[type]);
                            } else {
                                mColors.add(getResources().getColor(R.color.no_sleep_color));
                            }
                            // After each label's last segment, its end point is added along with a
                            // no-sleep colour. That colour fills the gap up to the next label's
                            // first point. After the final label it has no following point and is
                            // not drawn.
                            if (i == len - 1) {
                                pointFs.add(new PointF((startOffset + offset1 + length), 4));
                                mColors.add(getResources().getColor(R.color.no_sleep_color));
                            }
                        }
                    }
                }
                int[] colors = new int[mColors.size()];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = mColors.get(i);
                }
                myBar.colors = colors;
                myBar.setPointFs(pointFs);
                rebuildChart();
            }
        }
    }

    /**
     * Returns the number of minutes from the earliest label's start to the end of that day, plus a
     * full 1440-minute day. For example, a start at 22:30 gives (23-22)*60 + (60-30) = 90, so the
     * result is 1530. With no labels it returns 1440, and mEarliestStartTime is left unchanged.
     */
    private int getAllSleepCurveTime(GoalSleepData goalSleepData) {
        int lastDayMinute = 0;
        List<GoalSleepLabel> goalSleepLabels = goalSleepData.getLabelData();
        if (goalSleepLabels != null && goalSleepLabels.size() > 0) {

            mEarliestStartTime = goalSleepLabels.get(0).getStartTime();
            for (GoalSleepLabel goalSleepLabel : goalSleepLabels) {
                long mStartTime = goalSleepLabel.getStartTime();
                if (mStartTime < mEarliestStartTime) {
                    mEarliestStartTime = mStartTime;
                }
            }
            //当天最后1分钟
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mEarliestStartTime);
            lastDayMinute = (23 - calendar.get(Calendar.HOUR_OF_DAY)) * 60 + (60 - calendar.get(Calendar.MINUTE));
        }
        return lastDayMinute+60*24;
    }

    private class MyBar extends YFPointList implements YFChartElement {
        private List<PointF> pointFList = new ArrayList<>();
        private Paint paint;
        private AxisHelper axisHelper;
        private int[] colors;

        MyBar() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        /**
         * Removes both the data points and the transformed list, so onDraw draws nothing until the
         * next onTransform.
         */
        private void reset() {
            clear();
            pointFList = null;
        }

        @Override
        public void onTransform(AxisHelper axisHelper) {
            this.axisHelper = axisHelper;
            // Points are converted from minute and level units into pixels, and onDraw uses the
            // converted list.
            pointFList = axisHelper.transform(this.getPoints());
        }

        @Override
        public void onDraw(Canvas canvas) {
            List<PointF> points = pointFList;
            if (points != null && points.size() > 0) {

                RectF rectF = axisHelper.getDestRect();
                float bottom = rectF.bottom;  //底部y，作为矩形的底部参考y值

                // Segment i is filled from point i's x and y down to the area bottom, up to point
                // i+1's x, using colors[i]. colors must therefore have at least points-1 entries.
                for (int i = 0; i < points.size() - 1; i++) {
                    PointF pointFStart = points.get(i);
                    PointF pointFEnd = points.get(i + 1);
                    paint.setColor(colors[i]);
                    canvas.drawRect(pointFStart.x, pointFStart.y, pointFEnd.x, bottom, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, YFChartView chartView) {
            return false;
        }
    }
}
