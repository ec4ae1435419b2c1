/*
 * Base row holder for the settings list. Binding stores the item, both listeners and the divider
 * flag on the holder, then calls the subclass's onBind, which reads those fields to fill in its
 * views.
 */
package com.brinorix.wirstband.device.setting.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinorix.wirstband.device.setting.ISettingOnCheckedChangeListener;
import com.brinorix.wirstband.device.setting.ISettingOnClickListener;
import com.brinorix.wirstband.device.setting.bean.SettingItem;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    protected SettingItem itemInfo;
    protected ISettingOnClickListener onClickListener;
    protected ISettingOnCheckedChangeListener onCheckedChangeListener;
    protected boolean isShowDivider;

    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    /**
     * Fields must be set before onBind runs, because subclasses read them there. Either listener
     * may be null, and subclasses check for that before calling it.
     */
    public void bind(SettingItem itemInfo,
                     ISettingOnClickListener onClickListener,
                     ISettingOnCheckedChangeListener onCheckedChangeListener,
                     boolean isShowDivider) {
        this.itemInfo = itemInfo;
        this.onClickListener = onClickListener;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.isShowDivider = isShowDivider;
        onBind();
    }

    protected abstract void onBind();
}
