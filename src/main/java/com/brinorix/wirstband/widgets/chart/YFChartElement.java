/*
 * One chart layer: onTransform maps its data to the screen, onDraw paints it, and onTouchEvent
 * receives touches.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface YFChartElement {
    void onTransform(AxisHelper helper);

    void onDraw(Canvas canvas);

    boolean onTouchEvent(MotionEvent event,YFChartView view);
}
