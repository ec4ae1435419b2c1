/*
 * Wraps an inflated fragment_home_health layout so callers reach its views through typed final
 * fields instead of repeated lookups. A static table gives each view id a slot number, mapBindings
 * fills an array by those slots, and the constructor casts each slot into its field. There are no
 * bound variables or observed fields, so the only state is a dirty flag that invalidateAll sets
 * and executeBindings clears. Instances come from the static inflate and bind methods, and bind
 * first checks the root view's layout tag before constructing.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.SmoothCircularProgressBar;

public class FragmentHomeHealthBinding extends ViewDataBinding {
    /**
     * Null because this layout has no include tags, so mapBindings reserves no slots for included
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the bindings array; index 0 is not listed because
     * the root is located by its layout tag instead of an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 25 must stay unique and match the casts in the constructor; a view placed in
        // a slot read as another type fails there with a ClassCastException.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.pb_health, 4);
        sViewsWithIds.put(R.id.layout_heartrate, 5);
        sViewsWithIds.put(R.id.tv_heartrate, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.tv_sync_date, 8);
        sViewsWithIds.put(R.id.layout_top_text, 9);
        sViewsWithIds.put(R.id.layout_top_sport, 10);
        sViewsWithIds.put(R.id.layout_top_sleep, 11);
        sViewsWithIds.put(R.id.layout_top_health, 12);
        sViewsWithIds.put(R.id.layout_middle, 13);
        sViewsWithIds.put(R.id.iv_icon_heartrate, 14);
        sViewsWithIds.put(R.id.tv_text_heartrate, 15);
        sViewsWithIds.put(R.id.btn_heartrate_measure, 16);
        sViewsWithIds.put(R.id.tv_heartrate_lately, 17);
        sViewsWithIds.put(R.id.tv_heartrate_min, 18);
        sViewsWithIds.put(R.id.tv_heartrate_max, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
        sViewsWithIds.put(R.id.iv_icon_pressure, 21);
        sViewsWithIds.put(R.id.tv_text_pressure, 22);
        sViewsWithIds.put(R.id.btn_blood_pressure_measure, 23);
        sViewsWithIds.put(R.id.tv_pressure_diastolic, 24);
        sViewsWithIds.put(R.id.tv_pressure_systolic, 25);
    }

    // views
    @NonNull
    public final Button btnBloodPressureMeasure;
    @NonNull
    public final Button btnHeartrateMeasure;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final ImageView ivIconHeartrate;
    @NonNull
    public final ImageView ivIconPressure;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Root of the layout, always slot 0 of the bindings array.
     */
    @NonNull
    public final PercentRelativeLayout layoutHealth;
    @NonNull
    public final LinearLayout layoutHeartrate;
    @NonNull
    public final LinearLayout layoutMiddle;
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
    public final SmoothCircularProgressBar pbHealth;
    @NonNull
    public final TextView tvHeartrate;
    @NonNull
    public final TextView tvHeartrateLately;
    @NonNull
    public final TextView tvHeartrateMax;
    @NonNull
    public final TextView tvHeartrateMin;
    @NonNull
    public final TextView tvPressureDiastolic;
    @NonNull
    public final TextView tvPressureSystolic;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvSyncDate;
    @NonNull
    public final TextView tvTextHeartrate;
    @NonNull
    public final TextView tvTextPressure;
    @NonNull
    public final TextView tvTitle;

    // fields

    private long mDirtyFlags = -1;

    /**
     * Builds every view field from a single traversal of the view tree, then marks the binding as
     * needing its first pass.
     */
    public FragmentHomeHealthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable local fields to listen to.
        super(bindingComponent, root, 0);
        // Array length 26 is the root at index 0 plus the highest mapped slot, 25.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        btnBloodPressureMeasure = (Button) bindings[23];
        btnHeartrateMeasure = (Button) bindings[16];
        btnShare = (ImageButton) bindings[3];
        ivIconHeartrate = (ImageView) bindings[14];
        ivIconPressure = (ImageView) bindings[21];
        layoutBottom = (LinearLayout) bindings[20];
        layoutHealth = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the root's tag is free once the
        // binding is built.
        this.layoutHealth.setTag(null);
        layoutHeartrate = (LinearLayout) bindings[5];
        layoutMiddle = (LinearLayout) bindings[13];
        layoutTop = (PercentRelativeLayout) bindings[1];
        layoutTopHealth = (LinearLayout) bindings[12];
        layoutTopSleep = (LinearLayout) bindings[11];
        layoutTopSport = (LinearLayout) bindings[10];
        layoutTopText = (LinearLayout) bindings[9];
        pbHealth = (SmoothCircularProgressBar) bindings[4];
        tvHeartrate = (TextView) bindings[6];
        tvHeartrateLately = (TextView) bindings[17];
        tvHeartrateMax = (TextView) bindings[19];
        tvHeartrateMin = (TextView) bindings[18];
        tvPressureDiastolic = (TextView) bindings[24];
        tvPressureSystolic = (TextView) bindings[25];
        tvState = (TextView) bindings[7];
        tvSyncDate = (TextView) bindings[8];
        tvTextHeartrate = (TextView) bindings[15];
        tvTextPressure = (TextView) bindings[22];
        tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance lock, the same lock hasPendingBindings and
        // executeBindings use, so a concurrent pass cannot lose the update.
        synchronized(this) {
                // Any non-zero value means pending; bit 1 is the only flag because there are no
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every id as accepted and keeps nothing, because the layout declares no variables.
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
    public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeHealthBinding)DataBindingUtil.<FragmentHomeHealthBinding>inflate(inflater, R.layout.fragment_home_health, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_health, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeHealthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeHealthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_health_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeHealthBinding(bindingComponent, view);
    }
}
