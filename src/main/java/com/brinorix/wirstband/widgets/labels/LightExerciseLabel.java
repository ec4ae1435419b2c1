/*
 * Marks a period as light exercise by supplying the rest icon, the light-exercise mode string,
 * Mode.LIGHT_EXERCISE and the light-exercise line colour; rendering comes from the classes it
 * extends.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

/**
 * 轻度运动
 */

public class LightExerciseLabel extends NormalLabel{
    public LightExerciseLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_rest;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_light_exercise;
    }

    @Override
    public BaseSportLabel.Mode getMode() {
        return Mode.LIGHT_EXERCISE;
    }
    @Override
    public int getLineColor() {
        return R.color.light_exercise;
    }
}
