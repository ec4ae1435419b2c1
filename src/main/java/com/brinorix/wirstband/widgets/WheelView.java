package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel of the location step (province and city), the same text wheel as the other steps use:
 * setItems, getSelectedItem and the selection listener.
 */
public class WheelView extends com.brinorix.wirstband.widgets.wheelview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
