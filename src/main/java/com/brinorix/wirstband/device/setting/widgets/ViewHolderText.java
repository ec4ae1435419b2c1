/*
 * Text setting row: it shows a title, a message, a value, a divider and a "more" arrow according
 * to the bound item, and reports taps on the whole row.
 */
package com.brinorix.wirstband.device.setting.widgets;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class ViewHolderText extends ViewHolderBase {
    private RelativeLayout layout;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvValue;
    private ImageView ivMore;
    private View itemDividerBottom;

    public ViewHolderText(View itemView) {
        super(itemView);
        layout = (RelativeLayout) itemView;
        tvTitle = layout.findViewById(R.id.tv_title);
        tvMsg = layout.findViewById(R.id.tv_msg);
        tvValue = layout.findViewById(R.id.tv_value);
        ivMore = layout.findViewById(R.id.iv_more);
        itemDividerBottom = layout.findViewById(R.id.item_divider_bottom);
    }

    @Override
    protected void onBind() {
        // A resource id of 0 means the item has no title. The view is then hidden with GONE, so
        // the row collapses rather than keeping a blank line.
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

        // The value resource id wins over the plain string value. For example, valueResId 0 with
        // value "5 km" shows "5 km", while valueResId 0 with an empty or null value hides the
        // field.
        if (itemInfo.getValueResId() != 0) {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(itemInfo.getValueResId());
        } else if (!TextUtils.isEmpty(itemInfo.getValue())) {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(itemInfo.getValue());
        } else {
            tvValue.setVisibility(View.GONE);
        }

        itemDividerBottom.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
        ivMore.setVisibility(itemInfo.isShowMore() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind. The lambda reads the holder's fields when
        // tapped, so it always reports the item bound most recently.
        layout.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onSettingClick(itemInfo);
            }
        });
    }
}
