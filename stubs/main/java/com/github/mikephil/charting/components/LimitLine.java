// Stand-in for the MPAndroidChart library (not served for this build): the line-chart members
// this app calls. Own code, written from those callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A line across the chart at one axis value, with a label beside it.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_BOTTOM, RIGHT_BOTTOM
    }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;
    private float[] mDashIntervals;
    private float mDashPhase;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_BOTTOM;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Dash and gap lengths in dp, and the offset the pattern starts at. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashIntervals = new float[]{lineLength, spaceLength};
        mDashPhase = phase;
    }

    /** Null for a solid line. */
    public float[] getDashIntervals() {
        return mDashIntervals;
    }

    public float getDashPhase() {
        return mDashPhase;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return mLabelPosition;
    }
}
