/*
 * Callback contract a chart asks, per page and bar position, for counts, heights, labels, chart
 * names and custom bar drawing.
 */
package com.brinorix.widget.swipebarchart;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface ChartDataSource {

    int getBarCount(int page);

    int getChartCount();

    int getBarHeight(int page,int position);

    String getBarText(int page,int position);

    String getScaleText (int page,int position);

    void onDrawBar(int page,int position,Canvas canvas,RectF rect);

    String getChartName(int page);
}
