/*
 * Gives code typed access to the views of the activity_info_weight layout and keeps the included
 * title binding in step with it. bind() first checks the root view's layout tag. The constructor
 * then has mapBindings fill an array, using the static tables to give each view a slot, and reads
 * every field from its slot. mDirtyFlags, guarded by the instance lock, is the shared state:
 * invalidateAll and onChangeTitle set it, hasPendingBindings reads it, and executeBindings clears
 * it and rebinds the title.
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
import com.brinorix.wirstband.loginregister.setup.RegisterInfoWeightActivity;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

public class ActivityInfoWeightBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. The starting value of all ones is replaced by invalidateAll in the
     * constructor, and zero means this binding itself has nothing to rebind.
     */
    private long mDirtyFlags = -1L;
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
    /**
     * Binding for the included title layout; changes to it reach this class as local field 0.
     */
    @Nullable
    public final RegisterTitleBinding title;
    @NonNull
    public final TextView tvRegisterLocation;
    @NonNull
    public final WheelView wvWeight;
    @NonNull
    public final WheelView wvWeightUnit;
    @Nullable
    private RegisterInfoWeightActivity mRegisterInfoHeight;

    public ActivityInfoWeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the title binding, which onFieldChange sees as
        // id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the included title and slots 2 to 11 the views in
        // sViewsWithIds, so 12 slots cover them all; for example, R.id.bt_next is put under 6,
        // hence btNext reads bindings[6].
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        btNext = (Button) bindings[6];
        ivAddress = (ImageView) bindings[3];
        ivLeft1 = (ImageView) bindings[8];
        ivLeft2 = (ImageView) bindings[9];
        ivMiddle = (ImageView) bindings[7];
        ivRight1 = (ImageView) bindings[10];
        ivRight2 = (ImageView) bindings[11];
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag has already served the check in bind(); clearing it lets
        // setRootTag below link the root view to this binding.
        mboundView0.setTag(null);
        title = (RegisterTitleBinding) bindings[1];
        setContainedBinding(title);
        tvRegisterLocation = (TextView) bindings[2];
        wvWeight = (WheelView) bindings[4];
        wvWeightUnit = (WheelView) bindings[5];
        setRootTag(root);
        // Starts with everything dirty so the first pass also binds the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Pending whenever this binding's own flags are set; only when they are zero does the
        // answer depend on the title.
        boolean pending = true;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return pending;
            }
        }
        if (!title.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (29 == variableId) {
            setRegisterInfoHeight((RegisterInfoWeightActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterInfoHeight(@Nullable RegisterInfoWeightActivity RegisterInfoHeight) {
        mRegisterInfoHeight = RegisterInfoHeight;
    }

    @Nullable
    public RegisterInfoWeightActivity getRegisterInfoHeight() {
        return mRegisterInfoHeight;
    }

    /**
     * The base class calls this when an observed local field changes; a true result means a rebind
     * is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeTitle;
        switch (localFieldId) {
            case 0:
                onChangeTitle = onChangeTitle((RegisterTitleBinding) object, fieldId);
                break;
            default:
                onChangeTitle = false;
                break;
        }
        return onChangeTitle;
    }

    private boolean onChangeTitle(RegisterTitleBinding Title, int fieldId) {
        boolean changed;
        // Only field id 0 of the title counts; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityInfoWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfoWeightBinding) DataBindingUtil.inflate(inflater, R.layout.activity_info_weight, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_info_weight, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoWeightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries exactly this tag; a view from any other layout
        // fails here, and the exception reports its tag.
        if ("layout/activity_info_weight_0".equals(view.getTag())) {
            return new ActivityInfoWeightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new IncludedLayouts(12);
        // Inside the root at slot 0, the include named register_title goes to slot 1 and is
        // inflated from R.layout.register_title.
        sIncludes.setIncludes(0, new String[]{"register_title"}, new int[]{1}, new int[]{R.layout.register_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_location, 2);
        sViewsWithIds.put(R.id.iv_address, 3);
        sViewsWithIds.put(R.id.wv_weight, 4);
        sViewsWithIds.put(R.id.wv_weight_unit, 5);
        sViewsWithIds.put(R.id.bt_next, 6);
        sViewsWithIds.put(R.id.iv_middle, 7);
        sViewsWithIds.put(R.id.iv_left1, 8);
        sViewsWithIds.put(R.id.iv_left2, 9);
        sViewsWithIds.put(R.id.iv_right1, 10);
        sViewsWithIds.put(R.id.iv_right2, 11);
    }
}
