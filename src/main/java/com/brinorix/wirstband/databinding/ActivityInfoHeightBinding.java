/*
 * Binds the height-entry screen layout to typed view references. The static inflate and bind
 * helpers inflate or accept a root view, check its layout tag and hand it to the constructor. The
 * constructor maps each tagged view into a slot array and copies the slots into fields. The
 * included title layout sits in slot 1 as its own binding and is the one observed child, so its
 * changes set bit 1 of the dirty flags under the object's lock. invalidateAll, hasPendingBindings
 * and executeBindings fold the title's state into this binding's, and executeBindings rebinds only
 * the title.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoHeightActivity;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

public class ActivityInfoHeightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btNext;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivLeft1;
    @NonNull
    public final ImageView ivLeft2;
    @NonNull
    public final ImageView ivMiddle;
    @NonNull
    public final ImageView ivRight1;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    public final RegisterTitleBinding title;
    @NonNull
    public final TextView tvRegisterLocation;
    @NonNull
    public final WheelView wvHeight;
    @NonNull
    public final WheelView wvHeightFt;
    @NonNull
    public final WheelView wvHeightFtUnit;
    @NonNull
    public final WheelView wvHeightUnit;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 4;
     * bit 1 is set when the title reports a change. Every read and write of it shown here is
     * inside synchronized (this).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RegisterInfoHeightActivity mRegisterInfoHeight;

    static {
        // Fourteen slots, 0 through 13: slot 0 is the root, slot 1 holds the register_title
        // include placed under the root, and the tagged views take slots 2 to 13.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"register_title"}, new int[]{1}, new int[]{R.layout.register_title});
        // Maps each layout id to its slot in the array that mapBindings returns; for example
        // R.id.wv_height goes to slot 4, which the constructor casts to WheelView for wvHeight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_location, 2);
        sViewsWithIds.put(R.id.iv_address, 3);
        sViewsWithIds.put(R.id.wv_height, 4);
        sViewsWithIds.put(R.id.wv_height_unit, 5);
        sViewsWithIds.put(R.id.wv_height_ft, 6);
        sViewsWithIds.put(R.id.wv_height_ft_unit, 7);
        sViewsWithIds.put(R.id.bt_next, 8);
        sViewsWithIds.put(R.id.iv_middle, 9);
        sViewsWithIds.put(R.id.iv_left1, 10);
        sViewsWithIds.put(R.id.iv_left2, 11);
        sViewsWithIds.put(R.id.iv_right1, 12);
        sViewsWithIds.put(R.id.iv_right2, 13);
    }

    @NonNull
    public static ActivityInfoHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_info_height, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil.inflate builds the binding for this layout id
        // itself, so the result is only cast.
        return (ActivityInfoHeightBinding) DataBindingUtil.inflate(inflater, R.layout.activity_info_height, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoHeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; any other tag, null included, leads to the
        // RuntimeException below, which prints the tag it found.
        if ("layout/activity_info_height_0".equals(view.getTag())) {
            return new ActivityInfoHeightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityInfoHeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange treats as the
        // title binding.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btNext = (Button) bindings[8];
        this.ivAddress = (ImageView) bindings[3];
        this.ivLeft1 = (ImageView) bindings[10];
        this.ivLeft2 = (ImageView) bindings[11];
        this.ivMiddle = (ImageView) bindings[9];
        this.ivRight1 = (ImageView) bindings[12];
        this.ivRight2 = (ImageView) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tag is needed only for bind's check and for mapping, so it is cleared before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.title = (RegisterTitleBinding) bindings[1];
        setContainedBinding(this.title);
        this.tvRegisterLocation = (TextView) bindings[2];
        this.wvHeight = (WheelView) bindings[4];
        this.wvHeightFt = (WheelView) bindings[6];
        this.wvHeightFtUnit = (WheelView) bindings[7];
        this.wvHeightUnit = (WheelView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits, the title bit 1 among them, are
            // replaced.
            this.mDirtyFlags = 4;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own set, pending work can still sit in the include, so the title
        // decides the answer.
        return this.title.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and changes nothing. A
        // non-null object of another type makes the cast throw ClassCastException.
        if (29 == variableId) {
            setRegisterInfoHeight((RegisterInfoHeightActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterInfoHeight(@Nullable RegisterInfoHeightActivity RegisterInfoHeight) {
        this.mRegisterInfoHeight = RegisterInfoHeight;
    }

    @Nullable
    public RegisterInfoHeightActivity getRegisterInfoHeight() {
        return this.mRegisterInfoHeight;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((RegisterTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(RegisterTitleBinding Title, int fieldId) {
        // Only field id 0 from the title marks this binding dirty; other ids return false and
        // leave the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view here carries an expression, so the only work is running the included title's
        // bindings.
        executeBindingsOn(this.title);
    }
}
