package com.brinorix.widget.barchart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Supplies the bars of a BarChartView: heights (scaled against the largest), texts, and the
 * painting of each bar. notifyDataSetChanged makes every registered chart redraw.
 */
public abstract class BaseBarAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract int getHeight(int position);

    public abstract String getScaleText(int position);

    public abstract String getBarText(int position);

    public abstract void drawBar(int position, Canvas canvas, RectF rect);

    public abstract void drawBarBottomView(int position, Canvas canvas, RectF rect);

    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }
}
