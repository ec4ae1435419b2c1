/*
 * Gives the change-password screen typed access to its title bar, phone field, button and three
 * password rows. Each row has a container, a visibility-toggle container, an image and an edit
 * text. bind and inflate check the root's layout tag, and the constructor maps the tree into
 * seventeen slots and fills the final fields. The included binding, here named title, is the only
 * part with binding work: its field-0 changes set bit 1 of mDirtyFlags, invalidateAll sets 4, and
 * executeBindings clears the flags then runs the title. The AlterPasswordActivity variable is only
 * stored and returned.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.mine.set.AlterPasswordActivity;

public class ActivityAlterPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnForgetpwd;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final EditText etNewpassword;
    @NonNull
    public final EditText etNewpasswordAgain;
    @NonNull
    public final EditText etOriginpwd;
    @NonNull
    public final ImageView ivNewPswVisible;
    @NonNull
    public final ImageView ivNewPswVisibleAgin;
    @NonNull
    public final ImageView ivOriginPswVisible;
    @NonNull
    public final RelativeLayout layoutAlter;
    @Nullable
    private AlterPasswordActivity mAlterPasswordActivity;
    /**
     * Pending-work bits, read and written only under this object's lock: 1 for a title change and
     * 4 for a full rebind.
     */
    private long mDirtyFlags;
    /**
     * The root is a ConstraintLayout here, and mapBindings puts it in slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout rlNewPassword;
    @NonNull
    public final RelativeLayout rlNewPasswordAgain;
    @NonNull
    public final RelativeLayout rlNewPwdVisible;
    @NonNull
    public final RelativeLayout rlOriginPassword;
    @NonNull
    public final RelativeLayout rlOriginPwdVisible;
    @NonNull
    public final RelativeLayout rlPwdVisibleAgain;
    @Nullable
    public final AllTitleBinding title;

    static {
        // Seventeen slots: 0 is the root, 1 is the title include, and 2 to 16 are ID-only views
        // from the table below.
        sIncludes = new IncludedLayouts(17);
        // Declares that the root in slot 0 holds an all_title include whose binding fills slot 1,
        // which becomes the title field.
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_alter, 2);
        sViewsWithIds.put(R.id.ed_phone, 3);
        // Each password row takes four consecutive slots: container, toggle container, image, then
        // edit text. The original row uses 4 to 7, the new row 8 to 11 and the repeat row 12 to
        // 15.
        sViewsWithIds.put(R.id.rl_origin_password, 4);
        sViewsWithIds.put(R.id.rl_origin_pwd_visible, 5);
        sViewsWithIds.put(R.id.iv_origin_PswVisible, 6);
        sViewsWithIds.put(R.id.et_originpwd, 7);
        sViewsWithIds.put(R.id.rl_new_password, 8);
        sViewsWithIds.put(R.id.rl_new_pwd_visible, 9);
        sViewsWithIds.put(R.id.iv_new_PswVisible, 10);
        sViewsWithIds.put(R.id.et_newpassword, 11);
        sViewsWithIds.put(R.id.rl_new_password_again, 12);
        sViewsWithIds.put(R.id.rl_pwd_visible_again, 13);
        sViewsWithIds.put(R.id.iv_new_PswVisible_agin, 14);
        sViewsWithIds.put(R.id.et_newpassword_again, 15);
        // The button comes last at slot 16, so the array needs size 17.
        sViewsWithIds.put(R.id.btn_forgetpwd, 16);
    }

    @NonNull
    public static ActivityAlterPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlterPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The layout tag is compared by value; a missing tag or another layout's tag throws.
        if ("layout/activity_alter_password_0".equals(view.getTag())) {
            return new ActivityAlterPasswordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with a null parent and no attach, then reuses bind's tag check.
        return bind(layoutInflater.inflate(R.layout.activity_alter_password, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class from activity_alter_password, and the cast
        // depends on that mapping.
        return (ActivityAlterPasswordBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_alter_password, viewGroup, attachToRoot, dataBindingComponent);
    }

    private boolean onChangeTitle(AllTitleBinding allTitleBinding, int fieldId) {
        // Only field id 0 of the title marks this binding dirty. Other ids return false with the
        // flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1, e.g. 0 to 1, so hasPendingBindings reports true until the next
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the title runs, so a change flagged mid-run leaves a bit for the next
            // pass.
            this.mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the only work is running the title's pending
        // bindings.
        executeBindingsOn(this.title);
    }

    @Nullable
    public AlterPasswordActivity getAlterPasswordActivity() {
        return this.mAlterPasswordActivity;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; at 0 the answer comes from the title.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.title.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, including the constructor's -1. The title is also
            // invalidated, and a pass is scheduled.
            this.mDirtyFlags = 4;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 is the title, the only observed slot given to the super
                // constructor.
                return onChangeTitle((AllTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setAlterPasswordActivity(@Nullable AlterPasswordActivity alterPasswordActivity) {
        this.mAlterPasswordActivity = alterPasswordActivity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the one accepted variable id. Other ids return false, and a value of the wrong type
        // throws at the cast.
        if (3 != variableId) {
            return false;
        }
        setAlterPasswordActivity((AlterPasswordActivity) variable);
        return true;
    }

    public ActivityAlterPasswordBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 1 passed here reserves the single observed-field slot used for the title.
        super(dataBindingComponent, view, 1);
        // -1 sets every bit as the starting state, and invalidateAll at the end narrows it to 4.
        this.mDirtyFlags = -1;
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds);
        // Fields are read back by the slot numbers in sViewsWithIds. For example, slot 16 is the
        // forget-password button and slot 3 the phone field.
        this.btnForgetpwd = (Button) mapBindings[16];
        this.edPhone = (EditText) mapBindings[3];
        this.etNewpassword = (EditText) mapBindings[11];
        this.etNewpasswordAgain = (EditText) mapBindings[15];
        this.etOriginpwd = (EditText) mapBindings[7];
        this.ivNewPswVisible = (ImageView) mapBindings[10];
        this.ivNewPswVisibleAgin = (ImageView) mapBindings[14];
        this.ivOriginPswVisible = (ImageView) mapBindings[6];
        this.layoutAlter = (RelativeLayout) mapBindings[2];
        this.mboundView0 = (ConstraintLayout) mapBindings[0];
        // Removes the layout tag that bind matched; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rlNewPassword = (RelativeLayout) mapBindings[8];
        this.rlNewPasswordAgain = (RelativeLayout) mapBindings[12];
        this.rlNewPwdVisible = (RelativeLayout) mapBindings[9];
        this.rlOriginPassword = (RelativeLayout) mapBindings[4];
        this.rlOriginPwdVisible = (RelativeLayout) mapBindings[5];
        this.rlPwdVisibleAgain = (RelativeLayout) mapBindings[13];
        this.title = (AllTitleBinding) mapBindings[1];
        // Makes the title report its rebind requests to this binding, which runs it in
        // executeBindings.
        setContainedBinding(this.title);
        setRootTag(view);
        // Schedules the first full binding pass.
        invalidateAll();
    }
}
