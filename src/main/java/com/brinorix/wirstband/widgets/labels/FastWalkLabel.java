/*
 * Marks a period as fast walking by supplying the step icon, the fast-walk mode string,
 * Mode.FAST_WALK and the fast-walk line colour; rendering comes from the classes it extends.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

/**
 * 快走label
 */

public class FastWalkLabel extends NormalLabel{
    public FastWalkLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_step;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_fast_walk;
    }

    @Override
    public BaseSportLabel.Mode getMode() {
        return Mode.FAST_WALK;
    }

    @Override
    public int getLineColor() {
        return R.color.fast_walk;
    }
}
