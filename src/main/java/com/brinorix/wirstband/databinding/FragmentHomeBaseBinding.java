/*
 * Wraps the home base layout: a FrameLayout root, a SmartRefreshLayout and a label RecyclerView,
 * the last two exposed as fields. bind() requires the root tag "layout/fragment_home_base_0"
 * before the constructor maps the three views by index, attaches itself to the root and marks all
 * bindings dirty. A HomeBaseFragment may be set through setVariable with id 16 or through its own
 * setter. executeBindings consumes the dirty bits without updating any view.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.home.main.page.HomeBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_home_base (home day fragment: the refresh layout and the label
 * list inside it).
 */
public class FragmentHomeBaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // smartRefreshLayout takes slot 1 and lv_label takes slot 2, matching the indexes cast in
        // the constructor.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.lv_label, 2);
    }
    // views
    @NonNull
    public final RecyclerView lvLabel;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private HomeBaseFragment mHomeBaseFragment;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the two ids above. The array entries are typed Object,
        // so each one is cast to its widget class below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvLabel = (RecyclerView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast must match the class of the view carrying that id in the layout, or
        // construction fails with ClassCastException.
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) is the catch-all bit. Bit 0 belongs to homeBaseFragment, but no code
            // here sets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock, so it sees a value written by invalidateAll on
            // another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Null passes the cast and clears the stored fragment; a non-null value of another class
        // throws ClassCastException.
        if (16 == variableId) {
            setHomeBaseFragment((com.brinorix.wirstband.home.main.page.HomeBaseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeBaseFragment(@Nullable HomeBaseFragment HomeBaseFragment) {
        // Keeps the reference for getHomeBaseFragment only; nothing is marked dirty.
        this.mHomeBaseFragment = HomeBaseFragment;
    }

    @Nullable
    public HomeBaseFragment getHomeBaseFragment() {
        return mHomeBaseFragment;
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
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeBaseFragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This is the parent-aware path: DataBindingUtil inflates into root and returns the
        // binding for this layout, and the cast fixes the static type.
        return (FragmentHomeBaseBinding)
                DataBindingUtil.<FragmentHomeBaseBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_home_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_home_base, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout, since its tag names a different layout
        // file.
        if (!"layout/fragment_home_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBaseBinding(bindingComponent, view);
    }
}
