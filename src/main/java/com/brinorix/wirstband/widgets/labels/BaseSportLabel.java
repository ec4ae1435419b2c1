/*
 * Base for labels that describe one timed activity period: it stores start time, end time and
 * duration, and renderAsView turns them into a view. The subclass builds the view in onCreateView;
 * the shared fields are then filled using the subclass's icon and mode string resources, and
 * clicks are routed to onLabelClick. The view returned by onCreateView must contain tv_time,
 * tv_duration and type_icon, or the lookups return null and the setters throw.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

/**
 * base label
 */

public abstract class BaseSportLabel implements IRender {

    public enum Mode{
        UNKNOWN,
        TAKE_OFF,
        SLEEP,
        WALK,
        RUN,
        LIGHT_EXERCISE,
        EXERCISE,
        FAST_WALK,
        RUN_TRAIN,
        RIDE_TRAIN,
        SWIM,
    }

    private long startTime;
    private long endTime;
    private int duration;
    protected Context mContext = null;

    public BaseSportLabel(Context context) {
        mContext = context;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public View renderAsView() {
        View view = onCreateView();
        initBaseLabel(view);
        // Installed on every rendered view; it does nothing unless a subclass overrides
        // onLabelClick.
        view.setOnClickListener(v -> onLabelClick());
        return view;
    }

    private void initBaseLabel(View view){
        OutstandingNumberTextView tvTime = (OutstandingNumberTextView)view.findViewById(R.id.tv_time);
        OutstandingNumberTextView tvDuration = (OutstandingNumberTextView)view.findViewById(R.id.tv_duration);
        ImageView ivIcon = (ImageView)view.findViewById(R.id.type_icon);

        ivIcon.setImageResource(getIcon());
        // Both times are formatted separately and joined by a single hyphen with no spaces.
        tvTime.setContent(TimeUtil.formatTimeHHMM(mContext, getStartTime()) + "-" + TimeUtil.formatTimeHHMM(mContext, getEndTime()));
        // The mode text is placed directly before the formatted duration, with no separator.
        tvDuration.setContent(mContext.getString(getModeStr()) + TimeUtil.formatSeconds(mContext, getDuration()));
    }

    protected abstract View onCreateView();

    public abstract BaseSportLabel.Mode getMode();
    public abstract int getIcon();
    public abstract int getModeStr();
    public abstract int getLineColor();

    public void onLabelClick(){

    }
}
