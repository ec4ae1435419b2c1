/*
 * Draws text labels at transformed positions. The positions come from the inherited point list,
 * and the strings come from labels, matched by index. onTransform maps the points to the screen,
 * applies the color and alignment, and scales the text size through transformHeight. It must run
 * before onDraw for the positions to exist. The element never handles touches.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class YFLabelElement extends YFPointList implements YFChartElement {
    public enum Align {
        LEFT, CENTER, RIGHT
    }

    /**
     * Labels are only ever appended; label i is drawn at point i.
     */
    protected List<String> labels = new ArrayList<String>();
    private Align align = Align.LEFT;
    /**
     * This defaults to 0, a fully transparent ARGB color, until setColor is called.
     */
    private int color;
    private float textSize;

    protected YFPointList dest = new YFPointList();

    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public void setAlign(Align align) {
        this.align = align;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void addLabelText(String text) {
        labels.add(text);
    }

    /**
     * A call with one string resolves to the single-argument overload; this varargs form handles
     * two or more strings or an array.
     */
    public void addLabelText(String... texts) {
        for (String text : texts) {
            labels.add(text);
        }
    }

    public void addLabelText(Iterable<String> texts) {
        for (String text : texts) {
            labels.add(text);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public void onTransform(AxisHelper helper) {
        dest.clear();
        dest.addPoints(helper.transform(getPoints()));

        paint.setColor(color);
        // Text size is given in source units and scaled with the axis height.
        float fontSize = helper.transformHeight(textSize);
        switch (align) {
            case LEFT: {
                paint.setTextAlign(Paint.Align.LEFT);
            }
            break;
            case CENTER: {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            break;
            case RIGHT: {
                paint.setTextAlign(Paint.Align.RIGHT);
            }
            break;
        }
        paint.setTextSize(fontSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        List<String> texts = labels;
        List<PointF> pfs = dest.getPoints();
        PointF pf = null;
        // There must be at least as many points as labels, or get(i) throws
        // IndexOutOfBoundsException; extra points are ignored.
        for (int i = 0; i < texts.size(); ++i) {
            pf = pfs.get(i);
            canvas.drawText(texts.get(i), pf.x, pf.y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event,YFChartView view) {
        return false;
    }
}
