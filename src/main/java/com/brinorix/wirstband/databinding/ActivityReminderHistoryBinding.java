/*
 * Binds the reminder-history screen's layout: a root RelativeLayout, an included title, a list
 * title text, the list and an empty-list panel. mapBindings fills a five-slot array guided by the
 * static include and id tables, and the constructor turns those slots into fields, then marks
 * everything dirty. Invalidation and change reports from the include set bits in mDirtyFlags under
 * the object's lock. executeBindings snapshots and clears them, then binds the include. The static
 * inflate and bind methods are the entry points, and every path ends in the tag check inside bind
 * or in DataBindingUtil.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.reminder.view.ReminderHistoryActivity;

public class ActivityReminderHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final LinearLayout layoutListEmpty;
    @NonNull
    public final ListView listReminder;
    private long mDirtyFlags;
    @Nullable
    private ReminderHistoryActivity mReminderHistoryActivity;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvListTitle;

    static {
        // The root, slot 0, contains one include, all_title, placed in slot 1. Array size 5 covers
        // slots 0 through 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        // Slots 2 to 4 are filled by view id. The constructor reads index 2 as the title text, 3
        // as the list and 4 as the empty panel, so the two places must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_list_title, 2);
        sViewsWithIds.put(R.id.list_reminder, 3);
        sViewsWithIds.put(R.id.layout_list_empty, 4);
    }

    public ActivityReminderHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id is reserved; onFieldChange maps id 0 to the included title binding.
        super(bindingComponent, root, 1);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeTitle = (AllTitleBinding) bindings[1];
        // Makes the include a child of this binding so it rebinds together with it.
        setContainedBinding(this.includeTitle);
        this.layoutListEmpty = (LinearLayout) bindings[4];
        this.listReminder = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag after mapping. Calling bind again on this view therefore
        // throws.
        this.mboundView0.setTag(null);
        this.tvListTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 4, discarding any earlier bits, then invalidates the
            // include and schedules a pass for both.
            this.mDirtyFlags = 4;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock, but the include's own pending state is asked afterwards,
            // outside it.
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
            // Accepts variable id 35 only. The cast throws if the value is not a
            // ReminderHistoryActivity, and every other id returns false.
            case 35:
                setReminderHistoryActivity((ReminderHistoryActivity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setReminderHistoryActivity(@Nullable ReminderHistoryActivity ReminderHistoryActivity) {
        // Only keeps the reference; it neither sets a dirty bit nor requests a rebind.
        this.mReminderHistoryActivity = ReminderHistoryActivity;
    }

    @Nullable
    public ReminderHistoryActivity getReminderHistoryActivity() {
        return this.mReminderHistoryActivity;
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
        // A report for field id 0 sets bit 1, e.g. 4 becomes 5 after invalidateAll. Other field
        // ids are ignored and return false.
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
            // Snapshot and reset happen together under the lock, so a change made during binding
            // sets new bits instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The include is bound in this same pass.
        executeBindingsOn(this.includeTitle);
    }

    @NonNull
    public static ActivityReminderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which handles attaching to root when attachToRoot is
        // set.
        return (ActivityReminderHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reminder_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Always inflates detached, with a null parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_reminder_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReminderHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReminderHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is wrapped. Any other tag, including
        // null after a previous binding cleared it, raises RuntimeException.
        if ("layout/activity_reminder_history_0".equals(view.getTag())) {
            return new ActivityReminderHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
