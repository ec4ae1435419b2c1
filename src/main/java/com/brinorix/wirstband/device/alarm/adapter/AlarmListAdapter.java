/*
 * Supplies a list of alarms to a list widget, one row per alarm, showing its time as HH:MM, its
 * repeat days and an on/off switch. Rows are recycled through a ViewHolder kept in the row's tag,
 * so getView rebinds every field on each call, not only when a row is inflated. Flipping a row's
 * switch reports the row position and the new state to the listener given at construction; the
 * adapter itself never changes the Alarm. updateData swaps in a new list and refreshes the rows.
 */
package com.brinorix.wirstband.device.alarm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.widgets.CustomFonts;
import com.brinorix.wirstband.widgets.OptionToggleButton;

import java.util.Collection;
import java.util.List;

public class AlarmListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Alarm> mList;
    private OnAlarmItemListener mOnAlarmItemListener;

    /**
     * Loaded once in the constructor and applied to the time text of each newly inflated row.
     */
    private Typeface typeface;

    public AlarmListAdapter(Context context, List<Alarm> dataList, OnAlarmItemListener onAlarmItemListener) {
        this.mContext = context;
        this.mList = dataList;
        this.mOnAlarmItemListener = onAlarmItemListener;

        typeface = CustomFonts.get(context, "fonts/diy.otf");
    }

    /**
     * Keeps the given list itself rather than a copy. A null list fails in getCount, which calls
     * size() on it.
     */
    public void updateData(List<Alarm> dataList) {
        this.mList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an alarm across updateData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alarm, null);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_week);
            holder.btnSwitch = (OptionToggleButton) convertView.findViewById(R.id.btn_alarm);

            // Set only on creation, because a recycled row keeps the typeface it already has.
            holder.tvTime.setTypeface(typeface);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Alarm alarm = mList.get(position);
        // %02d pads to two digits: hour 7 and minute 5 give "07:05".
        holder.tvTime.setText(String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()));

        // Detach the previous row's listener so setting the state below does not report a toggle.
        holder.btnSwitch.setOnCheckedChangeListener(null);

        // Both branches set the checked state and both text colors, because a recycled row still
        // shows the previous alarm's state.
        if (alarm.isOpen()) {
            holder.btnSwitch.setChecked(true);
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.yf_text_color_black));
            holder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.yf_text_color_black));
        } else {
            holder.btnSwitch.setChecked(false);
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.yf_text_color_gray));
            holder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.yf_text_color_gray));
        }

        // Stays empty when getWeeks returns null, which blanks the text left over from a recycled
        // row.
        String weeksStr = "";
        Collection<Week> weeks = alarm.getWeeks();
        if (weeks != null) {
            // No days shows the no-repeat text and all 7 show the everyday text. Otherwise each
            // day's name is followed by a tab in the collection's order, so Mon and Wed give the
            // Monday name, a tab, the Wednesday name and a trailing tab.
            if (weeks.size() == 0) {
                weeksStr = mContext.getString(R.string.yf_alarm_norepeat);
            } else if (weeks.size() == 7) {
                weeksStr = mContext.getString(R.string.yf_alarm_everyday);
            } else {
                for (Week week : weeks) {
                    weeksStr = weeksStr + getWeekStr(week) + "\t";
                }
            }
        }

        holder.tvWeek.setText(weeksStr);

        // position is final and captured, so the listener reports the position this row was last
        // bound to.
        holder.btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (mOnAlarmItemListener != null) {
                    mOnAlarmItemListener.OnSwitchItem(position, isOn);
                }
            }
        });

        return convertView;
    }

    /**
     * Maps each listed Week constant to its string resource; a constant not listed yields an empty
     * string.
     */
    private String getWeekStr(Week week) {
        String weekStr = "";
        switch (week) {
            case Mon:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_monday);
                break;
            case Tues:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_tuesday);
                break;
            case Wed:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_wednesday);
                break;
            case Thur:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_thursday);
                break;
            case Fri:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_friday);
                break;
            case Sat:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_saturday);
                break;
            case Sun:
                weekStr = mContext.getResources().getString(R.string.yf_alarm_sunday);
                break;
        }
        return weekStr;
    }

    /**
     * Holds the row's views, looked up once and cached in the row's tag.
     */
    private class ViewHolder {
        private TextView tvTime;
        private TextView tvWeek;
        private OptionToggleButton btnSwitch;
    }

    /**
     * isSwitch is the switch's new checked state after the user flips it.
     */
    public interface OnAlarmItemListener {
        void OnSwitchItem(int position, boolean isSwitch);
    }
}
