/*
 * Binds the forgot-password screen's layout to a ForgetPasswordActivity so that four text inputs
 * stay in step with four observable string fields that the activity exposes. The constructor looks
 * up the layout's views once and stores them. Changes then travel two ways. Field changes set bits
 * in mDirtyFlags and ask for a rebind, after which executeBindings pushes the new values into the
 * EditTexts. User typing fires one inverse listener per input, and that listener writes the text
 * back into the matching field. An included title binding is rebound and checked for pending work
 * alongside this one.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.forgetpassword.ForgetPasswordActivity;

/**
 * Public final view fields are fixed in the constructor from the mapped view array. Only the four
 * EditTexts, the root and the title take part in binding. The remaining views are exposed so
 * callers can attach their own listeners.
 */
public class ActivityForgetPasswordBinding extends ViewDataBinding {
    /**
     * Describes the one included layout. mapBindings reads it to build the title's nested binding
     * in slot 5 instead of returning a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 6 to 14 of the bindings array. This is how views with no binding
     * expression still get found and assigned to fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnForgetpwd;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPasswordAgain;
    @NonNull
    public final EditText etUser;
    @NonNull
    public final EditText etVerificatio;
    @NonNull
    public final ImageView ivPswVisiblePhoneSure;
    @NonNull
    public final ImageView ivPswVisibleSure;
    @NonNull
    public final RelativeLayout layoutForget;
    /**
     * Source of all four observable fields, and it may be null. Every read in executeBindings and
     * every write in the inverse listeners checks it first, so a null activity just leaves the
     * inputs empty and drops typed text.
     */
    @Nullable
    private ForgetPasswordActivity mForgetPasswordActivity;
    /**
     * Root ConstraintLayout at slot 0. It is kept so its lookup tag can be cleared, and it is not
     * otherwise used here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The four inverse listeners are built once in the constructor. They are attached as text
     * watchers only on a full rebind (bit 64), so each EditText gets exactly one watcher per
     * invalidateAll.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged;
    private InverseBindingListener editPasswordAgainandroidTextAttrChanged;
    private InverseBindingListener etUserandroidTextAttrChanged;
    private InverseBindingListener etVerificatioandroidTextAttrChanged;
    // bits 0-4: observed fields and title, bit 5: activity variable, bit 6: full rebind
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlForgetpassword;
    @NonNull
    public final RelativeLayout rlForgetpasswordSure;
    @NonNull
    public final RelativeLayout rlPhonePwdVisibleSure;
    @NonNull
    public final RelativeLayout rlPwdVisibleSure;
    @NonNull
    public final TextView sendVerificatio;
    /**
     * Nested binding for the included title layout, taken from slot 5. invalidateAll and
     * hasPendingBindings both call into it, and executeBindings rebinds it at the end of every
     * pass.
     */
    @Nullable
    public final WhiteBackTitleBinding title;

    /**
     * Only reached through bind, after the root's tag has been verified. The listeners are created
     * before mapBindings runs, so they already exist when the first executeBindings attaches them.
     */
    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 5 local observer slots, matching localFieldId 0 to 4 handled in onFieldChange
        // and used by updateRegistration.
        super(bindingComponent, root, 5);
        // Two-way link for editPassword. It reads the current text and stores it in the activity's
        // new-password field. When either the activity or the field is null, the edit is silently
        // discarded. Setting the field also triggers onFieldChange slot 4, which schedules a
        // rebind that writes the same text back.
        this.editPasswordandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBinding.this.editPassword);
                ForgetPasswordActivity forgetPasswordActivity = ActivityForgetPasswordBinding.this.mForgetPasswordActivity;
                boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = false;
                if (forgetPasswordActivity != null) {
                    androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = true;
                }
                if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull) {
                    ObservableField<String> forgetPasswordActivityNewPwd = forgetPasswordActivity.getNewPwd();
                    boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewPwdIsNull = false;
                    if (forgetPasswordActivityNewPwd != null) {
                        androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewPwdIsNull = true;
                    }
                    if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewPwdIsNull) {
                        forgetPasswordActivityNewPwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern as above for the repeat-password input, writing into the field read on slot
        // 3.
        this.editPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBinding.this.editPasswordAgain);
                ForgetPasswordActivity forgetPasswordActivity = ActivityForgetPasswordBinding.this.mForgetPasswordActivity;
                boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = false;
                if (forgetPasswordActivity != null) {
                    androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = true;
                }
                if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull) {
                    ObservableField<String> forgetPasswordActivityNewSurPwd = forgetPasswordActivity.getNewSurPwd();
                    boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewSurPwdIsNull = false;
                    if (forgetPasswordActivityNewSurPwd != null) {
                        androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewSurPwdIsNull = true;
                    }
                    if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityNewSurPwdIsNull) {
                        forgetPasswordActivityNewSurPwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern for the user-name input, writing into the field observed in slot 1.
        this.etUserandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBinding.this.etUser);
                ForgetPasswordActivity forgetPasswordActivity = ActivityForgetPasswordBinding.this.mForgetPasswordActivity;
                boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = false;
                if (forgetPasswordActivity != null) {
                    androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = true;
                }
                if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull) {
                    ObservableField<String> forgetPasswordActivityUserName = forgetPasswordActivity.getUserName();
                    boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityUserNameIsNull = false;
                    if (forgetPasswordActivityUserName != null) {
                        androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityUserNameIsNull = true;
                    }
                    if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityUserNameIsNull) {
                        forgetPasswordActivityUserName.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern for the verification-code input, writing into the field observed in slot 0.
        this.etVerificatioandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityForgetPasswordBinding.this.etVerificatio);
                ForgetPasswordActivity forgetPasswordActivity = ActivityForgetPasswordBinding.this.mForgetPasswordActivity;
                boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = false;
                if (forgetPasswordActivity != null) {
                    androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull = true;
                }
                if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityIsNull) {
                    ObservableField<String> forgetPasswordActivityCurityCode = forgetPasswordActivity.getCurityCode();
                    boolean androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityCurityCodeIsNull = false;
                    if (forgetPasswordActivityCurityCode != null) {
                        androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityCurityCodeIsNull = true;
                    }
                    if (androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanForgetPasswordActivityCurityCodeIsNull) {
                        forgetPasswordActivityCurityCode.set(callbackArg_0);
                    }
                }
            }
        };
        // Provisional value only. invalidateAll at the end of the constructor replaces it with 64
        // before any binding pass can read it.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills a 15-slot array: slot 0 is the root, 1 to 4 are the
        // tagged EditTexts, 5 is the included title, and 6 to 14 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnForgetpwd = (Button) bindings[14];
        this.editPassword = (EditText) bindings[3];
        // Clears the tag that mapBindings used to locate this view, so the tag is free for other
        // use. The same is done for each tagged view below.
        this.editPassword.setTag(null);
        this.editPasswordAgain = (EditText) bindings[4];
        this.editPasswordAgain.setTag(null);
        this.etUser = (EditText) bindings[1];
        this.etUser.setTag(null);
        this.etVerificatio = (EditText) bindings[2];
        this.etVerificatio.setTag(null);
        this.ivPswVisiblePhoneSure = (ImageView) bindings[13];
        this.ivPswVisibleSure = (ImageView) bindings[10];
        this.layoutForget = (RelativeLayout) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlForgetpassword = (RelativeLayout) bindings[8];
        this.rlForgetpasswordSure = (RelativeLayout) bindings[11];
        this.rlPhonePwdVisibleSure = (RelativeLayout) bindings[12];
        this.rlPwdVisibleSure = (RelativeLayout) bindings[9];
        this.sendVerificatio = (TextView) bindings[7];
        this.title = (WhiteBackTitleBinding) bindings[5];
        // Registers the title as a child binding so that its own binding passes are driven from
        // this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every input and attaches the watchers.
        invalidateAll();
    }

    static {
        // Sized to 15 to match the bindings array. The include sits in the root (index 0) and
        // places its binding at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0,
                new String[] {"white_back_title"},
                new int[] {5},
                new int[] {R.layout.white_back_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_forget, 6);
        sViewsWithIds.put(R.id.send_verificatio, 7);
        sViewsWithIds.put(R.id.rl_forgetpassword, 8);
        sViewsWithIds.put(R.id.rl_pwd_visible_sure, 9);
        sViewsWithIds.put(R.id.ivPswVisible_sure, 10);
        sViewsWithIds.put(R.id.rl_forgetpassword_sure, 11);
        sViewsWithIds.put(R.id.rl_phone_pwd_visible_sure, 12);
        sViewsWithIds.put(R.id.ivPswVisible_phone_sure, 13);
        sViewsWithIds.put(R.id.btn_forgetpwd, 14);
    }

    /**
     * Sets only bit 64 rather than OR-ing it in. Every mask tested in executeBindings includes 64,
     * so this one bit is enough to rerun every branch. The title is invalidated too, so both
     * rebind together on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if any local dirty bit is set, or if the included title has work of its own.
     * Either case means executeBindings still needs to run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 12, the same id passed to notifyPropertyChanged in the setter. Any
     * other id returns false so the caller knows this binding has no such variable. A value that
     * is not a ForgetPasswordActivity would fail at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 != variableId) {
            return false;
        }
        setForgetPasswordActivity((ForgetPasswordActivity) variable);
        return true;
    }

    /**
     * Sets bit 32, which is part of every per-field mask (97, 98, 104, 112). Replacing the
     * activity therefore makes the next pass re-fetch all four fields and move their observer
     * registrations to the new objects.
     */
    public void setForgetPasswordActivity(@Nullable ForgetPasswordActivity ForgetPasswordActivity) {
        this.mForgetPasswordActivity = ForgetPasswordActivity;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Tells observers of this binding that the variable changed, and then schedules the rebind
        // that applies the new bit.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordActivity getForgetPasswordActivity() {
        return this.mForgetPasswordActivity;
    }

    /**
     * Dispatch from an observer slot to its handler. The slot numbers must match the
     * updateRegistration calls in executeBindings: 0 is the code, 1 the user name, 3 the repeat
     * password and 4 the new password. Slot 2 is the title. Returning false means no rebind is
     * requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeForgetPasswordActivityCurityCode((ObservableField) object, fieldId);
            case 1:
                return onChangeForgetPasswordActivityUserName((ObservableField) object, fieldId);
            case 2:
                return onChangeTitle((WhiteBackTitleBinding) object, fieldId);
            case 3:
                return onChangeForgetPasswordActivityNewSurPwd((ObservableField) object, fieldId);
            case 4:
                return onChangeForgetPasswordActivityNewPwd((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * ObservableField.set notifies with fieldId 0 for a whole-value change, so only that id marks
     * bit 1 dirty. Other ids are ignored. The four handlers below follow the same rule with bits
     * 2, 4, 8 and 16.
     */
    private boolean onChangeForgetPasswordActivityCurityCode(ObservableField<String> forgetPasswordActivityCurityCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeForgetPasswordActivityUserName(ObservableField<String> forgetPasswordActivityUserName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is not part of mask 123 or any per-field mask. A title change therefore refreshes no
     * input; it only leads to a pass that ends with executeBindingsOn(title).
     */
    private boolean onChangeTitle(WhiteBackTitleBinding Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeForgetPasswordActivityNewSurPwd(ObservableField<String> forgetPasswordActivityNewSurPwd, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeForgetPasswordActivityNewPwd(ObservableField<String> forgetPasswordActivityNewPwd, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * A binding pass that reads only the fields whose dirty bits are set and then pushes values
     * into the views. With flags 2 (user name changed), for example, only the 98 branches run, so
     * etUser is updated and the other three inputs are left alone.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String forgetPasswordActivityCurityCodeGet = null;
        String forgetPasswordActivityNewSurPwdGet = null;
        String forgetPasswordActivityNewPwdGet = null;
        ObservableField<String> forgetPasswordActivityCurityCode = null;
        ObservableField<String> forgetPasswordActivityUserName = null;
        String forgetPasswordActivityUserNameGet = null;
        ObservableField<String> forgetPasswordActivityNewSurPwd = null;
        ObservableField<String> forgetPasswordActivityNewPwd = null;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while this pass runs therefore sets fresh bits and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgetPasswordActivity forgetPasswordActivity = this.mForgetPasswordActivity;
        // 123 is the union of masks 97, 98, 104 and 112, so this skips all field reads when only
        // the title bit (4) is dirty.
        if ((123 & dirtyFlags) != 0) {
            // 97 is 64|32|1. It fires on a full rebind, on a new activity, or on a code-field
            // change. Flags of 32, for example, give 97 & 32 = 32, so the code is re-read.
            if ((97 & dirtyFlags) != 0) {
                if (forgetPasswordActivity != null) {
                    forgetPasswordActivityCurityCode = forgetPasswordActivity.getCurityCode();
                }
                // Points observer slot 0 at the current field. When the field is null, the slot is
                // emptied, so a replaced or removed field no longer triggers onFieldChange.
                updateRegistration(0, forgetPasswordActivityCurityCode);
                if (forgetPasswordActivityCurityCode != null) {
                    forgetPasswordActivityCurityCodeGet = forgetPasswordActivityCurityCode.get();
                }
            }
            if ((98 & dirtyFlags) != 0) {
                if (forgetPasswordActivity != null) {
                    forgetPasswordActivityUserName = forgetPasswordActivity.getUserName();
                }
                updateRegistration(1, forgetPasswordActivityUserName);
                if (forgetPasswordActivityUserName != null) {
                    forgetPasswordActivityUserNameGet = forgetPasswordActivityUserName.get();
                }
            }
            if ((104 & dirtyFlags) != 0) {
                if (forgetPasswordActivity != null) {
                    forgetPasswordActivityNewSurPwd = forgetPasswordActivity.getNewSurPwd();
                }
                updateRegistration(3, forgetPasswordActivityNewSurPwd);
                if (forgetPasswordActivityNewSurPwd != null) {
                    forgetPasswordActivityNewSurPwdGet = forgetPasswordActivityNewSurPwd.get();
                }
            }
            if ((112 & dirtyFlags) != 0) {
                if (forgetPasswordActivity != null) {
                    forgetPasswordActivityNewPwd = forgetPasswordActivity.getNewPwd();
                }
                updateRegistration(4, forgetPasswordActivityNewPwd);
                if (forgetPasswordActivityNewPwd != null) {
                    forgetPasswordActivityNewPwdGet = forgetPasswordActivityNewPwd.get();
                }
            }
        }
        // Runs only under the same mask as the read above, so a null value reaching setText means
        // the activity or the field really is null. The adapter compares with the current text
        // before changing it, which stops the round trip from the inverse listener from looping.
        if ((112 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editPassword, forgetPasswordActivityNewPwdGet);
        }
        // Bit 64 is only set by invalidateAll, so watchers are installed once per full rebind and
        // not on every field change. All three plain callbacks are null, so each watcher exists
        // only to feed its inverse listener.
        if ((64 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPasswordAgain, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editPasswordAgainandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUser, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etUserandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerificatio, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etVerificatioandroidTextAttrChanged);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editPasswordAgain, forgetPasswordActivityNewSurPwdGet);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etUser, forgetPasswordActivityUserNameGet);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etVerificatio, forgetPasswordActivityCurityCodeGet);
        }
        // Runs every pass whatever the dirty bits are, and lets the title apply its own pending
        // changes.
        executeBindingsOn(this.title);
    }

    /**
     * Inflates through DataBindingUtil using the app-wide default component, attaching to root if
     * asked.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then goes through bind. The tag check therefore applies here
     * as well.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry the layout's binding tag. This guards against binding a view that
     * came from a different layout or from a layout variant not handled by this class.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_forget_password_0".equals(view.getTag())) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        // Fails fast with the tag that was actually found, rather than producing a binding with
        // mismatched view fields.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
