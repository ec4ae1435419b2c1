/*
 * Running-training label that keeps RunLabel's layout and pace display but reports RUN_TRAIN, so a
 * click opens the native detail route with the map, minutes and heart-rate URLs.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

public class RunTarinLabel extends RunLabel {

    public RunTarinLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_run;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_run_train;
    }

    @Override
    public Mode getMode() {
        return Mode.RUN_TRAIN;
    }

    @Override
    public int getLineColor() {
        return R.color.run_train;
    }
}
