/*
 * A text view that shows the numeric parts of its text (digit runs, periods and quotes) at a
 * separate size, in a font from the assets, and optionally in a separate color. setContent stores
 * the raw text and wraps it in an OutstandingNumberString that takes its spans from the generator
 * field. setNumberSize and setNumberColor change the fields the generator reads, then rebuild from
 * the stored text, so they only redraw once setContent has been called.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.brinorix.wirstband.R;

public class OutstandingNumberTextView extends AppCompatTextView {
    private int numberColor;
    private int numberSize;
    private boolean hasNumberColor = false;
    private CharSequence charSequence;
    /**
     * New span objects are made for each match because one span instance can cover only one range
     * in a Spannable. Reading the fields at call time is what lets the setters take effect on a
     * rebuild.
     */
    private OutstandingNumberString.SpanGenerator generator = new OutstandingNumberString.SpanGenerator() {
        @Override
        public Object[] onCreateSpans(int index) {
            Typeface typeface = CustomFonts.get(getContext(), "fonts/diy.otf");
            return hasNumberColor ? new Object[]{new AbsoluteSizeSpan(numberSize, false), new CustomTypefaceSpan(typeface), new ForegroundColorSpan(numberColor)}
                    : new Object[]{new AbsoluteSizeSpan(numberSize, false), new CustomTypefaceSpan(typeface)};
        }
    };

    public OutstandingNumberTextView(Context context) {
        this(context, null);
    }

    public OutstandingNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutstandingNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutstandingNumberTextView, defStyleAttr, 0);
        // Without the attribute at index 1 the numbers fall back to the view's current text size
        // in pixels.
        numberSize = typedArray.getDimensionPixelOffset(1, (int) getTextSize());
        // A number color is applied only when index 0 is present; otherwise the generator adds no
        // color span and numbers keep the view's text color.
        if (typedArray.hasValue(0)) {
            numberColor = typedArray.getColor(0, Color.BLACK);
            hasNumberColor = true;
        }
        typedArray.recycle();
    }

    public void setContent(CharSequence charSequence) {
        this.charSequence = charSequence;
        setText(new OutstandingNumberString(charSequence, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, generator));
    }

    public void setContent(int resid) {
        setContent(getContext().getResources().getText(resid));
    }

    public void setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        if (charSequence != null) {
            setContent(charSequence);
        }
    }

    public void setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        this.hasNumberColor = true;
        if (charSequence != null) {
            setContent(charSequence);
        }
    }
}
