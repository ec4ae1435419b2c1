/*
 * Wraps the home layout, a FrameLayout root around a ViewPager exposed as everypagerday. Views
 * reach the constructor through bind(), which first checks for the tag "layout/fragment_home_0".
 * The constructor then fills two slots, links the binding to the root and requests a rebind. A
 * HomeFragment can be stored under variable id 17 and read back, while executeBindings only resets
 * the dirty bits.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.HomeFragment;

/**
 * Binding for R.layout.fragment_home (home fragment: the day pager).
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // everypagerday is the only view looked up by id, and it goes in slot 1.
        sViewsWithIds.put(R.id.everypagerday, 1);
    }
    // views
    @NonNull
    public final ViewPager everypagerday;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private HomeFragment mHomeFragment;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.everypagerday = (ViewPager) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's marker tag is wiped once it has been mapped, so bind() on this view again
        // fails its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the catch-all in the flag map below. Because the constructor calls this
            // method, the field's all-ones start is replaced here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Returns true whenever any bit is set, so right after construction it stays true
                // until the scheduled executeBindings clears it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 17 returns false and leaves mHomeFragment unchanged.
        if (17 == variableId) {
            setHomeFragment((com.brinorix.wirstband.home.main.page.HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        // The fragment is kept for getHomeFragment only; the views are not rebound.
        this.mHomeFragment = HomeFragment;
    }

    @Nullable
    public HomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags in one locked step, so hasPendingBindings never sees
            // a half-finished reset.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)
                DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root has no parent layout parameters until it is added
        // somewhere, then binds it.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from fragment_home_base carries
        // "layout/fragment_home_base_0" and is rejected here.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
