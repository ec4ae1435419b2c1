/*
 * Label for the UNKNOWN mode that reuses NormalLabel's step, calorie and distance view with a
 * generic sport icon, the unknown mode text and its own color.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

public class UnknowLabel extends NormalLabel {

    public UnknowLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_sport;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_unknown;
    }

    @Override
    public Mode getMode() {
        return Mode.UNKNOWN;
    }

    @Override
    public int getLineColor() {
        return R.color.unknown;
    }
}
