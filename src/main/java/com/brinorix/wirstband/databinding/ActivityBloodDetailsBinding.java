/*
 * Binds the activity_blood_details layout: a LinearLayout root, a PercentRelativeLayout holding a
 * heart_details_title include, and a date TextView, a BloodCurveView, a ListView and a no-data
 * RelativeLayout located by id. Only the included title binding is tracked. Its change notices set
 * bit 0 of mDirtyFlags, and invalidateAll, hasPendingBindings and executeBindings each pass
 * through to it. Instances come from the static inflate and bind methods, which check the root
 * view's tag.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;

public class ActivityBloodDetailsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. Slot 1 (layoutTop) contains the title include at slot 2, and slots
        // 3 to 6 are filled by id lookup below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"heart_details_title"},
            new int[] {2},
            new int[] {R.layout.heart_details_title});
        // Maps view ids to slots for views without a binding tag. mapBindings finds these four by
        // id and puts them at slots 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.heartCurveView, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.layout_no_data, 6);
    }
    @NonNull
    public final com.brinorix.wirstband.widgets.chart.BloodCurveView heartCurveView;
    @Nullable
    public final com.brinorix.wirstband.databinding.HeartDetailsTitleBinding includeTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutNoData;
    @NonNull
    public final android.support.percent.PercentRelativeLayout layoutTop;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDate;

    public ActivityBloodDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, matching case 0 of onFieldChange for includeTitle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.heartCurveView = (com.brinorix.wirstband.widgets.chart.BloodCurveView) bindings[4];
        this.includeTitle = (com.brinorix.wirstband.databinding.HeartDetailsTitleBinding) bindings[2];
        setContainedBinding(this.includeTitle);
        this.layoutNoData = (android.widget.RelativeLayout) bindings[6];
        this.layoutTop = (android.support.percent.PercentRelativeLayout) bindings[1];
        // Only the two tagged views, layoutTop and the root, have their tags cleared. The
        // id-located views keep whatever tag they had.
        this.layoutTop.setTag(null);
        this.listView = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is set only here. Bit 0 belongs to includeTitle's change notices.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id returns false.
                return onChangeIncludeTitle((com.brinorix.wirstband.databinding.HeartDetailsTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.brinorix.wirstband.databinding.HeartDetailsTitleBinding IncludeTitle, int fieldId) {
        // Only fieldId 0 marks dirty. Example: flags 0 OR 0x1 gives 0x1, so hasPendingBindings
        // returns true until the next executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the lock before the title binding runs, so a change arriving mid-pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @NonNull
    public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBloodDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_blood_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBloodDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views with no tag; a missing tag yields a message
        // ending in "null".
        if (!"layout/activity_blood_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
