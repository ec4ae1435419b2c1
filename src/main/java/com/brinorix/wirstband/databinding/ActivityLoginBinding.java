/*
 * Binds the login page: account and password fields, the login button and the forget-password,
 * register and third-login texts, plus one variable holding a LoginActivity. With no includes, the
 * id table tells mapBindings which of seven slots each view fills. The constructor casts them and
 * queues the first rebind. setVariable routes id 20 to a setter that only stores the activity.
 * executeBindings just clears mDirtyFlags under the object's lock, because no view expression
 * depends on it. Every inflate overload and bind ends in the constructor once bind has matched the
 * root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.login.LoginActivity;

/**
 * Binding for R.layout.activity_login (login page).
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the login layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout. Slots 1 to 6 here must match the constructor's casts
        // and the size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.edit_account, 1);
        sViewsWithIds.put(R.id.edit_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.tv_forget_password, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
        sViewsWithIds.put(R.id.tv_third_login, 6);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText editAccount;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvThirdLogin;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private LoginActivity mLoginActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are reserved, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        this.editAccount = (EditText) bindings[1];
        this.editPassword = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's binding tag after mapping; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvForgetPassword = (TextView) bindings[4];
        this.tvRegister = (TextView) bindings[5];
        this.tvThirdLogin = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the catch-all bit 0x2 is set, replacing any earlier bits, before the rebind is
            // requested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means only that this binding's own flags are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 stores the activity and returns true; any other id, such as 31, returns false
        // here.
        if (20 == variableId) {
            // Passing an object that is not a LoginActivity throws ClassCastException; null clears
            // the stored reference.
            setLoginActivity((com.brinorix.wirstband.loginregister.login.LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginActivity(@Nullable LoginActivity LoginActivity) {
        // Only stores the reference; no flag or rebind follows, so no view reflects it.
        this.mLoginActivity = LoginActivity;
    }

    @Nullable
    public LoginActivity getLoginActivity() {
        return mLoginActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock; there are no bound expressions to apply
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginActivity
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the login layout and adds it to root only when attachToRoot is
        // true.
        return (ActivityLoginBinding)
                DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container layout parameters are applied, then checked
        // by bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the found tag when the root is not this layout's or has
        // already been bound.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
