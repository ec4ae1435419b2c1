/*
 * Draws a vertical bar chart whose values, labels and per-bar painting come from a BaseBarAdapter.
 * The constructor reads XML attributes and builds the paints, and onSizeChanged stores the content
 * size inside the XML padding. Each onDraw pass recomputes the bar width, the vertical room for
 * bars and the bars' bottom y. It then draws, for each adapter position, the bar, the strip under
 * it, its value text, its scale label and its tick, and finally the x axis. The setters only
 * change fields, so their effect appears at the next draw, while adapter changes trigger a redraw
 * through the registered observer.
 */
package com.brinorix.widget.barchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.brinorix.widget.R;

import java.util.HashMap;

public class BarChartView extends View implements IBarChart {
    private int mBarTextColor;
    private int mScaleTextColor;
    private float mWidth;
    private float mHeight;
    private float mBarWidth;
    private float mScaleTextSize;
    private float mBarTextSize;
    private int mLayoutPaddingLeft;
    private int mLayoutPaddingRight;
    private int mLayoutPaddingTop;
    private int mLayoutPaddingBottom;
    private Paint mScaleTextPaint;
    private Paint mBarTextPaint;
    private Paint mScalePaint;
    private float mScaleTextHeight;
    private float mBarTextHeight;
    /**
     * Gap in pixels between the bars' bottom edge and the x axis; the axis, ticks and scale labels
     * are all placed relative to mBarBottomCoor plus this value.
     */
    private float mScaleHeight = 2;
    private float mSpaceWidth;
    private float mSpaceRatio;
    /**
     * Length in pixels of each scale tick; when ticks are shown it is taken off the bar height,
     * and the scale labels move down by it.
     */
    private float mScaleLineHeight = 30;
    private boolean mIsShowScaleLine;
    private boolean mIsShowBarText;
    private BaseBarAdapter mBarAdapter = null;
    private AdapterDataSetObserver mObserver;
    private int mScaleCount;
    private boolean mIsShowXAxis;
    private float mBarBottomViewHeight;
    private HashMap<Integer, Integer> mBarHeightMap;
    private int mAnimationTime;
    private boolean mContinureDrawing;
    private int mScaleColor;
    /**
     * Fixed pixel margins above the chart area and below the scale labels, both subtracted from
     * mHeight in onDraw.
     */
    private final float mTopPadding = 30;
    /**
     * The bar text baseline ends up mTopPadding minus this, 15 px, above its bar's top.
     */
    private final int mBarTextMargin = 15;
    private final float mBottomPadding = 30;
    /**
     * Y coordinate, in view space, of every bar's bottom edge; recomputed at each draw.
     */
    private float mBarBottomCoor;
    /**
     * Pixels spanned by a bar holding the maximum value; recomputed at each draw.
     */
    private float mBarHeight;

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSpaceRatio = 100;
        mIsShowScaleLine = false;
        mIsShowBarText = true;
        mBarAdapter = null;
        mIsShowXAxis = true;
        mBarBottomViewHeight = 0;
        mBarHeightMap = new HashMap<>();
        mAnimationTime = 150;
        mContinureDrawing = false;
        // Attributes are read first because both paint builders use the colors and sizes it sets.
        initAttrs(context, attrs);
        initScalePaint();
        initTextPaint();
    }

    private void initTextPaint() {
        mBarTextPaint = new Paint();
        mBarTextPaint.setAntiAlias(true);
        mBarTextPaint.setColor(mBarTextColor);
        mBarTextPaint.setTextSize(mBarTextSize);

        Paint.FontMetrics barMetrics = mBarTextPaint.getFontMetrics();
        // Line height rounded up, e.g. ascent -28.1 and descent 7.4 give 36; onDraw reserves this
        // much above the bars when any bar has text.
        mBarTextHeight = (float) Math.ceil(barMetrics.descent - barMetrics.ascent);
        mScaleTextPaint = new Paint();
        mScaleTextPaint.setAntiAlias(true);
        mScaleTextPaint.setColor(mScaleTextColor);
        mScaleTextPaint.setTextSize(mScaleTextSize);

        Paint.FontMetrics scaleMetrics = mScaleTextPaint.getFontMetrics();
        mScaleTextHeight = (float) Math.ceil(scaleMetrics.descent - scaleMetrics.ascent);
    }

    private void initScalePaint() {
        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setColor(mScaleColor);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.barChart);
        mScaleColor = mTypedArray.getColor(R.styleable.barChart_scale_color, getResources().getColor(R.color.black));
        mScaleTextColor = mTypedArray.getColor(R.styleable.barChart_scale_text_color, getResources().getColor(R.color.black));
        mScaleTextSize = mTypedArray.getDimension(R.styleable.barChart_scale_text_size, getResources().getDimension(R.dimen.text_size_small));
        mSpaceRatio = mTypedArray.getFloat(R.styleable.barChart_space_ratio, 100);

        mBarTextColor = mTypedArray.getColor(R.styleable.barChart_bar_text_color, getResources().getColor(R.color.black));
        mBarTextSize = mTypedArray.getDimension(R.styleable.barChart_scale_text_size, getResources().getDimension(R.dimen.text_size_small));
        mIsShowScaleLine = mTypedArray.getBoolean(R.styleable.barChart_show_scale_line, false);

        // Padding comes only from these layout attributes, read once here, with 0 when absent; all
        // drawing offsets use these fields.
        mLayoutPaddingLeft = mTypedArray.getLayoutDimension(R.styleable.barChart_android_paddingLeft, 0);
        mLayoutPaddingRight = mTypedArray.getLayoutDimension(R.styleable.barChart_android_paddingRight, 0);
        mLayoutPaddingTop = mTypedArray.getLayoutDimension(R.styleable.barChart_android_paddingTop, 0);
        mLayoutPaddingBottom = mTypedArray.getLayoutDimension(R.styleable.barChart_android_paddingBottom, 0);

        mBarBottomViewHeight = mTypedArray.getDimension(R.styleable.barChart_bar_bottom_view_height, 0);
        mTypedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size inside that padding; onDraw divides mWidth among bars and gaps.
        mWidth = getWidth() - mLayoutPaddingLeft - mLayoutPaddingRight;
        mHeight = getHeight() - mLayoutPaddingTop - mLayoutPaddingBottom;
    }

    /**
     * True as soon as one position has non-empty bar text; with none, no text row is reserved
     * above the bars.
     */
    private boolean hasBarText() {
        boolean flag = false;
        for (int i = 0; i < mBarAdapter.getCount(); i++) {
            if (!TextUtils.isEmpty(mBarAdapter.getBarText(i))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no adapter or no positions nothing is drawn, not even the x axis.
        if (mBarAdapter == null || mBarAdapter.getCount() == 0) {
            return;
        }
        int mCount = mBarAdapter.getCount();
        // The row holds mCount bars and mCount + 1 gaps, each gap mSpaceRatio percent of a bar;
        // e.g. width 500, 4 bars and ratio 100 give 500 / (4 + 5) = 55.6 for bars and gaps alike,
        // while ratio 50 gives 500 / 6.5 = 76.9 with gaps of 38.5.
        mBarWidth = mWidth / (mCount + (mCount + 1) * mSpaceRatio / 100);
        // Vertical room for the tallest bar: the content height less the fixed margins, axis gap,
        // scale label line and bottom strip, reduced further below for ticks and bar text.
        mBarHeight = mHeight - mTopPadding - mBottomPadding - mScaleHeight - mScaleTextHeight - mBarBottomViewHeight;
        // Adding mLayoutPaddingTop turns the content-relative height into a view y; after the
        // adjustments below it equals mTopPadding + mLayoutPaddingTop + mBarHeight, plus
        // mBarTextHeight when text is reserved, so a zero-value bar has zero height.
        mBarBottomCoor = mHeight + mLayoutPaddingTop - mScaleHeight - mScaleTextHeight - mBottomPadding
                - mBarBottomViewHeight;
        if (mIsShowScaleLine) {
            mBarBottomCoor -= mScaleLineHeight;
            mBarHeight -= mScaleLineHeight;
        }
        if (mIsShowBarText) {
            if (hasBarText()) {
                mBarHeight -= mBarTextHeight;
            }
        }
        mSpaceWidth = mSpaceRatio * mBarWidth / 100;
        int maxValue = getMaxValue();
        // Per position the bar is drawn before its strip, text, label and tick, so those paint
        // over it where they overlap.
        for (int i = 0; i < mBarAdapter.getCount(); i++) {
            drawBar(canvas, i, maxValue);
            drawBarBottomView(canvas, i);
            drawBarText(canvas, i, maxValue);
            drawScaleText(canvas, i);
            drawScaleLine(canvas, i);
        }
        // The axis spans the full width inside the padding, mScaleHeight below the bars.
        if (mIsShowXAxis) {
            canvas.drawLine(mLayoutPaddingLeft, mBarBottomCoor + mScaleHeight, getWidth() - mLayoutPaddingRight,
                    mBarBottomCoor + mScaleHeight, mScalePaint);
        }
        Log.i("mai123", "1");
    }

    private void drawScaleLine(Canvas canvas, int i) {
        if (mIsShowScaleLine) {
            int j = i;
            // Same bar selection as drawScaleText, so each tick sits under the bar whose label it
            // marks.
            if (mScaleCount != 0 && mScaleCount < mBarAdapter.getCount()) {
                int step = mBarAdapter.getCount() / mScaleCount;
                j = (i + 1) * step - step / 2;
                if (i >= mScaleCount) {
                    return;
                }
            }
            float mpLineStartWidth;
            if (j == 0) {
                // Tick x is the center of bar j, matching the centering in drawText.
                mpLineStartWidth = mLayoutPaddingLeft + mSpaceWidth + mBarWidth / 2;
            } else {
                mpLineStartWidth = mLayoutPaddingLeft + mSpaceWidth + mBarWidth / 2 + (mBarWidth + mSpaceWidth) * j;
            }
            canvas.drawLine(mpLineStartWidth, mBarBottomCoor + mScaleHeight, mpLineStartWidth,
                    mBarBottomCoor + mScaleHeight + mScaleLineHeight, mScalePaint);
        }

    }

    private int getMaxValue() {
        // Starting at 0 means all-zero or all-negative values give 0, which drawBar and
        // drawBarText treat as a zero ratio, placing every top at the bottom.
        int max = 0;
        for (int i = 0; i < mBarAdapter.getCount(); i++) {
            int h = mBarAdapter.getHeight(i);
            if (h > max) {
                max = h;
            }
        }
        return max;
    }

    private void drawBar(Canvas canvas, int i, int maxValue) {
        int h = mBarAdapter.getHeight(i);
        float top;
        try {
            // Top scales by h / maxValue up from the bar bottom; e.g. max 200, h 50 and mBarHeight
            // 400 put the top 300 px below the tallest bar's top. When text is reserved, every top
            // shifts down by the text row.
            top = mTopPadding + mLayoutPaddingTop + (1 - (maxValue == 0 ? 0 : (float) h / maxValue)) * mBarHeight;
            if (mIsShowBarText && hasBarText()) {
                top += mBarTextHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
            top = mBarBottomCoor;
        }
        float left;
        // Bars start one gap in from the left padding and step by bar plus gap; e.g. i = 2 gives
        // left = padding + gap + 2 * (bar + gap).
        if (i == 0) {
            left = mLayoutPaddingLeft + mSpaceWidth;
        } else {
            left = mLayoutPaddingLeft + mSpaceWidth + (mBarWidth + mSpaceWidth) * i;
        }
        float right = left + mBarWidth;
        mBarAdapter.drawBar(i, canvas, new RectF(left, top, right, mBarBottomCoor));
    }

    private void drawBarBottomView(Canvas canvas, int i) {
        // Strip of mBarBottomViewHeight directly under each bar with the same horizontal span,
        // zero-height when the attribute is unset; the adapter decides what to paint in it.
        float top = mBarBottomCoor;
        float bottom = mBarBottomCoor + mBarBottomViewHeight;
        float left;
        if (i == 0) {
            left = mLayoutPaddingLeft + mSpaceWidth;
        } else {
            left = mLayoutPaddingLeft + mSpaceWidth + (mBarWidth + mSpaceWidth) * i;
        }
        float right = left + mBarWidth;
        mBarAdapter.drawBarBottomView(i, canvas, new RectF(left, top, right, bottom));
    }

    private void drawBarText(Canvas canvas, int i, int maxValue) {
        if (mIsShowBarText) {
            String barText = mBarAdapter.getBarText(i);
            if (!TextUtils.isEmpty(barText)) {
                // Uses the same ratio as drawBar's top, so the baseline lands mTopPadding -
                // mBarTextMargin = 15 px above the bar's top.
                float h = mBarTextHeight + mLayoutPaddingTop + mBarTextMargin
                        + (1 - (maxValue == 0 ? 0 : (float) mBarAdapter.getHeight(i) / maxValue)) * mBarHeight;
                drawText(canvas, barText, i, h, mBarTextPaint);
            }
        }

    }

    /**
     * Centers text horizontally on bar i; baseLineY is the text baseline, not its top.
     */
    private void drawText(Canvas canvas, String text, int i, float baseLineY,
                          Paint paint) {
        float textWidth = paint.measureText(text);
        float bassLine;
        if (i == 0) {
            bassLine = mLayoutPaddingLeft + mSpaceWidth + mBarWidth / 2;
        } else {
            bassLine = mLayoutPaddingLeft + mSpaceWidth + mBarWidth / 2 + (mBarWidth + mSpaceWidth) * i;
        }
        canvas.drawText(text, bassLine - textWidth / 2, baseLineY, paint);
    }

    private void drawScaleText(Canvas canvas, int i) {
        int j = i;
        // With fewer scales than bars, each scale sits at the middle bar of its group
        if (mScaleCount != 0 && mScaleCount < mBarAdapter.getCount()) {
            int step = mBarAdapter.getCount() / mScaleCount;
            // E.g. 10 bars and 3 scales give step 3 and labels at bars 2, 5 and 8, and positions 3
            // to 9 draw none; a count of 0, or one not below the bar count, labels every bar.
            j = (i + 1) * step - step / 2;
            if (i >= mScaleCount) {
                return;
            }
        }
        // The label comes from position j, not i, so it matches the bar it is drawn under.
        String scaleText = mBarAdapter.getScaleText(j);
        if (!TextUtils.isEmpty(scaleText)) {
            float baseLineY;
            if (mIsShowScaleLine) {
                // Baseline one label line below the axis, pushed further down past the tick and
                // the bottom strip.
                baseLineY = mBarBottomCoor + mScaleHeight + mScaleTextHeight + mScaleLineHeight + mBarBottomViewHeight;
            } else {
                baseLineY = mBarBottomCoor + mScaleHeight + mScaleTextHeight + mBarBottomViewHeight;
            }
            drawText(canvas, scaleText, j, baseLineY, mScaleTextPaint);
        }
    }

    @Override
    public void setBarTextVisible(boolean isVisible) {
        mIsShowBarText = isVisible;
    }

    @Override
    public void setScaleCount(int count) {
        mScaleCount = count;
    }

    @Override
    public void setAdapter(BaseBarAdapter barAdapter) {
        // The previous adapter's observer is removed first so only the current adapter is
        // observed; barAdapter must be non-null, as it is registered at once.
        if (this.mBarAdapter != null && mObserver != null) {
            this.mBarAdapter.unregisterDataSetObserver(mObserver);
        }
        this.mBarAdapter = barAdapter;
        mObserver = new AdapterDataSetObserver();
        barAdapter.registerDataSetObserver(mObserver);
    }

    @Override
    public void setBarSpaceRatio(float space) {
        mSpaceRatio = space;
    }

    @Override
    public void setScaleLineVisible(boolean isVisible) {
        mIsShowScaleLine = isVisible;
    }

    @Override
    public void setXAxisVisible(boolean isVisible) {
        mIsShowXAxis = isVisible;
    }

    /**
     * Redraws the chart when the adapter reports a change; onChanged calls invalidate, which must
     * run on the UI thread, while onInvalidated uses postInvalidate, which any thread may call.
     */
    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            mContinureDrawing = false;
            mBarHeightMap.clear();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            postInvalidate();
        }
    }
}
