/*
 * Marks a period as ordinary exercise by supplying the sport icon, the exercise mode string,
 * Mode.EXERCISE and the exercise line colour; rendering comes from the classes it extends.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;

import com.brinorix.wirstband.R;

/**
 * 普通锻炼
 */

public class ExerciseLabel extends NormalLabel {
    public ExerciseLabel(Context context) {
        super(context);
    }

    @Override
    public int getIcon() {
        return R.mipmap.yf_label_icon_sport;
    }

    @Override
    public int getModeStr() {
        return R.string.mode_exercise;
    }

    @Override
    public BaseSportLabel.Mode getMode() {
        return Mode.EXERCISE;
    }

    @Override
    public int getLineColor() {
        return R.color.exercise;
    }
}
