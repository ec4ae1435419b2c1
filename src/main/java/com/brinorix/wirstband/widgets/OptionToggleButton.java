package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * On/off switch of the option rows. A tap changes it and tells the listener; setCheckedFromCode
 * shows a stored state without telling the listener.
 */
public class OptionToggleButton extends SwitchCompat {
    private OnCheckedChangeListener mListener;

    public OptionToggleButton(Context context) {
        super(context);
    }

    public OptionToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedFromCode(boolean checked) {
        OnCheckedChangeListener listener = mListener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
