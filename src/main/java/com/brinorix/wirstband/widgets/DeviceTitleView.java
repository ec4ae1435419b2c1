/*
 * Title bar that inflates device_title_layout into itself and fixes its title text and color to
 * the device settings resources. It keeps references to the two trailing text views. Callers reach
 * the right view through a click-listener setter and showMore.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class DeviceTitleView extends RelativeLayout {
    private TextView mLeftView;
    private TextView mRightView;

    public DeviceTitleView(Context context) {
        this(context, null);
    }

    public DeviceTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.device_title_layout, this, true);

        TextView titleView = (TextView)findViewById(R.id.at_tv_title);
        titleView.setText(R.string.device_settings);
        titleView.setTextColor(getResources().getColor(R.color.device_title));

        mLeftView = (TextView)findViewById(R.id.title_more);
        mRightView = (TextView)findViewById(R.id.title_more_right);
    }

    /**
     * Assigning a listener does not change visibility; showMore is what makes the right view
     * appear.
     */
    public void setRightOnClickListener(View.OnClickListener clickListener) {
        mRightView.setOnClickListener(clickListener);
    }

    /**
     * Clears the right view's drawables, sets its text and makes it visible.
     */
    public void showMore() {
        mRightView.setCompoundDrawables(null, null, null, null);
        mRightView.setText(R.string.device_more);
        mRightView.setVisibility(VISIBLE);
    }


}
