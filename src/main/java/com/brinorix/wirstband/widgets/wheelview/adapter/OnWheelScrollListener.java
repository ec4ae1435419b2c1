/*
 * Callback pair telling a listener when a given wheel starts and stops scrolling.
 */
package com.brinorix.wirstband.widgets.wheelview.adapter;

import com.brinorix.wirstband.widgets.wheelview.WheelView;

public interface OnWheelScrollListener {

    public void onScrollingStarted(WheelView wheel);

    //滚动结束
    public void onScrollingFinished(WheelView wheel);
}
