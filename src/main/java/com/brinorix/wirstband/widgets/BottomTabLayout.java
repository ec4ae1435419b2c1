/*
 * Vertical container that inflates a layout holding a FragmentTabHost and a divider view, then
 * styles the divider from the BottomTabLayout XML attributes. setup must be called with a
 * FragmentManager before the host is used. It binds the host to the realtabcontent container and
 * clears the tab widget's divider drawable.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brinorix.wirstband.R;

/**
 * 底部Tab布局，包含分割线和Tab容器
 */
public class BottomTabLayout extends LinearLayout {
    private View vDivider;
    private FragmentTabHost tabHost;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        vDivider = findViewById(R.id.libyf_divider);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTabLayout);
        try {
            // Attribute index 1 is read as the divider height. Only a positive value makes the
            // divider visible and overrides its layout height, so a missing attribute leaves the
            // inflated visibility and height as they were.
            int height = a.getDimensionPixelOffset(1, 0);
            if (height > 0) {
                vDivider.setVisibility(VISIBLE);
                vDivider.getLayoutParams().height = height;
            }
            // Index 0 is applied as the divider background even when the attribute is absent, in
            // which case the background is set to null.
            vDivider.setBackgroundDrawable(a.getDrawable(0));
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    public View getDivider() {
        return vDivider;
    }

    public void setup(FragmentManager manager) {
        tabHost.setup(getContext(), manager, R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
    }

    public FragmentTabHost getTabHost() {
        return tabHost;
    }
}
