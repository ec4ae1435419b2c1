/*
 * Wraps the device list layout's view tree and exposes its scan TextView and device ListView as
 * fields. bind() and the parent-less inflate reach the constructor only after bind() finds the tag
 * "layout/fragment_device_list_0" on the root. The parent-aware inflate hands the layout to
 * DataBindingUtil instead. The constructor maps views by index, attaches this binding to the root
 * and marks it dirty. A DeviceListFragment can be stored and read back, but executeBindings only
 * clears the dirty bits and writes nothing to the views.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.main.view.DeviceListFragment;

/**
 * Binding for R.layout.fragment_device_list (device list fragment).
 */
public class FragmentDeviceListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot in the array that mapBindings returns: tv_scan gets slot
        // 1 and lv_device gets slot 2, and slot 0 is the root. The casts in the constructor must
        // use the same numbers.
        sViewsWithIds.put(R.id.tv_scan, 1);
        sViewsWithIds.put(R.id.lv_device, 2);
    }
    // views
    @NonNull
    public final ListView lvDevice;
    @NonNull
    public final TextView tvScan;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private DeviceListFragment mDevicelistFragment;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDeviceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes that array: one slot for the root plus one for each of the two mapped
        // ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvDevice = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root, because its tag ends in _0. Clearing that plain tag means a second
        // bind() on the same view finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.tvScan = (TextView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with just bit 1 (0x2), the catch-all bit in the
            // flag map, before scheduling executeBindings.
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
        // Only id 9 is accepted. A value of another type under that id throws ClassCastException,
        // and null is stored as null. Any other id returns false without touching the field.
        if (9 == variableId) {
            setDevicelistFragment((com.brinorix.wirstband.device.main.view.DeviceListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevicelistFragment(@Nullable DeviceListFragment DevicelistFragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mDevicelistFragment = DevicelistFragment;
    }

    @Nullable
    public DeviceListFragment getDevicelistFragment() {
        return mDevicelistFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags under the same lock as invalidateAll, so a bit set
            // concurrently is either read here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicelistFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDeviceListBinding)
                DataBindingUtil.<FragmentDeviceListBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_device_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_device_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, fails here; an untagged view gives the message "view tag
        // isn't correct on view:null".
        if (!"layout/fragment_device_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDeviceListBinding(bindingComponent, view);
    }
}
