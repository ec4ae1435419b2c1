/*
 * Walking label that reuses NormalLabel's step, calorie and distance view, supplying only the walk
 * icon, mode text, color and the WALK mode.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

public class WalkLabel extends NormalLabel {

    public WalkLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_walk;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_walk;
    }

    @Override
    public Mode getMode() {
        return Mode.WALK;
    }

    @Override
    public int getLineColor() {
        return R.color.walk;
    }
}
