/*
 * Draws a horizontal bar with rounded ends: a background stroke across the full width and a
 * progress stroke from the left whose length follows a value from 0 to 100. Both paints are
 * round-capped strokes whose width is set to the view height in onSizeChanged. Each line is drawn
 * along the vertical center, so it fills the height and its caps form the rounded ends. The
 * setters only change paint colors or the stored value and invalidate.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brinorix.wirstband.R;

/**
 * 自定义圆角进度条
 */
public class RoundedProgressBar extends View {

    private int progress;

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 背景
    private Paint progressPaint; // 进度

    public RoundedProgressBar(Context context) {
        this(context, null);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedProgressBar);
        try {
            // Index 1 sets the progress color, default yellow; index 0 sets the background color,
            // default gray.
            int color = a.getColor(1, Color.YELLOW);
            progressPaint.setColor(color);

            color = a.getColor(0, Color.GRAY);
            bgPaint.setColor(color);
        } finally {
            a.recycle();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values are clamped to 0..100, and an unchanged value skips the redraw; setProgress(150)
     * stores 100, and a second call with 150 does nothing.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        progressPaint.setColor(progressColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        progressPaint.setStrokeWidth(h);
        bgPaint.setStrokeWidth(h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Round caps extend half the stroke width past each endpoint, so both lines are inset by
        // half the height; an odd height such as 7 gives a radius of 4.
        int roundRadius = (getHeight() + 1) / 2;
        canvas.drawLine(roundRadius, roundRadius, getWidth() - roundRadius, roundRadius, bgPaint);
        // Progress is mapped onto the span between the two inset ends: width 200, height 20 and
        // progress 50 give radius 10 and an end x of 50*180/100+10 = 100.
        canvas.drawLine(roundRadius, roundRadius,
                progress * (getWidth() - roundRadius * 2) / 100 + roundRadius, roundRadius, progressPaint);
    }
}
