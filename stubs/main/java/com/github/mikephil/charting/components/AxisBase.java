// Stand-in for the MPAndroidChart library (not served for this build): the line-chart members
// this app calls. Own code, written from those callers.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range, fixed by setAxisMinimum/Maximum or else taken from the data, and the limit
 * lines drawn across it.
 */
public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mDrawLimitLinesBehindData = false;
    private boolean mCustomMin = false;
    private boolean mCustomMax = false;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void addLimitLine(LimitLine limitLine) {
        mLimitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        mDrawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }
}
