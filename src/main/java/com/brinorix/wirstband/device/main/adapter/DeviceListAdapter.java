/*
 * Adapter for a list of scanned devices. Each row shows the type's display name (or the id when
 * that name is empty), the id and the type icon, plus a bind button that hands the row's Device to
 * OnClickBindListener. The adapter keeps its own copy of the list, replaced through updateData,
 * and one connecting device, set through updateConnectingDevice, whose row is drawn in red. Both
 * setters call notifyDataSetChanged so the visible rows redraw.
 */
package com.brinorix.wirstband.device.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.module.beans.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * Has its own ArrayList, so changes to the caller's list do not reach the rows until
     * updateData copies it again.
     */
    private List<Device> mList = new ArrayList<Device>();
    private Context mContext;
    private OnClickBindListener mOnClickBindListener;
    /**
     * Matched by id rather than by object identity, so a different Device object for the same band
     * still highlights. Null means no row is highlighted.
     */
    private Device mConnectingDevice;

    public DeviceListAdapter(Context context, List<Device> list, OnClickBindListener listener) {
        super();
        this.mContext = context;
        mList.clear();
        mList.addAll(list);
        this.mOnClickBindListener = listener;
    }

    public void updateData(List<Device> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateConnectingDevice(Device device) {
        mConnectingDevice = device;
        notifyDataSetChanged();
    }

    /**
     * Stored in the row view's tag so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        private TextView tvName;
        private Button btnBind;
        private ImageView ivIcon;
        private TextView tvId;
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
        // The position doubles as the id, so a given id can point to a different device after
        // updateData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.device_scan_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvId = (TextView) convertView.findViewById(R.id.tv_id);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.btnBind = (Button) convertView.findViewById(R.id.btn_bind);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Device device = mList.get(position);
        String showName = device.getDeviceType().getShowName();
        if (TextUtils.isEmpty(showName)) {
            showName = device.getId();
        }
        boolean isConnecting = false;
        // A connecting device with an empty id matches nothing, so rows without an id are never
        // highlighted by it.
        if (mConnectingDevice != null
                && !TextUtils.isEmpty(mConnectingDevice.getId())
                && mConnectingDevice.getId().equals(device.getId())) {
            isConnecting = true;
        }
        // For the connecting row, both name and id are red. Otherwise the name is black and the id
        // dark gray.
        int idColor = (isConnecting
                ? mContext.getResources().getColor(R.color.yf_text_color_red)
                : mContext.getResources().getColor(R.color.yf_text_color_dark_gray));
        int nameColor = (isConnecting
                ? mContext.getResources().getColor(R.color.yf_text_color_red)
                : mContext.getResources().getColor(R.color.yf_text_color_black));
        holder.tvName.setTextColor(nameColor);

        holder.tvName.setText(showName);
        holder.tvId.setTextColor(idColor);
        holder.tvId.setText("ID:" + device.getId());
        holder.ivIcon.setImageResource(device.getDeviceType().getIconID());
        // Set on every bind, not only at inflation, so a recycled row reports the device it now
        // shows rather than the one it was first built for.
        holder.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickBindListener) {
                    mOnClickBindListener.OnClickBind(device);
                }

            }
        });

        return convertView;
    }

    public interface OnClickBindListener {
        public void OnClickBind(Device device);
    }
}
