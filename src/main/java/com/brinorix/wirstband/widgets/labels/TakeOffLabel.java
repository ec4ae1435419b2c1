/*
 * Take-off label that reuses NormalLabel's step, calorie and distance view, supplying only the
 * take-off icon, mode text, color and the TAKE_OFF mode.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

public class TakeOffLabel extends NormalLabel {

    public TakeOffLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_detach;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_take_off;
    }

    @Override
    public Mode getMode() {
        return Mode.TAKE_OFF;
    }

    @Override
    public int getLineColor() {
        return R.color.take_off;
    }

}
