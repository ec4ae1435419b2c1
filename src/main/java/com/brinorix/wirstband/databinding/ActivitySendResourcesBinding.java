/*
 * Binds the resource-sending screen: typed references to the status text and the submit button, a
 * nested binding for the ota_title include, and a slot holding a SendResourcesActivity reference.
 * The static factories reach the constructor, which maps four view slots, adopts the title as a
 * child binding and triggers a first full pass. setVariable routes variable id 36 into the
 * activity slot. The flag word, guarded by this object's lock, tracks title changes and full
 * rebinds until executeBindings clears it.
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
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.resources.view.SendResourcesActivity;
import com.brinorix.wirstband.widgets.SubmitProcessButton;

/**
 * Binding for R.layout.activity_send_resources (resource sending page).
 */
public class ActivitySendResourcesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is the ota_title include inside it, 2 is the status text and 3
        // is the update button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"ota_title"},
                new int[]{1},
                new int[]{R.layout.ota_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.btn_update, 3);
    }
    // views
    @NonNull
    public final SubmitProcessButton btnUpdate;
    @Nullable
    public final OtaTitleBinding includeTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SendResourcesActivity mSendResourcesActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySendResourcesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each cast below relies on the slot numbers fixed in the static block; a view of a
        // different type in a slot fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnUpdate = (SubmitProcessButton) bindings[3];
        this.includeTitle = (OtaTitleBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag means a later bind() on this view throws.
        this.mboundView0.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit here, one place higher than in the other page bindings,
            // because bit 0x2 is assigned to the activity variable.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the title has work pending.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 36 is the only one accepted; any other id returns false so the caller knows it was
        // not set.
        if (36 == variableId) {
            // A value that is not a SendResourcesActivity throws ClassCastException.
            setSendResourcesActivity((com.brinorix.wirstband.device.resources.view.SendResourcesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSendResourcesActivity(@Nullable SendResourcesActivity SendResourcesActivity) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.mSendResourcesActivity = SendResourcesActivity;
    }

    @Nullable
    public SendResourcesActivity getSendResourcesActivity() {
        return mSendResourcesActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ota_title binding.
                return onChangeIncludeTitle((OtaTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(OtaTitleBinding IncludeTitle, int fieldId) {
        // Field id 0 is a whole-object change; it sets bit 0x1 and returns true to schedule a
        // rebind, while other ids return false.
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
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so changes made during the
            // pass set new bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs the title's pending bindings; this pass updates no views of its own.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): sendResourcesActivity
        flag 2 (0x4L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivitySendResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySendResourcesBinding)
                DataBindingUtil.<ActivitySendResourcesBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_send_resources, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySendResourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching to any parent and validates through bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_send_resources, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySendResourcesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendResourcesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes; otherwise a RuntimeException names
        // the tag it found.
        if (!"layout/activity_send_resources_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendResourcesBinding(bindingComponent, view);
    }
}
