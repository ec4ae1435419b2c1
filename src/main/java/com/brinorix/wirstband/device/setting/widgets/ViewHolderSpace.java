/*
 * Spacer row holder with nothing to fill in per item.
 */
package com.brinorix.wirstband.device.setting.widgets;

import android.view.View;
import android.widget.RelativeLayout;

public class ViewHolderSpace extends ViewHolderBase {
    private RelativeLayout layout;

    public ViewHolderSpace(View itemView) {
        super(itemView);
        // The row's root view must be a RelativeLayout, or this cast throws ClassCastException.
        layout = (RelativeLayout) itemView;
    }

    @Override
    protected void onBind() {

    }
}
