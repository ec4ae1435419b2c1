/*
 * Binds the head picture and nickname page: back and head picture images, nickname field and next
 * button, plus one variable holding a RegisterInfoHeadpicnameActivity. With no includes, only the
 * id table tells mapBindings which of five slots each view fills. The constructor casts them and
 * queues a first rebind. The variable, set through setVariable id 28 or its setter, is only
 * stored. executeBindings merely clears mDirtyFlags under the object's lock, since no view
 * expression reads anything. Every inflate overload and bind reaches the constructor after bind
 * checks the root's layout tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoHeadpicnameActivity;

/**
 * Binding for R.layout.activity_info_headpicname (head picture and nickname page).
 */
public class ActivityInfoHeadpicnameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags; only id-tagged views are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root LinearLayout. Slots 1 to 4 here match the constructor's
        // casts and the size 5 given to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_headpic, 2);
        sViewsWithIds.put(R.id.edit_nickname, 3);
        sViewsWithIds.put(R.id.bt_next, 4);
    }
    // views
    @NonNull
    public final Button btNext;
    @NonNull
    public final EditText editNickname;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHeadpic;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private RegisterInfoHeadpicnameActivity mRegisterInfoHeadpicnameActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInfoHeadpicnameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are reserved, so onFieldChange is never given anything to act
        // on.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btNext = (Button) bindings[4];
        this.editNickname = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.ivHeadpic = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the catch-all flag; bit 0x1 belongs to the activity variable, though the
            // setter never sets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no include, pending state is only this binding's flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted and stored, returning true; any other id returns false.
        if (28 == variableId) {
            // An object of another type makes the cast throw ClassCastException; null is stored as
            // is.
            setRegisterInfoHeadpicnameActivity((com.brinorix.wirstband.loginregister.setup.RegisterInfoHeadpicnameActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterInfoHeadpicnameActivity(@Nullable RegisterInfoHeadpicnameActivity RegisterInfoHeadpicnameActivity) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view is
        // updated.
        this.mRegisterInfoHeadpicnameActivity = RegisterInfoHeadpicnameActivity;
    }

    @Nullable
    public RegisterInfoHeadpicnameActivity getRegisterInfoHeadpicnameActivity() {
        return mRegisterInfoHeadpicnameActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock; with no bound expressions or includes, that is all a
        // pass does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerInfoHeadpicnameActivity
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityInfoHeadpicnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeadpicnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is done by DataBindingUtil, which attaches the view to root only when
        // attachToRoot is true.
        return (ActivityInfoHeadpicnameBinding)
                DataBindingUtil.<ActivityInfoHeadpicnameBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_info_headpicname, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoHeadpicnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeadpicnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so container layout parameters are not applied before bind validates
        // the root.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_info_headpicname, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoHeadpicnameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoHeadpicnameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout throws RuntimeException quoting the tag found. So does a root
        // already bound, because its tag was cleared.
        if (!"layout/activity_info_headpicname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoHeadpicnameBinding(bindingComponent, view);
    }
}
