/*
 * A view that keeps a progress value from 0 to 100 and hands all painting to a
 * CircularProgressDrawable it owns. The XML constructor reads the bar width, progress, three
 * colour arrays, start and circular angles and the dot flag from styled attributes, then pushes
 * them into the drawable. Progress is stored in the drawable as a sweep angle proportional to its
 * circular angle. The drawable's bounds follow the view's size.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brinorix.wirstband.R;

public class SmoothCircularProgressBar extends View {
	private CircularProgressDrawable drawable;
	private int progress;

	public SmoothCircularProgressBar(Context context) {
		super(context);
		createDrawable();
	}

	public SmoothCircularProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmoothCircularProgressBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		createDrawable();

		Resources res = context.getResources();
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SmoothCircularProgressBar, defStyle, 0);
        
        // The default of 2 is a raw pixel value, used when the attribute is absent.
        float barWidth = a.getDimension(R.styleable.SmoothCircularProgressBar_scpb_bar_width, 2);
        drawable.setBarWidth(barWidth);
        // This is applied before the circular angle is read, so it is applied again further down
        // if that angle is set.
        int progress = a.getInt(R.styleable.SmoothCircularProgressBar_scpb_progress, 0);
        setProgressOnly(progress);
        int colorsId = a.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_colors, 0);
        // A resource id of 0 means the attribute was not given, so the drawable keeps its own
        // colours.
        if(colorsId != 0){
        	int[] colors = res.getIntArray(colorsId);
        	drawable.setColors(colors);
        }
        colorsId = a.getResourceId(
				R.styleable.SmoothCircularProgressBar_scpb_finish_colors, 0);
		if (colorsId != 0) {
			int[] colors = res.getIntArray(colorsId);
			drawable.setFinishColors(colors);
		}
        colorsId = a.getResourceId(R.styleable.SmoothCircularProgressBar_scpb_bg_colors, 0);
        if(colorsId != 0){
        	int[] colors = res.getIntArray(colorsId);
        	drawable.setBgColors(colors);
        }
        if(a.hasValue(R.styleable.SmoothCircularProgressBar_scpb_start_angle)){
        	drawable.setStartAngle(a.getFloat(R.styleable.SmoothCircularProgressBar_scpb_start_angle, drawable.getStartAngle()));
        }
        if(a.hasValue(R.styleable.SmoothCircularProgressBar_scpb_circular_angle)){
        	drawable.setCircularAngle(a.getFloat(R.styleable.SmoothCircularProgressBar_scpb_circular_angle, drawable.getCircularAngle()));
        	// The sweep depends on the circular angle, so the progress read earlier is reapplied;
        	// for example, progress 75 with a circular angle of 240 gives a sweep of 180.
        	setProgressOnly(progress);
        }
        if(a.hasValue(R.styleable.SmoothCircularProgressBar_scpb_showDot)){
            drawable.setShowDot(a.getBoolean(R.styleable.SmoothCircularProgressBar_scpb_showDot, false));
        }
        // Returns the TypedArray to the framework, so no attribute may be read after this point.
        a.recycle();
	}
	
	private void createDrawable(){
		drawable = new CircularProgressDrawable();
	}
	
	/**
	 * sets the current progress
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		setProgressOnly(progress);
        // setProgressOnly skips this repaint, which suits the constructor, where the view has not
        // been drawn yet.
        invalidate();
	}
	
	/**
	 * set progress without invalidating the view
	 * 
	 * @param progress
	 */
	public void setProgressOnly(int progress){
		// Clamps to 0..100, so -5 becomes 0 and 130 becomes 100, and at 100 the sweep equals the
		// whole circular angle.
		if (progress < 0) {
            progress = 0;
        }
        if (progress >= 100) {
            progress = 100;
        }
		this.progress = progress;
		drawable.setSweepAngle(progress * drawable.getCircularAngle() / 100);
	}
	
	/**
	 * 
	 * @param startAngle
	 *            进度开始的角度位置，正东方向指0度，正西方向指180度
	 */
	public void setStartAngle(float startAngle) {
		drawable.setStartAngle(startAngle);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Hands the full view area, from (0,0) to (w,h), straight to the drawable so the arc is
        // laid out for the new size.
        drawable.onBoundsChange(new Rect(0, 0, w, h));
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// All visible content comes from the drawable, and the view itself paints nothing beyond
		// the base class.
		drawable.draw(canvas);
	}
}
