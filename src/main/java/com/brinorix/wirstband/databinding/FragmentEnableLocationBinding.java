/*
 * Wraps the enable-location layout's view tree: a FrameLayout root holding two LinearLayout panels
 * and two Buttons, all four exposed as fields. bind() accepts a view only when its tag reads
 * "layout/fragment_enable_location_0", and then builds the binding. The constructor maps the views
 * by index, attaches the binding to the root and requests a rebind. An EnableLocationFragment can
 * be stored and read back, but executeBindings just clears the dirty bits, so no view state is set
 * from here.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.main.view.EnableLocationFragment;

/**
 * Binding for R.layout.fragment_enable_location (location fragment: the GPS-off panel and the
 * permission panel, each with its button).
 */
public class FragmentEnableLocationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are layout_no_open_gps 1, enable_gps 2, layout_permission 3 and
        // request_location 4. Slot 0 is the root, which is found by its tag rather than by an id.
        sViewsWithIds.put(R.id.layout_no_open_gps, 1);
        sViewsWithIds.put(R.id.enable_gps, 2);
        sViewsWithIds.put(R.id.layout_permission, 3);
        sViewsWithIds.put(R.id.request_location, 4);
    }
    // views
    @NonNull
    public final Button enableGps;
    @NonNull
    public final LinearLayout layoutNoOpenGps;
    @NonNull
    public final LinearLayout layoutPermission;
    @NonNull
    public final Button requestLocation;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private EnableLocationFragment mEnableLocationFragment;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEnableLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids. Each cast below reads the slot given in
        // the table above; for example, enableGps comes from slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.enableGps = (Button) bindings[2];
        this.layoutNoOpenGps = (LinearLayout) bindings[1];
        this.layoutPermission = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears only the plain tag of the root FrameLayout, the marker that bind() matched, so
        // this view cannot pass bind() again.
        this.mboundView0.setTag(null);
        this.requestLocation = (Button) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set; this narrows it to bit 1 alone, which the flag
            // map names as the general invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only id handled, and any other returns false. A non-EnableLocationFragment
        // value under id 11 makes the cast throw ClassCastException.
        if (11 == variableId) {
            setEnableLocationFragment((com.brinorix.wirstband.device.main.view.EnableLocationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnableLocationFragment(@Nullable EnableLocationFragment EnableLocationFragment) {
        // Plain assignment: unlike invalidateAll, it neither sets a flag nor calls requestRebind.
        this.mEnableLocationFragment = EnableLocationFragment;
    }

    @Nullable
    public EnableLocationFragment getEnableLocationFragment() {
        return mEnableLocationFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing inside one synchronized block keeps a concurrent invalidateAll
            // from being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableLocationFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEnableLocationBinding)
                DataBindingUtil.<FragmentEnableLocationBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_enable_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root is inflated without parent layout parameters and is not
        // attached anywhere; bind() then checks its tag.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_enable_location, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEnableLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnableLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared by calling equals on the constant, so a null tag simply fails
        // instead of raising NullPointerException. The thrown message includes the actual tag.
        if (!"layout/fragment_enable_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnableLocationBinding(bindingComponent, view);
    }
}
