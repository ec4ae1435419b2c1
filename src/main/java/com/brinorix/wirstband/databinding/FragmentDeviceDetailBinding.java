/*
 * Binds the device detail layout. A static table gives fifteen views with ids the slots 1 through
 * 15 of a sixteen-element array that mapBindings fills, with the root LinearLayout in slot 0. The
 * constructor casts every slot into a final field, through which callers reach the icon, id text,
 * unbind button, option rows and option texts. One variable, a DeviceDetailFragment reference, is
 * accepted by setVariable and kept for the getter. invalidateAll marks 0x2 under the lock,
 * hasPendingBindings reports any nonzero value and executeBindings clears it. Each static inflate
 * and bind method reaches the constructor.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.main.view.DeviceDetailFragment;

public class FragmentDeviceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnUnbind;

    @Nullable
    private com.brinorix.wirstband.device.main.view.DeviceDetailFragment mDeviceDetailFragment;
    /**
     * Starts fully set at -1; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final TextView deviceId;
    @NonNull
    public final TextView option1;
    @NonNull
    public final TextView option2;
    @NonNull
    public final TextView optionAlarm;
    @NonNull
    public final TextView optionDisturb;
    @NonNull
    public final TextView optionMessage;
    @NonNull
    public final TextView optionRemind;
    @NonNull
    public final TextView optionResources;
    @NonNull
    public final TextView optionSetting;
    @NonNull
    public final TextView optionUpgrade;
    @NonNull
    public final LinearLayout watchBigOptions;
    @NonNull
    public final LinearLayout watchBigOptionsSecond;
    @NonNull
    public final LinearLayout watchBigOptionsThird;

    static {
        sIncludes = null;
        // Slot order follows this table, not the field order. For example, option_1 and option_2
        // land in slots 14 and 15, and watch_big_options_third in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_icon, 1);
        sViewsWithIds.put(R.id.device_id, 2);
        sViewsWithIds.put(R.id.btn_unbind, 3);
        sViewsWithIds.put(R.id.watch_big_options, 4);
        sViewsWithIds.put(R.id.option_disturb, 5);
        sViewsWithIds.put(R.id.option_remind, 6);
        sViewsWithIds.put(R.id.option_message, 7);
        sViewsWithIds.put(R.id.watch_big_options_second, 8);
        sViewsWithIds.put(R.id.option_upgrade, 9);
        sViewsWithIds.put(R.id.option_setting, 10);
        sViewsWithIds.put(R.id.option_alarm, 11);
        sViewsWithIds.put(R.id.watch_big_options_third, 12);
        sViewsWithIds.put(R.id.option_resources, 13);
        sViewsWithIds.put(R.id.option_1, 14);
        sViewsWithIds.put(R.id.option_2, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDeviceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No watched fields are reserved, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 16 is one more than the highest slot, 15. Adding an id with a higher slot to the table
        // means raising this count too.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnUnbind = (Button) bindings[3];
        this.deviceIcon = (ImageView) bindings[1];
        this.deviceId = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind() matched; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.option1 = (TextView) bindings[14];
        this.option2 = (TextView) bindings[15];
        // Each cast follows the slot numbers in the static table, so a view of another type at
        // that id in the layout throws ClassCastException here.
        this.optionAlarm = (TextView) bindings[11];
        this.optionDisturb = (TextView) bindings[5];
        this.optionMessage = (TextView) bindings[7];
        this.optionRemind = (TextView) bindings[6];
        this.optionResources = (TextView) bindings[13];
        this.optionSetting = (TextView) bindings[10];
        this.optionUpgrade = (TextView) bindings[9];
        this.watchBigOptions = (LinearLayout) bindings[4];
        this.watchBigOptionsSecond = (LinearLayout) bindings[8];
        this.watchBigOptionsThird = (LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; 0x2 is the only bit this class
            // sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted, cast to DeviceDetailFragment. Another type under that id throws
        // ClassCastException, and other ids return false and store nothing.
        if (7 == variableId) {
            setDeviceDetailFragment((com.brinorix.wirstband.device.main.view.DeviceDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so invalidateAll is the only source of dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock means hasPendingBindings reports false after this pass until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates the layout and builds this binding
        // in one call, adding the root to the parent when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDeviceDetailBinding)
                DataBindingUtil.<FragmentDeviceDetailBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_device_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so layout_ parameters on the root are ignored, then goes
        // through the tag check in bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_device_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDeviceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the actual tag when the view is not this
        // layout's root, for example a view from fragment_device.
        if (!"layout/fragment_device_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceDetailBinding(bindingComponent, view);
    }

    @Nullable
    public DeviceDetailFragment getDeviceDetailFragment() {
        return mDeviceDetailFragment;
    }

    /**
     * Stores the reference only; it is not applied to any view and requests no rebind.
     */
    public void setDeviceDetailFragment(@Nullable DeviceDetailFragment DeviceDetailFragment) {
        this.mDeviceDetailFragment = DeviceDetailFragment;
    }
}
