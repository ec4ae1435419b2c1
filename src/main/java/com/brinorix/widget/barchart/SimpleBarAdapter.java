/*
 * Feeds the bar chart from a list of BarData, returning each item's value and texts by position
 * and filling each bar's rectangle with one solid color. The list is kept by reference, not
 * copied, and the strip under each bar is left blank.
 */
package com.brinorix.widget.barchart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class SimpleBarAdapter extends BaseBarAdapter {
    private List<BarData> mBarData = null;
    private int mColorId;

    /**
     * colorId goes straight to Paint.setColor, so it must be a color value, not a resource id;
     * data must be non-null, since getCount reads its size.
     */
    public SimpleBarAdapter(List<BarData> data, int colorId) {
        mBarData = data;
        this.mColorId = colorId;
    }

    @Override
    public int getCount() {
        return mBarData.size();
    }

    @Override
    public int getHeight(int position) {
        return mBarData.get(position).getHeight();
    }

    @Override
    public String getScaleText(int position) {
        return mBarData.get(position).getScaleText();
    }

    @Override
    public String getBarText(int position) {
        return mBarData.get(position).getBarText();
    }

    @Override
    public void drawBar(int position, Canvas canvas, RectF rect) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColorId);
        canvas.drawRect(rect, mPaint);
    }

    /**
     * Draws nothing, so the area the chart reserves under each bar stays empty.
     */
    @Override
    public void drawBarBottomView(int position, Canvas canvas, RectF rect) {
    }

    /**
     * Mutable holder for one bar: its value, the label under it and the text above it; the chart
     * skips null or empty texts.
     */
    public static class BarData {
        private int height;
        private String scaleText;
        private String barText;

        public BarData(int height, String scaleText, String barText) {
            this.height = height;
            this.scaleText = scaleText;
            this.barText = barText;
        }

        public String getScaleText() {
            return scaleText;
        }

        public void setScaleText(String scaleText) {
            this.scaleText = scaleText;
        }

        public String getBarText() {
            return barText;
        }

        public void setBarText(String barText) {
            this.barText = barText;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
