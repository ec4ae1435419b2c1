/*
 * Binds the device fragment layout: a root LinearLayout, a DeviceTitleView and a FrameLayout
 * container. mapBindings fills a three-slot array from the id table, and the constructor casts
 * each slot into a final field. One variable, a DeviceFragment reference, can be set through
 * setVariable or its setter and read back through the getter. Dirty state is a single flag word
 * guarded by the object's lock: invalidateAll marks it, hasPendingBindings reports it and
 * executeBindings clears it. Each static inflate and bind method ends in the constructor.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.main.view.DeviceFragment;
import com.brinorix.wirstband.widgets.DeviceTitleView;

public class FragmentDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DeviceTitleView deviceTitle;

    @Nullable
    private com.brinorix.wirstband.device.main.view.DeviceFragment mDeviceFragment;
    /**
     * Starts at -1 so every bit is set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout; the two ids here fill slots 1 and 2, matching the array
        // size of 3 below.
        sViewsWithIds.put(R.id.device_title, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No watched fields are reserved, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.deviceTitle = (DeviceTitleView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind() matched; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag this binding sets on invalidation. Any nonzero value makes
            // hasPendingBindings true.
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
        // Only id 8 is accepted, cast to DeviceFragment. A different type under that id throws
        // ClassCastException, and other ids return false.
        if (8 == variableId) {
            setDeviceFragment((com.brinorix.wirstband.device.main.view.DeviceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; hasPendingBindings then reports false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil; that call inflates and binds in
        // one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDeviceBinding)
                DataBindingUtil.<FragmentDeviceBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, so the root's layout_ parameters do
        // not apply.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_device, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the actual tag when the view was not inflated from
        // this layout.
        if (!"layout/fragment_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceBinding(bindingComponent, view);
    }

    @Nullable
    public DeviceFragment getDeviceFragment() {
        return mDeviceFragment;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setDeviceFragment(@Nullable DeviceFragment DeviceFragment) {
        this.mDeviceFragment = DeviceFragment;
    }
}
