/*
 * Binds the four views of the no-Bluetooth layout to fields and holds one optional fragment
 * reference, set through setVariable or its setter. The constructor fills a 4-slot array, with the
 * RelativeLayout root at slot 0 and the three views with ids at slots 1 to 3. The fragment
 * reference is only stored. executeBindings applies nothing and only clears the dirty flags, and
 * setting the fragment neither marks the binding dirty nor requests a rebind. The inflate and bind
 * entry points follow the same tag-checked path as the sport-header binding.
 */
package com.brinorix.wirstband.databinding;

import com.brinorix.wirstband.R;

public class FragmentNoOpenBluetoothBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the three child view ids to its slot. The root takes slot 0 and has no entry
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_open_icon, 1);
        sViewsWithIds.put(R.id.tv_bluetooth, 2);
        sViewsWithIds.put(R.id.tv_bluetooth_search, 3);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView ivNoOpenIcon;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBluetooth;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBluetooth;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBluetoothSearch;
    /**
     * Null until setNoOpenBluetoothFragment or setVariable assigns it. Nothing in this class reads
     * it except the getter.
     */
    @android.support.annotation.Nullable
    private com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment mNoOpenBluetoothFragment;

    public FragmentNoOpenBluetoothBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root slot plus the three id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivNoOpenIcon = (android.widget.ImageView) bindings[1];
        this.rlBluetooth = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapping is done.
        this.rlBluetooth.setTag(null);
        this.tvBluetooth = (android.widget.TextView) bindings[2];
        this.tvBluetoothSearch = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses bit 1, the flag listed in the mapping below. Any nonzero value makes
                // hasPendingBindings return true.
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

    /**
     * Accepts only id 24 and returns false for any other, so the caller can tell the variable was
     * not taken. Passing id 24 with an object of another type throws ClassCastException at the
     * cast.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setNoOpenBluetoothFragment((com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null clears the reference. No dirty flag is set and no rebind is requested, so the views are
     * unaffected.
     */
    public void setNoOpenBluetoothFragment(@android.support.annotation.Nullable com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment NoOpenBluetoothFragment) {
        this.mNoOpenBluetoothFragment = NoOpenBluetoothFragment;
    }
    @android.support.annotation.Nullable
    public com.brinorix.wirstband.device.main.view.NoOpenBlueToothFragment getNoOpenBluetoothFragment() {
        return mNoOpenBluetoothFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and applies nothing, leaving hasPendingBindings false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout resource to this class.
        return (FragmentNoOpenBluetoothBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_no_open_bluetooth, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_no_open_bluetooth, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentNoOpenBluetoothBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/fragment_no_open_bluetooth_0".equals(view.getTag())) {
            // Thrown when the root's tag is not this layout's tag, so a view from another layout
            // is never cast into these fields.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoOpenBluetoothBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
