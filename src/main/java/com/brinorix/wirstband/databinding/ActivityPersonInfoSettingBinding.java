/*
 * Binds the person-info settings screen. mapBindings fills a 10-slot array with the root
 * ConstraintLayout, an inner LinearLayout, a title include, three option-row includes, three
 * gray-line includes and a logout button, and the constructor casts each into a field and
 * registers every include as a child. A 64-bit dirty mask guarded by this object's lock records
 * changes: invalidateAll and four per-include callbacks set bits, and executeBindings snapshots
 * and clears them before running each child's bindings in layout order. Instances come from the
 * static inflate and bind methods, and bind only accepts a root carrying this layout's tag.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;

public class ActivityPersonInfoSettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the LinearLayout that hosts the six includes at slots 3 to 8, 2
        // the title include and 9 the logout button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // Includes placed directly under the root (slot 0): only the title, at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"all_title"},
            new int[] {2},
            new int[] {R.layout.all_title});
        // Includes under slot 1, alternating option row and gray line; these slot numbers decide
        // which constructor cast sees which binding, e.g. slot 3 is the first option row and slot
        // 4 the first line.
        sIncludes.setIncludes(1, 
            new String[] {"device_more_option", "gray_line", "device_more_option", "gray_line", "device_more_option", "gray_line"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option, R.layout.gray_line});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logout button is found by ID; every other slot is filled through the include
        // tables or layout tags.
        sViewsWithIds.put(R.id.btn_logout, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogout;
    @Nullable
    public final com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAbout;
    @Nullable
    public final com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAlterphone;
    @Nullable
    public final com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAlterpwd;
    @NonNull
    public final android.widget.LinearLayout layoutSet;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView1;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView11;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView12;
    @Nullable
    public final com.brinorix.wirstband.databinding.AllTitleBinding title;
    // variables
    @Nullable
    private com.brinorix.wirstband.mine.set.PersonInfoSettingActivity mPersonInfoSetting;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in the layoutAlterpwd row, the about row, the
     * layoutAlterphone row and the title; 0x20 marks a full invalidation and replaces the all-ones
     * start in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPersonInfoSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four observed local field IDs, 0 to 3, matching the cases in onFieldChange; the
        // gray-line includes have none.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLogout = (android.widget.Button) bindings[9];
        // Slot 7 is the third option row and slots 5 and 3 below are the second and first, so
        // reordering rows in the layout means checking these indices.
        this.layoutAbout = (com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) bindings[7];
        setContainedBinding(this.layoutAbout);
        this.layoutAlterphone = (com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) bindings[5];
        setContainedBinding(this.layoutAlterphone);
        this.layoutAlterpwd = (com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) bindings[3];
        setContainedBinding(this.layoutAlterpwd);
        this.layoutSet = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is not in sViewsWithIds, so mapBindings located it by its tag; the tag is cleared
        // once the reference is held.
        this.layoutSet.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three GrayLineBinding fields take slots 4, 6 and 8 and are private, but they are
        // still contained so they invalidate and execute with this binding.
        this.mboundView1 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.title = (com.brinorix.wirstband.databinding.AllTitleBinding) bindings[2];
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x20, so pending child bits such as 0x9 are dropped;
                // every child is invalidated below anyway.
                mDirtyFlags = 0x20L;
        }
        // Each contained include keeps its own mask, so all seven are invalidated; skipping one
        // would leave its content unrefreshed after a full refresh.
        title.invalidateAll();
        layoutAlterpwd.invalidateAll();
        mboundView1.invalidateAll();
        layoutAlterphone.invalidateAll();
        mboundView11.invalidateAll();
        layoutAbout.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each include in the same order as invalidateAll,
            // returning at the first that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (layoutAlterpwd.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (layoutAlterphone.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutAbout.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable ID is accepted; others return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (26 == variableId) {
            setPersonInfoSetting((com.brinorix.wirstband.mine.set.PersonInfoSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setPersonInfoSetting(@Nullable com.brinorix.wirstband.mine.set.PersonInfoSettingActivity PersonInfoSetting) {
        this.mPersonInfoSetting = PersonInfoSetting;
    }

    @Nullable
    public com.brinorix.wirstband.mine.set.PersonInfoSettingActivity getPersonInfoSetting() {
        return mPersonInfoSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // IDs 0 to 3 map to the layoutAlterpwd row, the about row, the layoutAlterphone row and
        // the title; each handler sets its own bit, so changes in the about row and the title
        // together give 0x2 | 0x8 = 0xA.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAlterpwd((com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAbout((com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) object, fieldId);
            case 2 :
                return onChangeLayoutAlterphone((com.brinorix.wirstband.databinding.DeviceMoreOptionBinding) object, fieldId);
            case 3 :
                return onChangeTitle((com.brinorix.wirstband.databinding.AllTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAlterpwd(com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAlterpwd, int fieldId) {
        // Only fieldId 0 is treated as a change; any other field on the row returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAbout(com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAlterphone(com.brinorix.wirstband.databinding.DeviceMoreOptionBinding layoutAlterphone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.brinorix.wirstband.databinding.AllTitleBinding title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // Children run in layout order, title first, then the rows and lines of slot 1 in slot
        // order 3 to 8.
        executeBindingsOn(title);
        executeBindingsOn(layoutAlterpwd);
        executeBindingsOn(mboundView1);
        executeBindingsOn(layoutAlterphone);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutAbout);
        executeBindingsOn(mboundView12);
    }


    public static ActivityPersonInfoSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Honours the given parent and attach flag; the cast relies on the layout resolving to
        // this binding class.
        return (ActivityPersonInfoSettingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_person_info_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonInfoSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the layout root gets no parent-derived layout params; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_person_info_setting, null, false), bindingComponent);
    }
    public static ActivityPersonInfoSettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoSettingBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; because the constructor nulls the
        // root's tag, binding the same view a second time also fails here.
        if (!"layout/activity_person_info_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonInfoSettingBinding(bindingComponent, view);
    }
}
