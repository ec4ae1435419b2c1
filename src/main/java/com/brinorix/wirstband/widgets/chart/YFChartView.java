/*
 * Holds a list of chart elements and one axis helper shared by all of them. When the view size
 * changes or rebuildChart is called, the helper's destination rect is set to the padded view
 * bounds and the helper is prepared. Then each element gets onTransform, in insertion order.
 * onDraw paints the elements in that same order, so later elements draw on top. Every touch event
 * is passed to every element.
 */
package com.brinorix.wirstband.widgets.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brinorix.wirstband.R;

import java.util.ArrayList;
import java.util.List;

public class YFChartView extends View implements YFChart {

    private List<YFChartElement> elements = new ArrayList<YFChartElement>();

    private AxisHelper axisHelper = new AxisHelper();



    private float   height  = 0;
    private float   width   = 0;

    public YFChartView(Context context) {
        this(context,null);
    }

    public YFChartView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public YFChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        // The helper gets the density before any element is transformed.
        axisHelper.setDensity(context.getResources().getDisplayMetrics().density);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,R.styleable.LabelChartView);
        // Reads the first LabelChartView attribute as a pixel dimension, defaulting to 0; the
        // TypedArray must be recycled after use.
        height = typedArray.getDimension(0,0);
        typedArray.recycle();
    }



    @Override
    public void addElement(YFChartElement element) {
        // A newly added element is not transformed until the next size change or rebuildChart.
        elements.add(element);
    }


    @Override
    public void setRect(RectF rect) {
        // The new source rect takes effect at the next rebuild.
        axisHelper.setSrcRect(rect);
    }



    @Override
    public void clearElements() {
        elements.clear();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildChartInternal(false);
    }


    public void rebuildChart() {
        rebuildChartInternal(true);
        invalidate();
    }

    private void rebuildChartInternal(boolean force) {
        int width = getWidth();
        int height = getHeight();
        if (width >= 0 && height >= 0) {
            // For example, a 400×300 view with 10 px padding on every side gets the dest rect (10,
            // 10, 390, 290).
            axisHelper.setDestRect(new RectF(getPaddingStart(), getPaddingTop(),
                    width - getPaddingEnd(),height - getPaddingBottom()));
            axisHelper.prepare();
            for (YFChartElement element : elements) {
                element.onTransform(axisHelper);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (YFChartElement element : elements) {
            element.onDraw(canvas);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (YFChartElement element : elements) {
            element.onTouchEvent(event,this);
        }
        // Returning true claims the gesture so that the MOVE and UP events that follow reach the
        // elements; the elements' own return values are ignored.
        return true;
    }

    public float getViewHeight(){
        return height;
    }

    public float getViewWidth(){
        return width;
    }

}
