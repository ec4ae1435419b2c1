/*
 * Holds one heart-rate reading with its time and timezone fields and renders it as a small view.
 * renderAsView inflates view_label_goal_heart anew on each call, writes the rate with its unit and
 * the formatted time, and picks a picture according to the rate's range.
 */
package com.brinorix.wirstband.widgets.labels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.OutstandingNumberTextView;

public class GoalHeartRateLabel implements IRender{
    private long time;            // 心率监测时间
    private int heartRate;        // 心率值
    private long timestampInSecond;// 记录时间戳
    private int timezoneIn15Minutes;//格林威时区
    private int timezoneLast = 0; //前一天时区差，默认设置为0
    private int timezoneNext = 0; //后一天时区差，默认设置为0
    private Context mContext;

    public GoalHeartRateLabel(Context context){
        mContext = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public long getTimestampInSecond() {
        return timestampInSecond;
    }

    public void setTimestampInSecond(long timestampInSecond) {
        this.timestampInSecond = timestampInSecond;
    }

    public int getTimezoneIn15Minutes() {
        return timezoneIn15Minutes;
    }

    public void setTimezoneIn15Minutes(int timezoneIn15Minutes) {
        this.timezoneIn15Minutes = timezoneIn15Minutes;
    }

    public int getTimezoneLast() {
        return timezoneLast;
    }

    public void setTimezoneLast(int timezoneLast) {
        this.timezoneLast = timezoneLast;
    }

    public int getTimezoneNext() {
        return timezoneNext;
    }

    public void setTimezoneNext(int timezoneNext) {
        this.timezoneNext = timezoneNext;
    }

    @Override
    public View renderAsView() {
        View view = View.inflate(mContext, R.layout.view_label_goal_heart, null);
        TextView tvHeartTime = (TextView)view.findViewById(R.id.heart_time);
        OutstandingNumberTextView otvHeartNum = (OutstandingNumberTextView)view.findViewById(R.id.heart_num);
        ImageView ivPic = (ImageView)view.findViewById(R.id.heart_pic);
        // Number, one space, then the unit string: a rate of 72 gives "72 " followed by the unit
        // text.
        otvHeartNum.setContent(getHeartRate() + " " + mContext.getResources().getString(R.string.heart_rate_unit));
        // The displayed time comes from the time field; timestampInSecond and the timezone fields
        // take no part in rendering.
        tvHeartTime.setText(TimeUtil.formatTimeHHMM(mContext, getTime()));
        // Below 60 shows the slow picture and above 100 the high one, so 59 gives slow and 101
        // gives high; 60 through 100 inclusive, for example 100, hides the picture.
        if (getHeartRate() < 60){
            ivPic.setBackground(mContext.getResources().getDrawable(R.mipmap.heart_rate_slow));
        } else if (getHeartRate() > 100){
            ivPic.setBackground(mContext.getResources().getDrawable(R.mipmap.heart_rate_high));
        }else{
            // INVISIBLE rather than GONE keeps the picture's space, so the layout does not shift
            // between ranges.
            ivPic.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
