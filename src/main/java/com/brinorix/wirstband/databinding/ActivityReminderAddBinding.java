/*
 * Binds the reminder-add screen. mapBindings fills a 6-slot array with the root LinearLayout, a
 * title include, an EditText and three WheelView pickers, and the constructor casts each into a
 * field. The title include is registered as a child and observed through local field 0. Its
 * changes and full invalidations set bits in a dirty mask guarded by this object's lock.
 * executeBindings snapshots and clears that mask, then runs the title's pending bindings. The
 * static inflate and bind methods build instances, and bind requires the root to carry this
 * layout's tag.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;

public class ActivityReminderAddBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 the title include, 2 the text field and 3 to 5 the wheel_date,
        // wheel_h and wheel_mi wheels.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"all_title"},
            new int[] {1},
            new int[] {R.layout.all_title});
        // Maps IDs to slot indices; the constructor's casts read the same indices, so a change
        // here must be mirrored there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_reminder, 2);
        sViewsWithIds.put(R.id.wheel_date, 3);
        sViewsWithIds.put(R.id.wheel_h, 4);
        sViewsWithIds.put(R.id.wheel_mi, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText editReminder;
    @Nullable
    public final com.brinorix.wirstband.databinding.AllTitleBinding includeTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.brinorix.wirstband.widgets.picker.WheelView wheelDate;
    @NonNull
    public final com.brinorix.wirstband.widgets.picker.WheelView wheelH;
    @NonNull
    public final com.brinorix.wirstband.widgets.picker.WheelView wheelMi;
    // variables
    @Nullable
    private com.brinorix.wirstband.device.reminder.view.ReminderAddActivity mReminderAddActivity;
    /**
     * Bit 0x1 marks a title change and 0x4 a full invalidation; the all-ones start value is
     * replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReminderAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field ID, 0, used for the title include.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editReminder = (android.widget.EditText) bindings[2];
        this.includeTitle = (com.brinorix.wirstband.databinding.AllTitleBinding) bindings[1];
        // Makes the include a child so it is invalidated and executed alongside this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0; clearing its tag means a later bind() on this same view fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.wheelDate = (com.brinorix.wirstband.widgets.picker.WheelView) bindings[3];
        this.wheelH = (com.brinorix.wirstband.widgets.picker.WheelView) bindings[4];
        this.wheelMi = (com.brinorix.wirstband.widgets.picker.WheelView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not ORed, so a pending 0x1 becomes 0x4, since the include is fully
                // invalidated next anyway.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero own bits decide the answer; otherwise it comes from the include.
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
        // Only this ID is taken; other IDs return false, and a value that is not a
        // ReminderAddActivity fails the cast.
        if (34 == variableId) {
            setReminderAddActivity((com.brinorix.wirstband.device.reminder.view.ReminderAddActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference only; no bit is set and no rebind is requested.
     */
    public void setReminderAddActivity(@Nullable com.brinorix.wirstband.device.reminder.view.ReminderAddActivity reminderAddActivity) {
        this.mReminderAddActivity = reminderAddActivity;
    }

    @Nullable
    public com.brinorix.wirstband.device.reminder.view.ReminderAddActivity getReminderAddActivity() {
        return mReminderAddActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.brinorix.wirstband.databinding.AllTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.brinorix.wirstband.databinding.AllTitleBinding includeTitle, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true so the base class schedules a rebind, e.g. a mask
        // of 0x4 becomes 0x5.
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
            // Read and zero the mask under the lock so changes during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is the include's; the text field and wheels are not bound here.
        executeBindingsOn(includeTitle);
    }


    public static ActivityReminderAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReminderAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReminderAddBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_reminder_add, root, attachToRoot, bindingComponent);
    }
    public static ActivityReminderAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReminderAddBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_reminder_add, null, false), bindingComponent);
    }
    public static ActivityReminderAddBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReminderAddBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found when the root is not this layout's,
        // e.g. when the tag is null.
        if (!"layout/activity_reminder_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReminderAddBinding(bindingComponent, view);
    }
}
