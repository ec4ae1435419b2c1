/*
 * Ties the blood pressure measuring layout to code. The constructor maps the inflated view tree
 * into fixed slots, keeps the included title layout as a child binding, and exposes the measure
 * button, both progress bars and the value text as fields. Every inflate and bind factory ends in
 * that constructor after the root tag is checked. Dirty flags record pending work: invalidateAll
 * and changes in the title set bits, and executeBindings clears them and forwards rebinding to the
 * title. The layout declares no variables, so nothing of its own is bound.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.SmoothCircularProgressBar;

/**
 * Binding for R.layout.activity_blood_pressure_measure (blood pressure measuring page).
 */
public class ActivityBloodPressureMeasureBinding extends ViewDataBinding {

    /**
     * Describes the include: under slot 0, the root, the heart_details_title layout is bound into
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the included title, and 2 to 5 are the views
        // with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"heart_details_title"},
                new int[]{1},
                new int[]{R.layout.heart_details_title});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to the slot in the bindings array that the constructor casts and
        // stores.
        sViewsWithIds.put(R.id.pb_blood, 2);
        sViewsWithIds.put(R.id.pb_measuring, 3);
        sViewsWithIds.put(R.id.tv_blood_value, 4);
        sViewsWithIds.put(R.id.btn_measure, 5);
    }
    // views
    @NonNull
    public final Button btnMeasure;
    @Nullable
    public final HeartDetailsTitleBinding includeTitle;
    @NonNull
    public final SmoothCircularProgressBar pbBlood;
    @NonNull
    public final ProgressBar pbMeasuring;
    @NonNull
    public final TextView tvBloodValue;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBloodPressureMeasureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 is the number of observed local fields. Local field 0 is the included
        // title, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnMeasure = (Button) bindings[5];
        this.includeTitle = (HeartDetailsTitleBinding) bindings[1];
        // Registers the title as a child, so its changes reach onFieldChange and it rebinds
        // together with this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.pbBlood = (SmoothCircularProgressBar) bindings[2];
        this.pbMeasuring = (ProgressBar) bindings[3];
        this.tvBloodValue = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag mapped to null and stands for a full rebind. It replaces the
            // all-ones start value. The title is invalidated too before a rebind is requested.
            mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the included title has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since the flag mapping lists no variables
        // for this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((HeartDetailsTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(HeartDetailsTitleBinding IncludeTitle, int fieldId) {
        // Only field id 0 from the title sets flag 0x1 and counts as handled; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set while binding runs are kept
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only binding work is rebinding the included title.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBloodPressureMeasureBinding)
                DataBindingUtil.<ActivityBloodPressureMeasureBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_blood_pressure_measure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_blood_pressure_measure, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBloodPressureMeasureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodPressureMeasureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string. A view from another
        // layout, or one with no tag, throws RuntimeException.
        if (!"layout/activity_blood_pressure_measure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodPressureMeasureBinding(bindingComponent, view);
    }
}
