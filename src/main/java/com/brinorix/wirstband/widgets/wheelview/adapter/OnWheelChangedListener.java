/*
 * Callback receiving a wheel with its previous and new item indexes.
 */
package com.brinorix.wirstband.widgets.wheelview.adapter;

import com.brinorix.wirstband.widgets.wheelview.WheelView;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
