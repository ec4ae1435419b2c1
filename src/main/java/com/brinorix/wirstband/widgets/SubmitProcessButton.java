package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that shows the progress of a submit: 0 is the plain button, 1 to 99 fill its width in
 * proportion behind the text, 100 fills it all. Values are kept between 0 and 100.
 */
public class SubmitProcessButton extends AppCompatButton {
    private int mProgress;
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SubmitProcessButton(Context context) {
        this(context, null);
    }

    public SubmitProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressPaint.setColor(Color.argb(0x60, 0x00, 0x99, 0xcc));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
