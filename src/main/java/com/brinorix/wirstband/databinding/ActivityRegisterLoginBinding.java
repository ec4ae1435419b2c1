/*
 * Binds the register/login screen layout to a RegisterActivity so that seven EditTexts each mirror
 * one ObservableField<String> the activity exposes, in both directions. Setting the activity
 * (setRegisterLoginActivity) or a change notification from a registered field (onFieldChange) sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-fetches only the fields whose bits are set, registers them for change notification and writes
 * their text into the views. User edits flow the other way through the InverseBindingListeners,
 * which copy view text into the matching field. Instances come from the static inflate/bind
 * factories, which require the layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.register.RegisterActivity;

/**
 * Holds one field per view of the layout, all resolved once in the constructor. Only the root, the
 * seven EditTexts and the included title take part in binding; the other views are exposed for
 * plain view access.
 */
public class ActivityRegisterLoginBinding extends ViewDataBinding {
    /**
     * Describes the white_back_title layout included under view 0, whose binding is stored at slot
     * 8 of the 37-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 36 for views located by id. Slots 0 to 7 hold the tagged root
     * and the seven EditTexts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnEmailregister;
    @NonNull
    public final Button btnPhoneregister;
    @NonNull
    public final EditText editLoginEmail;
    @NonNull
    public final EditText editLoginPassword;
    @NonNull
    public final RelativeLayout editLoginPasswordSure;
    @NonNull
    public final EditText editLoginSurepassword;
    @NonNull
    public final EditText editRegisterPassword;
    @NonNull
    public final EditText editRegisterPasswordAgain;
    @NonNull
    public final EditText etVerificatio;
    @NonNull
    public final ImageView imgLeftTriangle;
    @NonNull
    public final ImageView imgRightTriangle;
    @NonNull
    public final ImageView ivPswVisible;
    @NonNull
    public final ImageView ivPswVisiblePhone;
    @NonNull
    public final ImageView ivPswVisiblePhoneSure;
    @NonNull
    public final ImageView ivPswVisibleSure;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutBottomLogin;
    @NonNull
    public final RelativeLayout layoutBottomRegister;
    @NonNull
    public final ConstraintLayout layoutButtomline;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutTopButton;
    /**
     * The root LinearLayout from slot 0. It is private; callers reach it through the binding's
     * root view.
     */
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    public final EditText registerPhone;
    @NonNull
    public final RelativeLayout rlLoginPassword;
    @NonNull
    public final RelativeLayout rlPhonePassword;
    @NonNull
    public final RelativeLayout rlPhonePasswordSure;
    @NonNull
    public final RelativeLayout rlPhonePwdVisible;
    @NonNull
    public final RelativeLayout rlPhonePwdVisibleSure;
    @NonNull
    public final RelativeLayout rlRegisterPwdVisible;
    @NonNull
    public final RelativeLayout rlRegisterPwdVisibleSure;
    @NonNull
    public final TextView sendVerificatio;
    @NonNull
    public final LinearLayout textLine;
    @NonNull
    public final LinearLayout textTitle;
    @NonNull
    public final TextView textTopLogin;
    @NonNull
    public final TextView textTopRegister;
    /**
     * Binding of the included title layout. onFieldChange routes local field 0 to it, which sets
     * dirty bit 1.
     */
    @Nullable
    public final WhiteBackTitleBinding title;
    @NonNull
    public final TextView tvThird;
    /**
     * One listener per two-way EditText; each copies the view's current text into the matching
     * ObservableField of the bound activity. They are built in the constructor and attached as
     * text watchers only on a full pass of executeBindings.
     */
    private InverseBindingListener editLoginEmailandroidTextAttrChanged;
    private InverseBindingListener editLoginPasswordandroidTextAttrChanged;
    private InverseBindingListener editLoginSurepasswordandroidTextAttrChanged;
    private InverseBindingListener editRegisterPasswordAgainandroidTextAttrChanged;
    private InverseBindingListener editRegisterPasswordandroidTextAttrChanged;
    private InverseBindingListener etVerificatioandroidTextAttrChanged;
    /**
     * Pending-work bit set, guarded by synchronized(this). The bits are: 1 title, 2 registerPhone,
     * 4 registerPwd, 8 registerePhonePwd, 16 registerePhoneConfirmPwd, 32 registerConfirmPwd, 64
     * registerEmail, 128 registerecurityCode, 256 the activity variable and 512 a full rebind.
     * executeBindings swaps it to 0 and acts on the bits it took.
     */
    private long mDirtyFlags;
    /**
     * Source of all seven ObservableFields and may be null. While it is null, a rebind writes null
     * text into the views and the listeners record no edits.
     */
    @Nullable
    private RegisterActivity mRegisterLoginActivity;
    private InverseBindingListener registerPhoneandroidTextAttrChanged;

    /**
     * Handler for local field 5 (registerConfirmPwd). Only fieldId 0, the id an ObservableField
     * notifies with when set, counts: it sets bit 32 and returns true so a rebind follows. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeRegisterLoginActivityRegisterConfirmPwd(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Handler for local field 0 (the title). It sets bit 1, which makes hasPendingBindings report
     * work; executeBindings runs the title binding on every pass whether or not this bit is set.
     */
    private boolean onChangeTitle(WhiteBackTitleBinding title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1 (registerPhone) sets bit 2, which together with bits 256 and 512 forms mask
     * 770 in executeBindings.
     */
    private boolean onChangeRegisterLoginActivityRegisterPhone(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 4 (registerePhoneConfirmPwd) sets bit 16, tested through mask 784.
     */
    private boolean onChangeRegisterLoginActivityRegisterePhoneConfirmPwd(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 2 (registerPwd) sets bit 4, tested through mask 772.
     */
    private boolean onChangeRegisterLoginActivityRegisterPwd(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 7 (registerecurityCode) sets bit 128, tested through mask 896.
     */
    private boolean onChangeRegisterLoginActivityRegisterecurityCode(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local field 6 (registerEmail) sets bit 64, tested through mask 832.
     */
    private boolean onChangeRegisterLoginActivityRegisterEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local field 3 (registerePhonePwd) sets bit 8, tested through mask 776.
     */
    private boolean onChangeRegisterLoginActivityRegisterePhonePwd(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Receives change notifications from observables registered through updateRegistration; the
     * local id chosen there selects the handler here. A true result makes the base class schedule
     * a rebind, and unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((WhiteBackTitleBinding) object, fieldId);
            case 1:
                return onChangeRegisterLoginActivityRegisterPhone((ObservableField) object, fieldId);
            case 2:
                return onChangeRegisterLoginActivityRegisterPwd((ObservableField) object, fieldId);
            case 3:
                return onChangeRegisterLoginActivityRegisterePhonePwd((ObservableField) object, fieldId);
            case 4:
                return onChangeRegisterLoginActivityRegisterePhoneConfirmPwd((ObservableField) object, fieldId);
            case 5:
                return onChangeRegisterLoginActivityRegisterConfirmPwd((ObservableField) object, fieldId);
            case 6:
                return onChangeRegisterLoginActivityRegisterEmail((ObservableField) object, fieldId);
            case 7:
                return onChangeRegisterLoginActivityRegisterecurityCode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    static {
        // The size 37 must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(37);
        // Places the white_back_title include inside view 0 and stores its binding in slot 8.
        sIncludes.setIncludes(0, new String[]{"white_back_title"}, new int[]{8}, new int[]{R.layout.white_back_title});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the cast applied to that slot in the constructor; a
        // wrong view type would fail there with ClassCastException.
        sViewsWithIds.put(R.id.layout_top, 9);
        sViewsWithIds.put(R.id.layout_top_button, 10);
        sViewsWithIds.put(R.id.text_title, 11);
        sViewsWithIds.put(R.id.text_top_login, 12);
        sViewsWithIds.put(R.id.text_top_register, 13);
        sViewsWithIds.put(R.id.text_line, 14);
        sViewsWithIds.put(R.id.img_left_triangle, 15);
        sViewsWithIds.put(R.id.img_right_triangle, 16);
        sViewsWithIds.put(R.id.layout_bottom, 17);
        sViewsWithIds.put(R.id.layout_bottom_login, 18);
        sViewsWithIds.put(R.id.rl_login_password, 19);
        sViewsWithIds.put(R.id.rl_register_pwd_visible, 20);
        sViewsWithIds.put(R.id.ivPswVisible, 21);
        sViewsWithIds.put(R.id.edit_login_password_sure, 22);
        sViewsWithIds.put(R.id.rl_register_pwd_visible_sure, 23);
        sViewsWithIds.put(R.id.ivPswVisible_sure, 24);
        sViewsWithIds.put(R.id.btn_emailregister, 25);
        sViewsWithIds.put(R.id.layout_buttomline, 26);
        sViewsWithIds.put(R.id.tv_third, 27);
        sViewsWithIds.put(R.id.layout_bottom_register, 28);
        sViewsWithIds.put(R.id.send_verificatio, 29);
        sViewsWithIds.put(R.id.rl_phone_password, 30);
        sViewsWithIds.put(R.id.rl_phone_pwd_visible, 31);
        sViewsWithIds.put(R.id.ivPswVisible_phone, 32);
        sViewsWithIds.put(R.id.rl_phone_password_sure, 33);
        sViewsWithIds.put(R.id.rl_phone_pwd_visible_sure, 34);
        sViewsWithIds.put(R.id.ivPswVisible_phone_sure, 35);
        sViewsWithIds.put(R.id.btn_phoneregister, 36);
    }

    /**
     * Builds the inverse listeners, resolves the inflated views into fields and schedules the
     * first full bind. The 8 passed to the superclass is the count of local observable ids, 0 to
     * 7, that onFieldChange handles.
     */
    public ActivityRegisterLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 8);
        // Reads editLoginEmail's text and stores it into registerEmail. If the activity or the
        // field is null at that moment, the edit is recorded nowhere. The write returns through
        // onFieldChange as bit 64, and the next rebind sets the same text back; the adapter's
        // setText skips a view whose text is unchanged, so this round trip does not loop.
        this.editLoginEmailandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.editLoginEmail);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerEmail = registerLoginActivity.getRegisterEmail();
                    boolean registerLoginActivityRegisterEmailJavaLangObjectNull;
                    if (registerEmail != null) {
                        registerLoginActivityRegisterEmailJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterEmailJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterEmailJavaLangObjectNull) {
                        registerEmail.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern, mapping editLoginPassword to registerPwd (bit 4).
        this.editLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.editLoginPassword);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerPwd = registerLoginActivity.getRegisterPwd();
                    boolean registerLoginActivityRegisterPwdJavaLangObjectNull;
                    if (registerPwd != null) {
                        registerLoginActivityRegisterPwdJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterPwdJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterPwdJavaLangObjectNull) {
                        registerPwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Same pattern, mapping editLoginSurepassword to registerConfirmPwd (bit 32).
        this.editLoginSurepasswordandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.editLoginSurepassword);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerConfirmPwd = registerLoginActivity.getRegisterConfirmPwd();
                    boolean registerLoginActivityRegisterConfirmPwdJavaLangObjectNull;
                    if (registerConfirmPwd != null) {
                        registerLoginActivityRegisterConfirmPwdJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterConfirmPwdJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterConfirmPwdJavaLangObjectNull) {
                        registerConfirmPwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Pairs editRegisterPassword with registerePhonePwd (bit 8), so edits in this view go to
        // the phone password field rather than to registerPwd.
        this.editRegisterPasswordandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.editRegisterPassword);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerePhonePwd = registerLoginActivity.getRegisterePhonePwd();
                    boolean registerLoginActivityRegisterePhonePwdJavaLangObjectNull;
                    if (registerePhonePwd != null) {
                        registerLoginActivityRegisterePhonePwdJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterePhonePwdJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterePhonePwdJavaLangObjectNull) {
                        registerePhonePwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Pairs editRegisterPasswordAgain with registerePhoneConfirmPwd (bit 16).
        this.editRegisterPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.editRegisterPasswordAgain);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerePhoneConfirmPwd = registerLoginActivity.getRegisterePhoneConfirmPwd();
                    boolean registerLoginActivityRegisterePhoneConfirmPwdJavaLangObjectNull;
                    if (registerePhoneConfirmPwd != null) {
                        registerLoginActivityRegisterePhoneConfirmPwdJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterePhoneConfirmPwdJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterePhoneConfirmPwdJavaLangObjectNull) {
                        registerePhoneConfirmPwd.set(callbackArg_0);
                    }
                }
            }
        };
        // Pairs etVerificatio with registerecurityCode (bit 128).
        this.etVerificatioandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.etVerificatio);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerecurityCode = registerLoginActivity.getRegisterecurityCode();
                    boolean registerLoginActivityRegisterecurityCodeJavaLangObjectNull;
                    if (registerecurityCode != null) {
                        registerLoginActivityRegisterecurityCodeJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterecurityCodeJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterecurityCodeJavaLangObjectNull) {
                        registerecurityCode.set(callbackArg_0);
                    }
                }
            }
        };
        // Pairs the registerPhone view with the registerPhone field (bit 2); inside onChange, the
        // local variable shadows the view field of the same name.
        this.registerPhoneandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityRegisterLoginBinding.this.registerPhone);
                RegisterActivity registerLoginActivity = ActivityRegisterLoginBinding.this.mRegisterLoginActivity;
                boolean registerLoginActivityJavaLangObjectNull;
                if (registerLoginActivity != null) {
                    registerLoginActivityJavaLangObjectNull = true;
                } else {
                    registerLoginActivityJavaLangObjectNull = false;
                }
                if (registerLoginActivityJavaLangObjectNull) {
                    ObservableField<String> registerPhone = registerLoginActivity.getRegisterPhone();
                    boolean registerLoginActivityRegisterPhoneJavaLangObjectNull;
                    if (registerPhone != null) {
                        registerLoginActivityRegisterPhoneJavaLangObjectNull = true;
                    } else {
                        registerLoginActivityRegisterPhoneJavaLangObjectNull = false;
                    }
                    if (registerLoginActivityRegisterPhoneJavaLangObjectNull) {
                        registerPhone.set(callbackArg_0);
                    }
                }
            }
        };
        // This all-ones value is short-lived: invalidateAll at the end of the constructor replaces
        // it with 512.
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and fills the 37 slots: tagged views in 0 to 7, the include
        // in 8 and id-mapped views in 9 to 36.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.btnEmailregister = (Button) bindings[25];
        this.btnPhoneregister = (Button) bindings[36];
        this.editLoginEmail = (EditText) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view, leaving the view's tag
        // free; the other tagged views get the same treatment.
        this.editLoginEmail.setTag(null);
        this.editLoginPassword = (EditText) bindings[2];
        this.editLoginPassword.setTag(null);
        this.editLoginPasswordSure = (RelativeLayout) bindings[22];
        this.editLoginSurepassword = (EditText) bindings[3];
        this.editLoginSurepassword.setTag(null);
        this.editRegisterPassword = (EditText) bindings[6];
        this.editRegisterPassword.setTag(null);
        this.editRegisterPasswordAgain = (EditText) bindings[7];
        this.editRegisterPasswordAgain.setTag(null);
        this.etVerificatio = (EditText) bindings[5];
        this.etVerificatio.setTag(null);
        this.imgLeftTriangle = (ImageView) bindings[15];
        this.imgRightTriangle = (ImageView) bindings[16];
        this.ivPswVisible = (ImageView) bindings[21];
        this.ivPswVisiblePhone = (ImageView) bindings[32];
        this.ivPswVisiblePhoneSure = (ImageView) bindings[35];
        this.ivPswVisibleSure = (ImageView) bindings[24];
        this.layoutBottom = (RelativeLayout) bindings[17];
        this.layoutBottomLogin = (RelativeLayout) bindings[18];
        this.layoutBottomRegister = (RelativeLayout) bindings[28];
        this.layoutButtomline = (ConstraintLayout) bindings[26];
        this.layoutTop = (RelativeLayout) bindings[9];
        this.layoutTopButton = (RelativeLayout) bindings[10];
        this.boundRoot = (LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.registerPhone = (EditText) bindings[4];
        this.registerPhone.setTag(null);
        this.rlLoginPassword = (RelativeLayout) bindings[19];
        this.rlPhonePassword = (RelativeLayout) bindings[30];
        this.rlPhonePasswordSure = (RelativeLayout) bindings[33];
        this.rlPhonePwdVisible = (RelativeLayout) bindings[31];
        this.rlPhonePwdVisibleSure = (RelativeLayout) bindings[34];
        this.rlRegisterPwdVisible = (RelativeLayout) bindings[20];
        this.rlRegisterPwdVisibleSure = (RelativeLayout) bindings[23];
        this.sendVerificatio = (TextView) bindings[29];
        this.textLine = (LinearLayout) bindings[14];
        this.textTitle = (LinearLayout) bindings[11];
        this.textTopLogin = (TextView) bindings[12];
        this.textTopRegister = (TextView) bindings[13];
        this.title = (WhiteBackTitleBinding) bindings[8];
        // Links the title binding to this one, so the title's rebind requests go through this
        // binding.
        setContainedBinding(this.title);
        this.tvThird = (TextView) bindings[27];
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Schedules the first pass with bit 512, which attaches the text watchers and reads every
        // field.
        invalidateAll();
    }

    /**
     * Assigns 512 rather than ORing it, so any other pending bits are discarded. Because 512 is
     * part of every mask in executeBindings, the next pass redoes all work anyway. The title is
     * invalidated as well before a rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work when any local bit is set or the included title has work of its own; bit 1
     * alone is enough to make this true.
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
     * Accepts only variable id 32, the same id that setRegisterLoginActivity passes to
     * notifyPropertyChanged. Any other id returns false, so callers can tell the variable is not
     * part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 32:
                setRegisterLoginActivity((RegisterActivity) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Replaces the activity and sets bit 256, which is in all seven field masks. The next pass
     * therefore re-fetches every field from the new activity and moves the change registrations to
     * its observables. Observers of id 32 are notified before the rebind request.
     */
    public void setRegisterLoginActivity(@Nullable RegisterActivity registerLoginActivity) {
        this.mRegisterLoginActivity = registerLoginActivity;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public RegisterActivity getRegisterLoginActivity() {
        return this.mRegisterLoginActivity;
    }

    /**
     * Takes and clears the flags under the lock, so bits set while it runs wait for the next pass.
     * For each field whose mask intersects the flags, it fetches the observable from the activity,
     * registers it under its local id and reads its value. It then writes those values into the
     * views, attaching the text watchers as well on a full pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String registerLoginActivityRegisterConfirmPwdGet = null;
        String registerLoginActivityRegisterEmailGet = null;
        String registerLoginActivityRegisterecurityCodeGet = null;
        String registerLoginActivityRegisterePhoneConfirmPwdGet = null;
        RegisterActivity registerLoginActivity = this.mRegisterLoginActivity;
        String registerLoginActivityRegisterePhonePwdGet = null;
        ObservableField<String> registerPhone = null;
        String registerLoginActivityRegisterPhoneGet = null;
        ObservableField<String> registerPwd = null;
        String registerLoginActivityRegisterPwdGet = null;
        ObservableField<String> registerePhonePwd = null;
        ObservableField<String> registerConfirmPwd = null;
        ObservableField<String> registerePhoneConfirmPwd = null;
        ObservableField<String> registerEmail = null;
        ObservableField<String> registerecurityCode = null;
        // 1022 covers every bit from 2 to 512, that is, anything except title bit 1. With only bit
        // 1 set, no field is touched.
        if ((1022 & dirtyFlags) != 0) {
            // 770 is 512 | 256 | 2: a full pass, a new activity or a change of registerPhone. For
            // example, flags of 2 after setting the phone field run only this block and the
            // matching setText below.
            if ((770 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerPhone = registerLoginActivity.getRegisterPhone();
                }
                // When the activity or the field is absent, this registers null, which drops the
                // earlier registration for id 1 so the old field stops triggering rebinds.
                updateRegistration(1, registerPhone);
                if (registerPhone != null) {
                    registerLoginActivityRegisterPhoneGet = (String) registerPhone.get();
                }
            }
            // 772 is 512 | 256 | 4 for registerPwd. The blocks that follow repeat the pattern with
            // 776 (bit 8), 784 (bit 16), 800 (bit 32), 832 (bit 64) and 896 (bit 128).
            if ((772 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerPwd = registerLoginActivity.getRegisterPwd();
                }
                updateRegistration(2, registerPwd);
                if (registerPwd != null) {
                    registerLoginActivityRegisterPwdGet = (String) registerPwd.get();
                }
            }
            if ((776 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerePhonePwd = registerLoginActivity.getRegisterePhonePwd();
                }
                updateRegistration(3, registerePhonePwd);
                if (registerePhonePwd != null) {
                    registerLoginActivityRegisterePhonePwdGet = (String) registerePhonePwd.get();
                }
            }
            if ((784 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerePhoneConfirmPwd = registerLoginActivity.getRegisterePhoneConfirmPwd();
                }
                updateRegistration(4, registerePhoneConfirmPwd);
                if (registerePhoneConfirmPwd != null) {
                    registerLoginActivityRegisterePhoneConfirmPwdGet = (String) registerePhoneConfirmPwd.get();
                }
            }
            if ((800 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerConfirmPwd = registerLoginActivity.getRegisterConfirmPwd();
                }
                updateRegistration(5, registerConfirmPwd);
                if (registerConfirmPwd != null) {
                    registerLoginActivityRegisterConfirmPwdGet = (String) registerConfirmPwd.get();
                }
            }
            if ((832 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerEmail = registerLoginActivity.getRegisterEmail();
                }
                updateRegistration(6, registerEmail);
                if (registerEmail != null) {
                    registerLoginActivityRegisterEmailGet = (String) registerEmail.get();
                }
            }
            if ((896 & dirtyFlags) != 0) {
                if (registerLoginActivity != null) {
                    registerecurityCode = registerLoginActivity.getRegisterecurityCode();
                }
                updateRegistration(7, registerecurityCode);
                if (registerecurityCode != null) {
                    registerLoginActivityRegisterecurityCodeGet = (String) registerecurityCode.get();
                }
            }
        }
        // The write phase reuses each mask, so a view is touched only when its field was just
        // re-read. A null value here comes from a null activity, a null field or a null field
        // content.
        if ((832 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editLoginEmail, registerLoginActivityRegisterEmailGet);
        }
        // Watchers are attached only on a full pass (bit 512). setTextWatcher removes the listener
        // this adapter attached before, so repeated full passes do not stack watchers.
        if ((512 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editLoginEmail, null, null, null, this.editLoginEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editLoginPassword, null, null, null, this.editLoginPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editLoginSurepassword, null, null, null, this.editLoginSurepasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterPassword, null, null, null, this.editRegisterPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editRegisterPasswordAgain, null, null, null, this.editRegisterPasswordAgainandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerificatio, null, null, null, this.etVerificatioandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.registerPhone, null, null, null, this.registerPhoneandroidTextAttrChanged);
        }
        if ((772 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editLoginPassword, registerLoginActivityRegisterPwdGet);
        }
        if ((800 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editLoginSurepassword, registerLoginActivityRegisterConfirmPwdGet);
        }
        if ((776 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editRegisterPassword, registerLoginActivityRegisterePhonePwdGet);
        }
        if ((784 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editRegisterPasswordAgain, registerLoginActivityRegisterePhoneConfirmPwdGet);
        }
        if ((896 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etVerificatio, registerLoginActivityRegisterecurityCodeGet);
        }
        if ((770 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.registerPhone, registerLoginActivityRegisterPhoneGet);
        }
        // Runs the included title binding on every pass, independent of the bits above.
        executeBindingsOn(this.title);
    }

    /**
     * Inflates under an optional parent using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil.inflate, which adds the inflated tree to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout detached and hands the root to bind, which checks its tag.
     */
    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register_login, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityRegisterLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout's root tag string. Any other view, including
     * one with a null tag, throws RuntimeException with the tag in the message.
     */
    @NonNull
    public static ActivityRegisterLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_register_login_0".equals(view.getTag())) {
            return new ActivityRegisterLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
