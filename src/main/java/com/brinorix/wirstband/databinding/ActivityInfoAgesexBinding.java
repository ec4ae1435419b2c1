/*
 * Binds the sex and birth year page: the included register_title binding, the two sex images, the
 * year wheel and the next button, plus one variable holding a RegisterInfoSexAgeActivity. Static
 * tables tell mapBindings which of six slots each view fills. The constructor casts them, links
 * the include and queues the first rebind. setVariable routes id 31 to the activity setter, which
 * only stores the reference. mDirtyFlags, guarded by the object's lock, tracks include changes and
 * full invalidation. executeBindings forwards to the include, and every inflate overload and bind
 * reaches the constructor through a check of the root's layout tag.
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

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoSexAgeActivity;
import com.brinorix.wirstband.widgets.wheelview.WheelView;

/**
 * Binding for R.layout.activity_info_agesex (sex and birth year page: the register_title include,
 * the two sex images, the year wheel and the next button).
 */
public class ActivityInfoAgesexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots are used: 0 is the root ConstraintLayout, 1 the register_title binding, and 2
        // to 5 the id-tagged views. mapBindings is given the same size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include hangs directly off the root in slot 0 and is exposed as the title field.
        sIncludes.setIncludes(0,
                new String[]{"register_title"},
                new int[]{1},
                new int[]{R.layout.register_title});
        sViewsWithIds = new SparseIntArray();
        // Each slot here is the index the constructor reads back, so changing an id or slot needs
        // the matching cast updated.
        sViewsWithIds.put(R.id.iv_man, 2);
        sViewsWithIds.put(R.id.iv_woman, 3);
        sViewsWithIds.put(R.id.wv_year, 4);
        sViewsWithIds.put(R.id.bt_next, 5);
    }
    // views
    @NonNull
    public final Button btNext;
    @NonNull
    public final ImageView ivMan;
    @NonNull
    public final ImageView ivWoman;
    @Nullable
    public final RegisterTitleBinding title;
    @NonNull
    public final WheelView wvYear;
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private RegisterInfoSexAgeActivity mRegisterInfoSexAgeActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInfoAgesexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved: the title include, which arrives in onFieldChange
        // as localFieldId 0. The activity variable is not observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btNext = (Button) bindings[5];
        this.ivMan = (ImageView) bindings[2];
        this.ivWoman = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapped; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.title = (RegisterTitleBinding) bindings[1];
        // Links the title include so its rebinds run under this binding.
        setContainedBinding(this.title);
        this.wvYear = (WheelView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is this layout's catch-all flag, one place higher than on the title-only
            // pages because bit 0x2 belongs to the activity variable. Writing it replaces all
            // other bits.
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is consulted only when this binding's own flags are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 31 is taken: setVariable(31, activity) stores it and returns true. Any other id
        // returns false, so the caller knows the variable does not belong here.
        if (31 == variableId) {
            // The cast throws ClassCastException if id 31 comes with an object of another type;
            // null passes through and clears the reference.
            setRegisterInfoSexAgeActivity((com.brinorix.wirstband.loginregister.setup.RegisterInfoSexAgeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterInfoSexAgeActivity(@Nullable RegisterInfoSexAgeActivity RegisterInfoSexAgeActivity) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so no view
        // changes when it is set.
        this.mRegisterInfoSexAgeActivity = RegisterInfoSexAgeActivity;
    }

    @Nullable
    public RegisterInfoSexAgeActivity getRegisterInfoSexAgeActivity() {
        return mRegisterInfoSexAgeActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the title include; other ids return false.
                return onChangeTitle((RegisterTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(RegisterTitleBinding Title, int fieldId) {
        // Field id 0 sets bit 0x1, the title's bit in the flag mapping; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so changes that arrive concurrently
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Nothing in this layout reads the activity variable, so the pass only runs the title
        // include's bindings.
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): registerInfoSexAgeActivity
        flag 2 (0x4L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityInfoAgesexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoAgesexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation, adding the view to root only when attachToRoot is
        // true.
        return (ActivityInfoAgesexBinding)
                DataBindingUtil.<ActivityInfoAgesexBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_info_agesex, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoAgesexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoAgesexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so container layout parameters are not applied, then checks
        // the root through bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_info_agesex, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoAgesexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoAgesexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag when the root is not this layout's. This
        // includes a view already bound, whose tag the constructor cleared.
        if (!"layout/activity_info_agesex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoAgesexBinding(bindingComponent, view);
    }
}
