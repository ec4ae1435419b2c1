/*
 * Draws one row of short weekday names across the view's width, each centred in an equal column,
 * starting from mWeekStart. The constructor reads the text colour and size from styled attributes
 * and builds the single Paint every label uses. onMeasure derives the height from that paint's
 * font metrics, and onSizeChanged stores the width that onDraw divides into columns.
 */
package com.brinorix.wirstband.widgets.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.brinorix.wirstband.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class WeekLableView extends View {
    protected int mDayTextColor;
    protected int mWidth;
    protected Paint mMonthDayLabelPaint;
    /**
     * Static, so all instances share one text size, and each new view overwrites it with the value
     * from its own attributes.
     */
    protected static int MONTH_DAY_LABEL_TEXT_SIZE;
    protected int mWeekStart = Calendar.SUNDAY;
    protected int mNumDays = 7;
    protected int mPadding = 10;
    private int margin = 20;
    private int textHeight = 0;
    private DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols();
    private TypedArray typedArray;
    private final Calendar mDayLabelCalendar;

    public WeekLableView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = context.getResources();
        setContentDescription("week");
        mDayLabelCalendar = Calendar.getInstance();
        typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DayPickerView);
        // Attributes are read by raw index into the DayPickerView styleable, with the resource
        // colour and dimension as fallbacks.
        mDayTextColor = typedArray.getColor(4, resources.getColor(R.color.normal_day));
        MONTH_DAY_LABEL_TEXT_SIZE = typedArray.getDimensionPixelSize(19, resources.getDimensionPixelSize(R.dimen.text_size_day_name));
        // The array is recycled once both values are read, so the typedArray field must not be
        // read after this point.
        typedArray.recycle();
        mMonthDayLabelPaint = new Paint();
        mMonthDayLabelPaint.setAntiAlias(true);
        mMonthDayLabelPaint.setTextSize(MONTH_DAY_LABEL_TEXT_SIZE);
        mMonthDayLabelPaint.setColor(mDayTextColor);
        mMonthDayLabelPaint.setStyle(Paint.Style.FILL);
        // Centre alignment makes the x passed to drawText the middle of the label, which the
        // column arithmetic in onDraw relies on.
        mMonthDayLabelPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(context.getResources().getColor(R.color.week_bg));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // The width is the spec size whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Text height is measured on every pass. An exact height is honoured; otherwise the
        // height is the text height plus margin.
        Paint.FontMetrics fontMetrics = mMonthDayLabelPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full text height, rounded up to whole
        // pixels.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        int height = textHeight + margin;
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Baseline y. For example, margin 20 and textHeight 30 give 35.
        int v = margin + textHeight / 2;
        int k = mWidth - mPadding * 2;
        // Each column is 2 * perDayWidth wide, and the label at position index sits at the odd
        // multiple 2 * index + 1, which is the column centre. With mWidth 720 and mPadding 10, k
        // is 700 and perDayWidth is 50, so x runs 60, 160, … 660.
        int perDayWidth = (k / mNumDays) / 2;
        for (int index = 0; index < mNumDays; index++) {
            // With mWeekStart SUNDAY (1) and seven days, j runs 1 to 6 and then 0 for the last
            // column.
            int j = (mWeekStart + index) % mNumDays;
            int dayWidth = index * 2 + 1;
            int x = perDayWidth * dayWidth + mPadding;
            mDayLabelCalendar.set(Calendar.DAY_OF_WEEK, j);
            // The array is indexed by the DAY_OF_WEEK read back from the calendar rather than by j
            // itself. The label is upper-cased in the default locale, and every 周 character is
            // removed.
            canvas.drawText(mDateFormatSymbols.getShortWeekdays()[mDayLabelCalendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault()).replace("周", ""), x, v, mMonthDayLabelPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw positions its columns from this stored width, so the layout follows the most
        // recently reported size.
        mWidth = w;
    }
}
