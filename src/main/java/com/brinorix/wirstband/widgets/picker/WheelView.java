package com.brinorix.wirstband.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Wheel of the picker dialogs, addressed by item index: setData shows the list from its first
 * item, setCurrentItem moves to an index and getCurrentItem reads the index at the centre.
 */
public class WheelView extends com.brinorix.wirstband.widgets.wheelview.WheelView {
    private List<String> mData;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        mData = data;
        setItems(data, 0);
    }

    public void setCurrentItem(int index) {
        setItems(mData, index);
    }

    public int getCurrentItem() {
        return getSelectedPosition();
    }
}
