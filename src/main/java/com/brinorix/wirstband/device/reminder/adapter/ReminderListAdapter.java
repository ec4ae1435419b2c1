/*
 * Binds reminder entities to rows of the reminder list. It splits each reminder's timestamp into
 * separate date and time labels and reports row and delete-button taps to a listener by row
 * position.
 */
package com.brinorix.wirstband.device.reminder.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.widgets.CustomFonts;
import com.brinorix.wirstband.widgets.swipemenu.CommonAdapter;
import com.brinorix.wirstband.widgets.swipemenu.ViewHolder;

import java.util.List;

public class ReminderListAdapter extends CommonAdapter<ReminderEntity> {
    private Typeface typeface;
    private OnListClickListener mOnListClickListener;

    public ReminderListAdapter(Context context, List<ReminderEntity> mDatas, OnListClickListener onAdapterClickListener) {
        super(context, mDatas, R.layout.item_reminder);
        this.mOnListClickListener = onAdapterClickListener;
        // The font is loaded once per adapter and reused for every row's time label.
        typeface = CustomFonts.get(context, "fonts/diy.otf");
    }

    @Override
    public void convert(ViewHolder holder, final ReminderEntity reminderEntity, final int position) {

        String date = "";
        String time = "";
        // The pattern joins date and time with a comma, so one format call yields both parts and
        // splitting on the comma separates them.
        String dateFormat = TimeUtil.getDateToString(reminderEntity.getTimeStamp(), "yyyy-MM-dd,HH:mm");

        if (!TextUtils.isEmpty(dateFormat)) {
            String[] str = dateFormat.split(",");
            // If formatting gives an empty string or no comma, both labels stay empty rather than
            // showing a partial value.
            if (str.length >= 2) {
                date = str[0];
                time = str[1];
            }
        }

        holder.setTypeface(R.id.tv_time,typeface);
        holder.setText(R.id.tv_time, time);
        holder.setText(R.id.tv_date, date);
        holder.setText(R.id.tv_msg, reminderEntity.getMsg());

        // The lambdas capture the position passed to this bind. Callers get an index, not the
        // entity, and must look it up in their own list. A null listener makes taps do nothing.
        holder.setOnClickListener(R.id.layout_content, view -> {
            if (mOnListClickListener != null) {
                mOnListClickListener.OnItemClick(position);
            }
        });
        holder.setOnClickListener(R.id.btnDelete, view -> {
            if (mOnListClickListener != null) {
                mOnListClickListener.OnDeleteClick(position);
            }
        });

    }


    /**
     * Callbacks for a tap on a row's content area and for a tap on its delete button.
     */
    public interface OnListClickListener {
        void OnItemClick(int position);

        void OnDeleteClick(int position);
    }
}
