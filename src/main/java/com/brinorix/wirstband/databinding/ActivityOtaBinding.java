/*
 * Binds the OTA screen layout. The constructor walks the inflated view tree once through
 * mapBindings, casts each found view into a field and attaches the included title binding as a
 * child. Changes are tracked in a 64-bit dirty mask guarded by this object's lock. invalidateAll
 * and the child-change callback set bits in it, and executeBindings snapshots and clears them
 * before running the title include's bindings. The static inflate and bind methods are the entry
 * points, and bind only accepts a root view carrying this layout's tag.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;

public class ActivityOtaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the included title and 2 to 9 the views listed
        // below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"ota_title"},
            new int[] {1},
            new int[] {R.layout.ota_title});
        // Maps each view ID to its fixed slot in the bindings array; the constructor's casts read
        // the same indices, so a change here must be mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.image_logo, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.btn_update, 8);
        sViewsWithIds.put(R.id.tv_update_tip, 9);
    }
    // views
    @NonNull
    public final com.brinorix.wirstband.widgets.SubmitProcessButton btnUpdate;
    @NonNull
    public final android.widget.ImageView imageLogo;
    @Nullable
    public final com.brinorix.wirstband.databinding.OtaTitleBinding includeTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUpdateTip;
    @NonNull
    public final android.widget.TextView tvVersion;
    // variables
    @Nullable
    private com.brinorix.wirstband.device.ota.view.OtaActivity mOtaActivity;
    /**
     * Bit 0x1 marks a change in the title include and 0x4 a full invalidation; the all-ones start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOtaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field ID, 0, which onFieldChange routes to the title
        // include.
        super(bindingComponent, root, 1);
        // Walks root once and returns the views at the indices fixed by sIncludes and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnUpdate = (com.brinorix.wirstband.widgets.SubmitProcessButton) bindings[8];
        this.imageLogo = (android.widget.ImageView) bindings[3];
        this.includeTitle = (com.brinorix.wirstband.databinding.OtaTitleBinding) bindings[1];
        // Registers the include as a child so its rebind requests are routed through this binding.
        setContainedBinding(this.includeTitle);
        this.layoutBottom = (android.widget.RelativeLayout) bindings[5];
        this.layoutTop = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root itself; clearing its tag means a later bind() on this same view fails
        // the tag check, and setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvUpdateTip = (android.widget.TextView) bindings[9];
        this.tvVersion = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, so a pending 0x1 becomes 0x4; the include is
                // fully invalidated next anyway.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own mask, so it must be invalidated separately for
        // executeBindingsOn to redo its work.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed;
            // otherwise the answer comes from the include.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable ID is accepted; any other ID returns false so the caller can tell
        // the variable is not part of this layout, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setOtaActivity((com.brinorix.wirstband.device.ota.view.OtaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    public void setOtaActivity(@Nullable com.brinorix.wirstband.device.ota.view.OtaActivity otaActivity) {
        this.mOtaActivity = otaActivity;
    }

    @Nullable
    public com.brinorix.wirstband.device.ota.view.OtaActivity getOtaActivity() {
        return mOtaActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title include reserved by the super call; any other ID reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.brinorix.wirstband.databinding.OtaTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.brinorix.wirstband.databinding.OtaTitleBinding includeTitle, int fieldId) {
        // Only fieldId 0 counts as a change: it ORs in 0x1, so a mask of 0x4 becomes 0x5, and
        // returning true lets the base class schedule a rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock so a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this layout applies nothing of its own here.
        executeBindingsOn(includeTitle);
    }


    public static ActivityOtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the given parent and attach flag are honoured; the cast
        // relies on the layout resolving to this class.
        return (ActivityOtaBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ota, root, attachToRoot, bindingComponent);
    }
    public static ActivityOtaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtaBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root gets no parent-derived layout params, then
        // validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_ota, null, false), bindingComponent);
    }
    public static ActivityOtaBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtaBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view is not this layout's
        // root; a view from another layout or one already bound (its tag was nulled) fails here.
        if (!"layout/activity_ota_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtaBinding(bindingComponent, view);
    }
}
