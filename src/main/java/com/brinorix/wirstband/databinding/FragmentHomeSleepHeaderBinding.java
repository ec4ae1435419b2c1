/*
 * Wraps an inflated fragment_home_sleep_header layout and exposes its views as typed final fields.
 * The static id table assigns slots, mapBindings walks the tree once to fill them, and the
 * constructor casts each slot into a field before scheduling a first pass. Since nothing is bound
 * or observed, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * dirty flag under the instance lock. Callers obtain instances through the static inflate
 * overloads or through bind, which rejects a root whose tag is not this layout's marker.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.SmoothCircularProgressBar;

public class FragmentHomeSleepHeaderBinding extends ViewDataBinding {
    /**
     * No include tags in this layout, so no included binding slots are set up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index; slot 0 stays for the root, which mapBindings finds by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 1 to 22 without gaps; the constructor reads exactly these indexes, so
        // renumbering one here requires the same change in the matching cast.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.pb_sleep, 4);
        sViewsWithIds.put(R.id.layout_sleep_total_time, 5);
        sViewsWithIds.put(R.id.tv_sleep_total_hour, 6);
        sViewsWithIds.put(R.id.tv_sleep_total_minute, 7);
        sViewsWithIds.put(R.id.tv_sync_date, 8);
        sViewsWithIds.put(R.id.layout_top_text, 9);
        sViewsWithIds.put(R.id.layout_top_sport, 10);
        sViewsWithIds.put(R.id.layout_top_sleep, 11);
        sViewsWithIds.put(R.id.layout_top_health, 12);
        sViewsWithIds.put(R.id.layout_middle, 13);
        sViewsWithIds.put(R.id.layout_deep_sleep, 14);
        sViewsWithIds.put(R.id.tv_deep_sleep, 15);
        sViewsWithIds.put(R.id.layout_shallow_sleep, 16);
        sViewsWithIds.put(R.id.tv_shallow_sleep, 17);
        sViewsWithIds.put(R.id.layout_wake_sleep, 18);
        sViewsWithIds.put(R.id.tv_wake_sleep, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
        sViewsWithIds.put(R.id.tv_my_day, 21);
        sViewsWithIds.put(R.id.btn_label_switch, 22);
    }

    // views
    @NonNull
    public final ImageView btnLabelSwitch;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final PercentRelativeLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutDeepSleep;
    @NonNull
    public final PercentRelativeLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutShallowSleep;
    /**
     * Root of the layout, read from slot 0.
     */
    @NonNull
    public final PercentRelativeLayout layoutSleep;
    @NonNull
    public final LinearLayout layoutSleepTotalTime;
    @NonNull
    public final PercentRelativeLayout layoutTop;
    @NonNull
    public final LinearLayout layoutTopHealth;
    @NonNull
    public final LinearLayout layoutTopSleep;
    @NonNull
    public final LinearLayout layoutTopSport;
    @NonNull
    public final LinearLayout layoutTopText;
    @NonNull
    public final LinearLayout layoutWakeSleep;
    @NonNull
    public final SmoothCircularProgressBar pbSleep;
    @NonNull
    public final TextView tvDeepSleep;
    @NonNull
    public final TextView tvMyDay;
    @NonNull
    public final TextView tvShallowSleep;
    @NonNull
    public final TextView tvSleepTotalHour;
    @NonNull
    public final TextView tvSleepTotalMinute;
    @NonNull
    public final TextView tvSyncDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWakeSleep;

    // fields

    private long mDirtyFlags = -1;

    /**
     * Fills every view field from one pass over the view tree and then flags the binding for its
     * first execution.
     */
    public FragmentHomeSleepHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 23 covers the root at 0 plus the highest slot, 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        btnLabelSwitch = (ImageView) bindings[22];
        btnShare = (ImageButton) bindings[3];
        layoutBottom = (PercentRelativeLayout) bindings[20];
        layoutDeepSleep = (LinearLayout) bindings[14];
        layoutMiddle = (PercentRelativeLayout) bindings[13];
        layoutShallowSleep = (LinearLayout) bindings[16];
        layoutSleep = (PercentRelativeLayout) bindings[0];
        // Drops the layout marker tag from the root after it has been matched.
        this.layoutSleep.setTag(null);
        layoutSleepTotalTime = (LinearLayout) bindings[5];
        layoutTop = (PercentRelativeLayout) bindings[1];
        layoutTopHealth = (LinearLayout) bindings[12];
        layoutTopSleep = (LinearLayout) bindings[11];
        layoutTopSport = (LinearLayout) bindings[10];
        layoutTopText = (LinearLayout) bindings[9];
        layoutWakeSleep = (LinearLayout) bindings[18];
        pbSleep = (SmoothCircularProgressBar) bindings[4];
        tvDeepSleep = (TextView) bindings[15];
        tvMyDay = (TextView) bindings[21];
        tvShallowSleep = (TextView) bindings[17];
        tvSleepTotalHour = (TextView) bindings[6];
        tvSleepTotalMinute = (TextView) bindings[7];
        tvSyncDate = (TextView) bindings[8];
        tvTitle = (TextView) bindings[2];
        tvWakeSleep = (TextView) bindings[19];
        // Attaches this binding to the root so DataBindingUtil.getBinding can retrieve it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock executeBindings takes, so a reset cannot race with this set.
        synchronized(this) {
                // The single bit 1 stands for everything, since the layout has no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flag starts at -1, and after each invalidateAll,
        // until a pass sets it back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value; no variables exist to assign.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeSleepHeaderBinding)DataBindingUtil.<FragmentHomeSleepHeaderBinding>inflate(inflater, R.layout.fragment_home_sleep_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_sleep_header, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeSleepHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_sleep_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSleepHeaderBinding(bindingComponent, view);
    }
}
