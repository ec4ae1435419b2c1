package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab host of BottomTabLayout (view_bottom_tab): each tab shows its fragment in the container
 * given to setup.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
