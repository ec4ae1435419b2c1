/*
 * RecyclerView adapter that shows settings rows, choosing a layout from each row's
 * SettingViewType. It hands the row, both listeners and a divider flag to the view holder.
 * setItems replaces the whole list, while updateItem and refreshItem redraw one row found by its
 * SettingId. Set the listeners before rows are bound, because onBindViewHolder passes whatever the
 * listener fields hold at that moment, which may be null.
 */
package com.brinorix.wirstband.device.setting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.setting.ISettingOnCheckedChangeListener;
import com.brinorix.wirstband.device.setting.ISettingOnClickListener;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.bean.SettingItem;
import com.brinorix.wirstband.device.setting.widgets.SettingViewType;
import com.brinorix.wirstband.device.setting.widgets.ViewHolderBase;
import com.brinorix.wirstband.device.setting.widgets.ViewHolderSpace;
import com.brinorix.wirstband.device.setting.widgets.ViewHolderText;
import com.brinorix.wirstband.device.setting.widgets.ViewHolderToggle;

import java.util.ArrayList;
import java.util.List;

public class BaseFeatureAdapter extends RecyclerView.Adapter {
    private String TAG = "BaseFeatureAdapter";

    /**
     * The adapter's own copy of the rows. setItems copies the caller's list in, so later changes
     * to that list do not reach the adapter.
     */
    private List<SettingItem> items = new ArrayList<>();

    private LayoutInflater inflater;

    private Context mContext;

    private ISettingOnClickListener mSettingOnClickListener;

    private ISettingOnCheckedChangeListener mSettingOnCheckedChangeListener;

    public BaseFeatureAdapter(@NonNull Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears before adding so that repeated calls replace the rows rather than append to them,
     * then redraws every row.
     */
    public void setItems(List<SettingItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSettingOnClickListener(ISettingOnClickListener listener) {
        this.mSettingOnClickListener = listener;
    }

    public void setSettingOnCheckedChangeListener(ISettingOnCheckedChangeListener listener) {
        this.mSettingOnCheckedChangeListener = listener;
    }

    /**
     * Searches from the end for the first row with the same id and copies option, valueResId and
     * value into it, then redraws only that row. Title, message and type keep their old values.
     * Nothing happens if no row matches.
     */
    public void updateItem(SettingItem itemInfo) {
        for (int i = items.size() - 1; i >= 0; i--) {
            SettingItem item = items.get(i);
            if (item.getId() == itemInfo.getId()) {
                item.setOption(itemInfo.getOption());
                item.setValueResId(itemInfo.getValueResId());
                item.setValue(itemInfo.getValue());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Finds the last row whose id has the same ordinal and redraws it. The row's data is not
     * changed.
     */
    public void refreshItem(SettingConfig.SettingId id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            SettingItem item = items.get(i);
            if (item.getId().ordinal() == id.ordinal()) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Returns the last row with this id, or null when none matches. For Space, which repeats, this
     * is the final spacer.
     */
    public SettingItem getItemByFeatureId(SettingConfig.SettingId id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            SettingItem item = items.get(i);
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public SettingItem getItem(int position) {
        return items.get(position);
    }

    /**
     * viewType is the ordinal that getItemViewType returns. Any type other than toggle, text or
     * space yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SettingViewType.toggle.ordinal()) {
            return new ViewHolderToggle(inflater.inflate(R.layout.item_setting_toggle, parent, false));
        } else if (viewType == SettingViewType.text.ordinal()) {
            return new ViewHolderText(inflater.inflate(R.layout.item_setting_text, parent, false));
        } else if (viewType == SettingViewType.space.ordinal()) {
            return new ViewHolderSpace(inflater.inflate(R.layout.item_setting_space, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SettingItem itemInfo = items.get(position);
        boolean isShowDivider = true;
        // A row's divider is hidden when the next row is a Space, so each group ends without a
        // line. The last row has no successor and keeps its divider. Example: in [InstantDisplay,
        // Space, HighBright], position 0 gets false and position 2 gets true.
        if (position + 1 < items.size()
                && items.get(position + 1).getId() == SettingConfig.SettingId.Space) {
            isShowDivider =false;
        }

        // Only holders that are ViewHolderBase instances get bind; any other holder is left as
        // inflated.
        if (holder instanceof ViewHolderBase) {
            ((ViewHolderBase) holder).bind(itemInfo, mSettingOnClickListener, mSettingOnCheckedChangeListener,isShowDivider);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
