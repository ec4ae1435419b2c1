package com.brinorix.widget.barchart;

import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Supplies the bars of a BarChartView: heights (scaled against the largest), texts, and the
 * painting of each bar.
 */
public abstract class BaseBarAdapter {
    public abstract int getCount();

    public abstract int getHeight(int position);

    public abstract String getScaleText(int position);

    public abstract String getBarText(int position);

    public abstract void drawBar(int position, Canvas canvas, RectF rect);

    public abstract void drawBarBottomView(int position, Canvas canvas, RectF rect);

    /** Accepted and dropped: an adapter never reports a change, so no observer is kept. */
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
