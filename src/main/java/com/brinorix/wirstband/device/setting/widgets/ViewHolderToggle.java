/*
 * Switch setting row: it shows a title, a message and a divider from the bound item, sets the
 * toggle from the item's option, and forwards user changes to the checked-change listener.
 */
package com.brinorix.wirstband.device.setting.widgets;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.OptionToggleButton;

public class ViewHolderToggle extends ViewHolderBase {
    private RelativeLayout layout;
    private TextView tvTitle;
    private TextView tvMsg;
    private OptionToggleButton otbToggle;
    private View itemDividerBottom;

    public ViewHolderToggle(View itemView) {
        super(itemView);
        layout = (RelativeLayout) itemView;
        tvTitle = layout.findViewById(R.id.tv_title);
        tvMsg = layout.findViewById(R.id.tv_msg);
        otbToggle = layout.findViewById(R.id.option_toggle);
        itemDividerBottom = layout.findViewById(R.id.item_divider_bottom);
    }

    @Override
    protected void onBind() {
        if (itemInfo.getTitleResId() != 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(itemInfo.getTitleResId());
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (itemInfo.getMsgResId() != 0) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(itemInfo.getMsgResId());
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        itemDividerBottom.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
        // The toggle state is set before this bind's listener is attached. The new listener
        // therefore does not report the state set here.
        otbToggle.setCheckedFromCode(itemInfo.getOption().isEnable());
        // The anonymous listener reads itemInfo and onCheckedChangeListener from the holder when
        // it fires. After a recycled holder is rebound, changes report the new item, not the old
        // one.
        otbToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onSettingCheckedChanged(itemInfo, isChecked);
                }
            }
        });
    }
}
