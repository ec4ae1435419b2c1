/*
 * A container that holds chart elements and the source rectangle their data is mapped from.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.RectF;

public interface YFChart {
    void addElement(YFChartElement element);

    void setRect(RectF rect);

    void clearElements();
}
