/*
 * Gives the alarm list screen typed access to its views and keeps its included title bar in step
 * with it. A binding comes from inflate or bind: the root's layout tag is checked, the view tree
 * is mapped into a three-slot array, and the root, the title binding and the list are taken from
 * that array. mDirtyFlags records pending work under this object's lock: a title change sets bit
 * 1, invalidateAll sets bit 4, and executeBindings clears the flags and then runs the title's
 * bindings. The activity variable is only stored and returned; nothing here reads it.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.alarm.view.AlarmActivity;

public class ActivityAlarmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final ListView listAlarm;
    @Nullable
    private AlarmActivity mAlarmActivity;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Three slots: 0 is the root, 1 is the all_title include inside the root, and 2 is the
        // list. setIncludes(0, ...) tells mapBindings that the view in slot 0 holds this include
        // and that its binding belongs in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        // The list has an ID but no binding expression, so mapBindings finds it by ID and puts it
        // in slot 2.
        sViewsWithIds.put(R.id.list_alarm, 2);
    }

    @NonNull
    public static ActivityAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The literal comes first, so a view with no tag fails the check and reaches the throw
        // below instead of a NullPointerException.
        if ("layout/activity_alarm_0".equals(view.getTag())) {
            return new ActivityAlarmBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and does not attach, then relies on bind's tag check to confirm
        // the view belongs to this layout.
        return bind(layoutInflater.inflate(R.layout.activity_alarm, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast works because
        // activity_alarm maps to this class.
        return (ActivityAlarmBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_alarm, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeIncludeTitle(AllTitleBinding allTitleBinding, int fieldId) {
        // Only field id 0 from the title counts. Any other id returns false and leaves the flags
        // as they were.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the title as changed. For example, flags of 0 become 1, and
            // hasPendingBindings then returns true.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the title runs, so a change flagged during that run
            // sets a bit again and is picked up on the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitle);
    }

    @Nullable
    public AlarmActivity getAlarmActivity() {
        return this.mAlarmActivity;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate-all bit and replaces the constructor's -1. The title is
            // invalidated too, and requestRebind then schedules executeBindings.
            this.mDirtyFlags = 4;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((AllTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setAlarmActivity(@Nullable AlarmActivity alarmActivity) {
        this.mAlarmActivity = alarmActivity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the only variable id accepted here. Returning false tells the caller the variable
        // is not part of this layout, and a value that is not an AlarmActivity throws at the cast.
        if (1 != variableId) {
            return false;
        }
        setAlarmActivity((AlarmActivity) variable);
        return true;
    }

    public ActivityAlarmBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 1 is the number of observed local-field slots, matching localFieldId 0 in onFieldChange.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.includeTitle = (AllTitleBinding) mapBindings[1];
        // Marks the title as contained, so its rebind requests go through this binding.
        setContainedBinding(this.includeTitle);
        this.listAlarm = (ListView) mapBindings[2];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout tag that bind checked, then setRootTag stores this binding on the root
        // view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
