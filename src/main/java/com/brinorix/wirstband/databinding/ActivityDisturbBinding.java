/*
 * Connects the activity_disturb layout to typed fields: it finds the root LinearLayout, the
 * disturbSetting LinearLayout, the tip TextView and four included child bindings (title, switch
 * option and two disturb items), and holds a DisturbActivity variable. Pending work is tracked in
 * the bit mask mDirtyFlags. Each child's change callback sets one bit, invalidateAll sets 32, and
 * executeBindings clears the mask and then runs every child's bindings. The constructor must call
 * mapBindings with the static include and id tables before it assigns any field, and its final
 * invalidateAll schedules the first rebind.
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
import com.brinorix.wirstband.device.disturb.view.DisturbActivity;

public class ActivityDisturbBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DeviceSwitchOptionBinding adLlAntiDisturbModel;
    @Nullable
    public final DisturbItemBinding adLlDisturbEnd;
    @Nullable
    public final DisturbItemBinding adLlDisturbStart;
    @NonNull
    public final TextView adTvTip;
    @NonNull
    public final LinearLayout disturbSetting;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits 1, 2, 4 and 8 mark changes in adLlDisturbEnd, includeTitle, adLlAntiDisturbModel and
     * adLlDisturbStart, and 32 marks a full invalidation; every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Only stored and returned: assigning it sets no dirty bit, and executeBindings never reads
     * it.
     */
    @Nullable
    private DisturbActivity mDisturbActivity;

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the lock, so a change recorded while children are
        // executing sets its bit again for the next pass; the local copy is not used afterwards.
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All four children run in this fixed order whichever bits were set.
        executeBindingsOn(this.includeTitle);
        executeBindingsOn(this.adLlAntiDisturbModel);
        executeBindingsOn(this.adLlDisturbStart);
        executeBindingsOn(this.adLlDisturbEnd);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero mask here is enough; otherwise the answer depends on whether any child
            // still has pending bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.includeTitle.hasPendingBindings() || this.adLlAntiDisturbModel.hasPendingBindings() || this.adLlDisturbStart.hasPendingBindings() || this.adLlDisturbEnd.hasPendingBindings()) ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 32; any non-zero value
            // makes hasPendingBindings report true until executeBindings runs.
            this.mDirtyFlags = 32;
        }
        this.includeTitle.invalidateAll();
        this.adLlAntiDisturbModel.invalidateAll();
        this.adLlDisturbStart.invalidateAll();
        this.adLlDisturbEnd.invalidateAll();
        // Requested only after every child has been invalidated, so the scheduled pass finds all
        // of them dirty.
        requestRebind();
    }

    private boolean onChangeAdLlDisturbEnd(DisturbItemBinding adLlDisturbEnd2, int fieldId) {
        // Only field id 0, a change of the whole object, marks this binding dirty; any other id
        // returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeTitle(AllTitleBinding includeTitle2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAdLlAntiDisturbModel(DeviceSwitchOptionBinding adLlAntiDisturbModel2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAdLlDisturbStart(DisturbItemBinding adLlDisturbStart2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdLlDisturbEnd((DisturbItemBinding) object, fieldId);
            case 1:
                return onChangeIncludeTitle((AllTitleBinding) object, fieldId);
            case 2:
                return onChangeAdLlAntiDisturbModel((DeviceSwitchOptionBinding) object, fieldId);
            case 3:
                return onChangeAdLlDisturbStart((DisturbItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setDisturbActivity(@Nullable DisturbActivity DisturbActivity) {
        this.mDisturbActivity = DisturbActivity;
    }

    @Nullable
    public DisturbActivity getDisturbActivity() {
        return this.mDisturbActivity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted; a null value is stored as is, and a non-DisturbActivity
        // object makes the cast throw ClassCastException.
        if (10 != variableId) {
            return false;
        }
        setDisturbActivity((DisturbActivity) variable);
        return true;
    }

    public ActivityDisturbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observed local slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // -1 sets every bit; invalidateAll at the end of the constructor then replaces the mask
        // with 32.
        this.mDirtyFlags = -1;
        // Fills 7 slots: 0 root, 1 disturbSetting, 2 title, 3 switch option, 4 start item, 5 end
        // item, 6 tip.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adLlAntiDisturbModel = (DeviceSwitchOptionBinding) bindings[3];
        // Registers each included binding as a child of this one; the tip TextView has no binding
        // of its own and is not registered.
        setContainedBinding(this.adLlAntiDisturbModel);
        this.adLlDisturbEnd = (DisturbItemBinding) bindings[5];
        setContainedBinding(this.adLlDisturbEnd);
        this.adLlDisturbStart = (DisturbItemBinding) bindings[4];
        setContainedBinding(this.adLlDisturbStart);
        this.adTvTip = (TextView) bindings[6];
        this.disturbSetting = (LinearLayout) bindings[1];
        this.disturbSetting.setTag(null);
        this.includeTitle = (AllTitleBinding) bindings[2];
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDisturbBinding) DataBindingUtil.inflate(inflater, R.layout.activity_disturb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_disturb, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDisturbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDisturbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, including null, throws a
        // RuntimeException that quotes the tag.
        if ("layout/activity_disturb_0".equals(view.getTag())) {
            return new ActivityDisturbBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized 7 to match the binding slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The view in slot 1 includes two disturb_item layouts, in slots 4 (start) and 5 (end).
        includedLayouts.setIncludes(1, new String[]{"disturb_item", "disturb_item"}, new int[]{4, 5}, new int[]{R.layout.disturb_item, R.layout.disturb_item});
        // The root in slot 0 includes all_title in slot 2 and device_switch_option in slot 3.
        sIncludes.setIncludes(0, new String[]{"all_title", "device_switch_option"}, new int[]{2, 3}, new int[]{R.layout.all_title, R.layout.device_switch_option});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ad_tv_tip, 6);
    }
}
