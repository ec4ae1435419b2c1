/*
 * ListView adapter that turns a list of NotifyItem into rows, each with an app name, an icon and
 * an OptionToggleButton. getView reuses rows through a ViewHolder stored in the view tag. It also
 * picks separator lines by row position and rebinds the toggle without firing the old listener. It
 * then reports user toggles to NotificationDefaultSwitchListener. updateData swaps in a new list
 * and redraws.
 */
package com.brinorix.wirstband.device.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.notification.view.INotificationPage.NotifyItem;
import com.brinorix.wirstband.widgets.OptionToggleButton;

import java.util.List;

public class NotificationDefaultAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Held by reference and never copied, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<NotifyItem> mList;
    /**
     * May be null; toggle changes are then ignored.
     */
    private NotificationDefaultSwitchListener mListener;

    public NotificationDefaultAdapter(Context context, List<NotifyItem> list, NotificationDefaultSwitchListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    public void updateData(List<NotifyItem> list){
        mList = list;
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
        // The id is just the position, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.adapter_default_app_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.tvAppName = (TextView) convertView.findViewById(R.id.ai_tv_app_name);
            viewHolder.ivDel = (OptionToggleButton) convertView.findViewById
                    (R.id.ai_iv_del);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.ai_iv_icon);
            viewHolder.lineTopMatch = convertView.findViewById(R.id.view_line_top_match);
            viewHolder.lineBottomMatch = convertView.findViewById(R.id.view_line_bottom_match);
            viewHolder.lineBottomName = convertView.findViewById(R.id.view_line_bottom_name);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset all three lines first, because a recycled row still carries the visibility from
        // the position it showed before.
        viewHolder.lineTopMatch.setVisibility(View.GONE);
        viewHolder.lineBottomMatch.setVisibility(View.GONE);
        viewHolder.lineBottomName.setVisibility(View.GONE);
        // With one row, it gets both full-width lines. With several rows, the first gets the top
        // line and the short line under the name, and the last gets the full bottom line. Middle
        // rows get only the short line. For example, with 3 rows: row 0 shows top and name lines,
        // row 1 the name line, and row 2 the bottom match line.
        if (mList.size() == 1) {
            viewHolder.lineTopMatch.setVisibility(View.VISIBLE);
            viewHolder.lineBottomMatch.setVisibility(View.VISIBLE);
        } else if (mList.size() > 1) {
            if (position == 0) {
                viewHolder.lineTopMatch.setVisibility(View.VISIBLE);
                viewHolder.lineBottomName.setVisibility(View.VISIBLE);
            } else if (position == mList.size() - 1) {
                viewHolder.lineTopMatch.setVisibility(View.GONE);
                viewHolder.lineBottomMatch.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineTopMatch.setVisibility(View.GONE);
                viewHolder.lineBottomName.setVisibility(View.VISIBLE);
            }
        }

        NotifyItem notifyItem = mList.get(position);
        viewHolder.tvAppName.setText(notifyItem.getName());
        viewHolder.ivIcon.setImageDrawable(notifyItem.getIconDrawable());
        // Detach before setChecked so that applying this item's stored state to a recycled toggle
        // does not fire the previous row's listener and report a change the user never made.
        viewHolder.ivDel.setOnCheckedChangeListener(null);
        viewHolder.ivDel.setChecked(notifyItem.isSelect());
        // The adapter does not change notifyItem.isSelect itself; the listener receives the item
        // and the new state and decides.
        viewHolder.ivDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null){
                    mListener.onNotificationCheckedChanged(notifyItem, isChecked);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind them without looking them up again.
     */
    private class ViewHolder {
        private TextView tvAppName;
        private OptionToggleButton ivDel;
        private ImageView ivIcon;
        private View lineTopMatch;
        private View lineBottomMatch;
        private View lineBottomName;
    }


    public interface NotificationDefaultSwitchListener{
        public void onNotificationCheckedChanged(NotifyItem notifyItem, boolean isChecked);
    }

}
