/*
 * Binds the reminder-list screen's layout: a root RelativeLayout, an included title layout, a
 * list, an add button and an empty-list panel. Two static tables tell mapBindings which array slot
 * each view and the include fill, and the constructor casts those slots into public fields. It
 * links the include as a child binding and marks everything dirty. Dirty state lives in
 * mDirtyFlags under the object's lock: invalidateAll and change reports from the include set bits,
 * and executeBindings takes and clears them before binding the include. Callers get an instance
 * through inflate or bind, and bind rejects any root whose tag is not this layout's tag.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.reminder.view.ReminderActivity;

public class ActivityReminderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnAdd;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final LinearLayout layoutListEmpty;
    @NonNull
    public final ListView listReminder;
    private long mDirtyFlags;
    @Nullable
    private ReminderActivity mReminderActivity;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slot 0 (the root) holds one include, the all_title layout, which lands in slot 1. The
        // table size 5 must equal the slot count the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        // Views found by id go to fixed slots 2 to 4, and the constructor casts exactly these
        // indices, so a change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_reminder, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
        sViewsWithIds.put(R.id.layout_list_empty, 4);
    }

    public ActivityReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single local field id, id 0, which onFieldChange routes to the included
        // title.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAdd = (ImageButton) bindings[3];
        this.includeTitle = (AllTitleBinding) bindings[1];
        // Registers the include as a child of this binding so its rebinding is driven from here.
        setContainedBinding(this.includeTitle);
        this.layoutListEmpty = (LinearLayout) bindings[4];
        this.listReminder = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it. As a result, a later bind on
        // the same view fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the real dirty mask and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped in favour of the single
            // value 4. The include is invalidated too, so both bind on the next pass.
            this.mDirtyFlags = 4;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means this binding has any dirty bit or the include has pending work. The
            // include is queried only after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only variable id 33 is accepted. A value that is not a ReminderActivity makes the
            // cast throw, and any other id returns false so the caller knows the variable was not
            // taken.
            case 33:
                setReminderActivity((ReminderActivity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setReminderActivity(@Nullable ReminderActivity ReminderActivity) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mReminderActivity = ReminderActivity;
    }

    @Nullable
    public ReminderActivity getReminderActivity() {
        return this.mReminderActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((AllTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeTitle(AllTitleBinding AllTitle, int fieldId) {
        // Only field id 0 marks bit 1. After invalidateAll that gives 4 | 1 = 5, while any other
        // field id returns false and marks nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a change arriving while binding
            // runs sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Binds the include immediately as part of this pass rather than waiting for its own
        // scheduled one.
        executeBindingsOn(this.includeTitle);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be inflated against root and attached
        // when attachToRoot is true.
        return (ActivityReminderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reminder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the view is never attached; bind then checks the tag and
        // wraps it.
        return bind(inflater.inflate(R.layout.activity_reminder, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from another layout, or one whose
        // tag an earlier binding has cleared, throws instead.
        if ("layout/activity_reminder_0".equals(view.getTag())) {
            return new ActivityReminderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
