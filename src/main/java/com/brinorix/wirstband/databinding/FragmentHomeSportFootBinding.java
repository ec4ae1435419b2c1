/*
 * Ties the sport footer layout to Java fields: a root LinearLayout and one StepBarView found by
 * id. The static inflate and bind factories build an instance either through DataBindingUtil or by
 * inflating the layout and checking its root tag, and every path ends in the constructor. The
 * constructor maps the views, then calls invalidateAll, which leaves one dirty bit in mDirtyFlags.
 * executeBindings later takes and clears that bit under the instance lock, and hasPendingBindings
 * reports whether any bit remains. The class holds no variables, so setVariable and onFieldChange
 * keep nothing.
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

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.chart.StepBarView;

/**
 * Binding for R.layout.fragment_home_sport_foot (sport page footer).
 */
public class FragmentHomeSportFootBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with R.id.stepBarView in slot 1 of the bindings array; slot 0
        // is always the root.
        sViewsWithIds.put(R.id.stepBarView, 1);
    }
    // views
    @NonNull
    public final StepBarView stepBarView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeSportFootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the returned array: one slot for the root plus one for the single id
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so the tag is cleared only now,
        // before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.stepBarView = (StepBarView) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the all-ones start value, with bit 0, the only flag in
            // the mapping; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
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
        // True is returned for any id, and the value is not kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside one lock, so an invalidateAll on another
            // thread cannot slip in between the two steps; afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end

    @NonNull
    public static FragmentHomeSportFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSportFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeSportFootBinding)
                DataBindingUtil.<FragmentHomeSportFootBinding>inflate(inflater, com.brinorix.wirstband.R.layout.fragment_home_sport_foot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeSportFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSportFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
        // check applies here as well.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.fragment_home_sport_foot, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeSportFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSportFootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_home_sport_foot carries a different tag, or none, and
        // is rejected with a RuntimeException that quotes the tag it found.
        if (!"layout/fragment_home_sport_foot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSportFootBinding(bindingComponent, view);
    }
}
