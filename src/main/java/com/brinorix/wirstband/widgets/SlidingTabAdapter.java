package com.brinorix.wirstband.widgets;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Tab adapter that also supplies divider and indicator colors for each selected position.
 */
public abstract class SlidingTabAdapter extends BaseAdapter {

    /**
     * 选择变化的同步事件.
     *
     * @param position 变化项的下标，从0开始
     * @param view     变化的view
     * @param selected 为 true 是选中项的变化，
     *                 为 false是非选中项的变化
     */
    public abstract void onSelected(int position, View view, boolean selected);

    /**
     * Divider color to use while the given position is selected.
     */
    public abstract int getDividerColor(int selectedPosition);

    /**
     * 获取指示器的颜色
     */
    public abstract int getIndicatorColor(int selectedPositon);
}
