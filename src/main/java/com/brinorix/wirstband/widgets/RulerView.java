/*
 * A horizontally scrolling ruler. Marks from scaleStart to scaleEnd, step apart in value and
 * scaleWidth apart in pixels, are drawn on the scroll view's own canvas, while an indicator
 * drawable stays at indicatorStart on screen. An empty child view, sized to rulerWidth, gives the
 * scroll view its scroll range, so the scroll offset maps straight to a scale value. Each scroll
 * change recomputes scalePosition and tells the listener, then a delayed runnable snaps the offset
 * to the nearest mark. A touch down on the child fires the click listener and onClickScale.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.brinorix.wirstband.R;

public class RulerView extends HorizontalScrollView {
    @SuppressWarnings("unused")
    private static final String TAG = "RulerView";
    private View dummyView;
    private OnScaleListener onScaleListener;

    public interface OnScaleListener {
        void onScaleChanged(int scale);

        void onClickScale();
    }

    /**
     * Rounds the offset to the nearest multiple of scaleWidth: with scaleWidth 20, scrollX 47
     * gives (10+47)/20*20 = 40, and 51 gives 60. The scrollTo fires onScrollChanged and reposts
     * this runnable, but that run finds a zero remainder and stops.
     */
    private Runnable rectifyScalePosition = new Runnable() {
        @Override
        public void run() {
            int scrollX = getScrollX();
            int remainder = scrollX % scaleWidth;
            if (remainder == 0) {
                return;
            }
            scrollX = ((scaleWidth / 2 + scrollX) / scaleWidth) * scaleWidth;
            scrollTo(scrollX, 0);
        }
    };
    private Paint paint;
    private Drawable indicator;
    private int indicatorWidth;
    private int indicatorHeight;
    private boolean indicatorCenterHorizontal;
    private int indicatorStart;    // 指示器开始的X坐标
    private int scaleWidth;        // 相邻刻度的间距
    private int scaleLineWidth;    // 刻度线的宽度
    private int scaleStart;        // 刻度开始
    private int scaleEnd;        // 刻度结束
    private int scalePosition;    // 当前刻度
    private int scaleColor;        // 刻度线颜色
    private int scaleShortHeight; // 刻度短线高度
    private int scaleLongHeight;  // 刻度长线高度
    private int scaleModular;    // 几个刻度显示一次数字
    private int step;            // 刻度步长
    private boolean showModularNumber; // 是否显示区域值
    private boolean isEdgeLongHeight;  // 是否边缘值为长线
    private Rect textRect = new Rect();    // 测量 文本的Rect
    private int modularNumberTextSize;    // 数字文本大小
    private int rulerWidth;        // 刻度尺的宽度

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr, 0);

        // Indicator attributes are read only when a drawable resource is given; otherwise width,
        // height and start stay 0.
        int indicatorResId = typedArray.getResourceId(0, 0);
        if (indicatorResId != 0) {
            indicator = getResources().getDrawable(indicatorResId);
            indicatorWidth = typedArray.getDimensionPixelOffset(3, 0);
            indicatorHeight = typedArray.getDimensionPixelOffset(1, 0);
            indicatorCenterHorizontal = typedArray.getBoolean(4, false);
            indicatorStart = typedArray.getDimensionPixelOffset(2, 0);
        }

        scaleWidth = typedArray.getDimensionPixelOffset(16, 0);
        scaleLineWidth = typedArray.getDimensionPixelOffset(9, 0);
        scaleStart = typedArray.getInteger(14, 0);
        scaleEnd = typedArray.getInteger(8, 10);
        // The initial position defaults to the first scale value.
        scalePosition = typedArray.getInteger(12, scaleStart);
        scaleColor = typedArray.getColor(7, 0x555555);
        scaleShortHeight = typedArray.getDimensionPixelOffset(13, 10);
        // Long lines default to the short height, so without that attribute all lines have the
        // same length.
        scaleLongHeight = typedArray.getDimensionPixelOffset(10, scaleShortHeight);
        scaleModular = typedArray.getInteger(11, 10);
        step = typedArray.getInteger(15, 1);
        showModularNumber = typedArray.getBoolean(17, false);
        isEdgeLongHeight = typedArray.getBoolean(5, true);
        modularNumberTextSize = typedArray.getDimensionPixelOffset(6, 10);
        typedArray.recycle();
        init();
    }

    /**
     * 计算出里程条的宽度
     */
    private void calculateRulerWidth(int width) {
        // The child's width is the scale length plus one view width, so the scroll range,
        // rulerWidth minus the view width, ends at the last mark's offset; 0..100 with step 5 and
        // scaleWidth 10 gives 200 + width.
        int count = scaleEnd - scaleStart;
        rulerWidth = (count / step) * scaleWidth + width;
    }

    public void scrollToScalePosition(int scalePosition) {
        // Clamps to the range, rounds down to a multiple of step and turns that into a pixel
        // offset; with start 0, step 5 and scaleWidth 10, position 23 becomes 20 and scrolls to
        // 40.
        if (scalePosition < scaleStart) {
            scalePosition = scaleStart;
        }
        if (scalePosition > scaleEnd) {
            scalePosition = scaleEnd;
        }
        scalePosition = (scalePosition / step) * step;
        int location = ((scalePosition - scaleStart) / step) * scaleWidth;
        scrollTo(location, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Order matters: indicatorStart and rulerWidth must be set before the child is measured
        // and the saved position restored, since scrollTo is limited by the child's width.
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicatorCenterHorizontal) {
            indicatorStart = w / 2;
        }
        calculateRulerWidth(w);
        measureChildren(w, h);
        scrollToScalePosition(scalePosition);
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    /**
     * 获取开始刻度
     */
    public int getScaleStart() {
        return scaleStart;
    }

    public int setSportTarget() {
        return scaleColor;
    }


    /**
     * 获取结束刻度
     */
    public int getScaleEnd() {
        return scaleEnd;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // setOnClickListener makes the child clickable, and the next line turns that off, so the
        // child does not handle taps as clicks itself; the listener still runs through
        // performClick in the child's touch listener.
        if (dummyView != null) {
            dummyView.setOnClickListener(l);
            dummyView.setClickable(false);
        }
        super.setOnClickListener(l);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 计算当前刻度
        updateScalePosition();
        // 刻度校正
        removeCallbacks(rectifyScalePosition);
        postDelayed(rectifyScalePosition, 100);
    }

    private void updateScalePosition() {
        // Integer division floors to the mark at or left of the indicator: scaleWidth 10, step 5,
        // start 0 and scrollX 47 give 0+5*4 = 20. The listener hears every scroll change, not only
        // settled positions.
        scalePosition = scaleStart + step * (getScrollX() / scaleWidth);
        if (onScaleListener != null) {
            onScaleListener.onScaleChanged(scalePosition);
        }
    }

    public int getScalePosition() {
        return scalePosition;
    }

    public void setScalePosition(int scalePosition) {
        // Only stores the value rounded down to a multiple of step; it does not scroll, and the
        // next scroll change overwrites it.
        this.scalePosition = (scalePosition / step) * step;
    }

    public void setIndicator(Drawable indicator) {
        this.indicator = indicator;
    }

    private void init() {
        // One paint serves both the lines and the number labels.
        paint = new Paint();
        paint.setStrokeWidth(scaleLineWidth);
        paint.setColor(scaleColor);
        paint.setTextSize(modularNumberTextSize);
        addDummyView();
    }

    private void addDummyView() {
        // add dummy view
        View dummyView = new View(getContext()) {
            // The child measures to rulerWidth and lays itself out at that width whenever its size
            // changes, and it is added with wrap-content width and match-parent height.
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = resolveSize(rulerWidth, widthMeasureSpec);
                int height = resolveSize(0, heightMeasureSpec);
                setMeasuredDimension(width, height);
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                layout(0, 0, rulerWidth, h);
            }
        };
        this.dummyView = dummyView;
        dummyView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN reports a click; returning false lets the event go on, so the
                // scroll view can still take over a drag.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RulerView.this.dummyView.performClick();
                    if (onScaleListener != null) {
                        onScaleListener.onClickScale();
                    }
                }
                return false;
            }
        });
        dummyView.setClickable(true);
        // layout
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the child to the viewport when rulerWidth is still smaller.
        setFillViewport(true);
        addView(dummyView, -2, -1);
        // Queues the first scroll to the saved position to run after construction, when layout can
        // have given the child its width.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToScalePosition(scalePosition);
            }
        }, 20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Marks are drawn in content coordinates from indicatorStart, so at scroll 0 the first
        // mark sits under the indicator.
        int startX = indicatorStart;
        int startY = 0;
        Rect rect = this.textRect;
        for (int scale = scaleStart; scale <= scaleEnd; scale += step) {
            boolean isMark = scale % scaleModular == 0; // 是否为标记
            int lineLength;
            // With isEdgeLongHeight the first and last values get long lines as well, but only
            // values divisible by scaleModular get a number.
            boolean isLongLine = isEdgeLongHeight ? isMark || scale == scaleStart || scale == scaleEnd : isMark;
            lineLength = isLongLine ? scaleLongHeight : scaleShortHeight;
            int endX = startX;
            int endY = startY + lineLength;
            canvas.drawLine(startX, startY, endX, endY, paint);
            if (isMark && showModularNumber) {
                String modularNumber = "" + scale;
                paint.getTextBounds(modularNumber, 0, modularNumber.length(), rect);
                // The label is centered on the line and drawn with its baseline 5 px plus the text
                // height below the line's end.
                canvas.drawText(modularNumber, endX - rect.width() / 2, endY + 5 + rect.height(), paint);
            }
            startX += scaleWidth;
        }
        // Adding getScrollX keeps the indicator fixed on screen while the marks scroll, and
        // subtracting half its width centers it on indicatorStart.
        startX = getScrollX() + indicatorStart - indicatorWidth / 2;
        // 绘制指示器
        indicator.setBounds(startX, 0, startX + indicatorWidth, indicatorHeight);
        indicator.draw(canvas);
    }

}
