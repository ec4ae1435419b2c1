/*
 * Gives the alarm editing screen typed access to its title bar, time label, three wheel pickers
 * and seven weekday check boxes. bind and inflate check the root's layout tag, and the constructor
 * maps the tree into a fifteen-slot array and copies each slot into a final field. The only live
 * binding work is the included title: its changes set bit 1 of mDirtyFlags, invalidateAll sets bit
 * 4, and executeBindings clears the flags before running the title's bindings. The
 * AlarmEditActivity variable is kept for getAlarmEditActivity, and no view reads it in this class.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.device.alarm.view.AlarmEditActivity;
import com.brinorix.wirstband.widgets.picker.WheelView;

public class ActivityAlarmEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox Friday;
    @NonNull
    public final CheckBox Monday;
    @NonNull
    public final CheckBox Saturday;
    @NonNull
    public final CheckBox Sunday;
    @NonNull
    public final CheckBox Thursday;
    @NonNull
    public final CheckBox Tuesday;
    @NonNull
    public final CheckBox Wednesday;
    @NonNull
    public final LinearLayout aeLlRepeatTimes;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final LinearLayout layoutWheelview;
    @Nullable
    private AlarmEditActivity mAlarmEditActivity;
    /**
     * Bit flags guarded by this object's lock: 1 means the title changed and 4 means everything
     * must rebind. Zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvSetTime;
    @NonNull
    public final WheelView wheelDot;
    @NonNull
    public final WheelView wheelH;
    @NonNull
    public final WheelView wheelMi;

    static {
        // Fifteen slots: 0 is the root, 1 is the all_title include, and 2 to 14 are views found by
        // ID through sViewsWithIds.
        sIncludes = new IncludedLayouts(15);
        // The include sits inside the root view in slot 0, and its binding object fills slot 1.
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_time, 2);
        sViewsWithIds.put(R.id.layout_wheelview, 3);
        // The wheels take consecutive slots in this order: wheel_h 4, wheel_dot 5, wheel_mi 6.
        sViewsWithIds.put(R.id.wheel_h, 4);
        sViewsWithIds.put(R.id.wheel_dot, 5);
        sViewsWithIds.put(R.id.wheel_mi, 6);
        sViewsWithIds.put(R.id.ae_ll_repeat_times, 7);
        // The weekday boxes run Monday 8 through Sunday 14 in calendar order. The constructor
        // reads them back by these numbers, so a change here must be mirrored there.
        sViewsWithIds.put(R.id.Monday, 8);
        sViewsWithIds.put(R.id.Tuesday, 9);
        sViewsWithIds.put(R.id.Wednesday, 10);
        sViewsWithIds.put(R.id.Thursday, 11);
        sViewsWithIds.put(R.id.Friday, 12);
        sViewsWithIds.put(R.id.Saturday, 13);
        sViewsWithIds.put(R.id.Sunday, 14);
    }

    @NonNull
    public static ActivityAlarmEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmEditBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // A tag of null or any other layout's tag fails this check and ends in the
        // RuntimeException, which names the tag it found.
        if ("layout/activity_alarm_edit_0".equals(view.getTag())) {
            return new ActivityAlarmEditBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates detached with no parent, then goes through bind so the tag check still applies.
        return bind(layoutInflater.inflate(R.layout.activity_alarm_edit, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // The cast relies on activity_alarm_edit mapping to this binding class.
        return (ActivityAlarmEditBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_alarm_edit, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeIncludeTitle(AllTitleBinding allTitleBinding, int fieldId) {
        // Field ids other than 0 from the title are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1, leaving any other pending bit set; 4 becomes 5, for example.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, so a change flagged while the title runs still leaves
            // work for the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitle);
    }

    @Nullable
    public AlarmEditActivity getAlarmEditActivity() {
        return this.mAlarmEditActivity;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero own flag answers true without asking the title; only at 0 is the title
            // asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 4, then invalidates the title and schedules a pass.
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

    public void setAlarmEditActivity(@Nullable AlarmEditActivity alarmEditActivity) {
        this.mAlarmEditActivity = alarmEditActivity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is the only one this binding takes, and a null value is stored as is.
        if (2 != variableId) {
            return false;
        }
        setAlarmEditActivity((AlarmEditActivity) variable);
        return true;
    }

    public ActivityAlarmEditBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One observed-field slot, which is the title at localFieldId 0.
        super(dataBindingComponent, view, 1);
        // All bits set until invalidateAll below replaces the value with 4.
        this.mDirtyFlags = -1;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds);
        // Each slot number matches the sViewsWithIds table. For example, slot 12 is the Friday
        // check box.
        this.Friday = (CheckBox) mapBindings[12];
        this.Monday = (CheckBox) mapBindings[8];
        this.Saturday = (CheckBox) mapBindings[13];
        this.Sunday = (CheckBox) mapBindings[14];
        this.Thursday = (CheckBox) mapBindings[11];
        this.Tuesday = (CheckBox) mapBindings[9];
        this.Wednesday = (CheckBox) mapBindings[10];
        this.aeLlRepeatTimes = (LinearLayout) mapBindings[7];
        this.includeTitle = (AllTitleBinding) mapBindings[1];
        // Routes the title's rebind requests through this binding, whose executeBindings then runs
        // it.
        setContainedBinding(this.includeTitle);
        this.layoutWheelview = (LinearLayout) mapBindings[3];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Drops the layout tag from the root now that bind has checked it, then setRootTag links
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.tvSetTime = (TextView) mapBindings[2];
        this.wheelDot = (WheelView) mapBindings[5];
        this.wheelH = (WheelView) mapBindings[4];
        this.wheelMi = (WheelView) mapBindings[6];
        setRootTag(view);
        // Starts the first full pass.
        invalidateAll();
    }
}
