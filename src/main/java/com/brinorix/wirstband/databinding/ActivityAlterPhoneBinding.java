/*
 * Binds the alter-phone screen's layout to an AlterPhoneActivity and keeps two EditTexts in step
 * with the activity's newPhone and securityCode ObservableFields in both directions. The
 * constructor locates every view once through mapBindings. After that, each change is recorded as
 * a bit in mDirtyFlags and applied later in executeBindings, which reads the fields and writes
 * them into the EditTexts. Text the user types goes back through two InverseBindingListeners that
 * call set on the same fields, and those fields report through onFieldChange, which marks the
 * matching bit again. The included title and gray line bindings are invalidated, checked and
 * executed together with this one.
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
import com.brinorix.wirstband.mine.set.AlterPhoneActivity;

public class ActivityAlterPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen slots cover every view that mapBindings fills: the root at 0, the new-phone row
        // at 1, the two EditTexts at 2 and 3, the two includes at 4 and 5, and the id-only views
        // from 6 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The title include is declared inside slot 0 (the root) and gets slot 4; the gray line
        // include sits inside slot 1, the new-phone row, and gets slot 5.
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{4}, new int[]{R.layout.all_title});
        sIncludes.setIncludes(1, new String[]{"gray_line"}, new int[]{5}, new int[]{R.layout.gray_line});
        // Views reached only by id map to fixed slots here, so the constructor can cast
        // bindings[6] to bindings[17] straight to their field types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.layout_icon, 7);
        sViewsWithIds.put(R.id.tv_currentphone, 8);
        sViewsWithIds.put(R.id.tv_currentnumber, 9);
        sViewsWithIds.put(R.id.input, 10);
        sViewsWithIds.put(R.id.layout_tips, 11);
        sViewsWithIds.put(R.id.tv_send, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.layout_securitycode, 14);
        sViewsWithIds.put(R.id.send_verificatio, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
        sViewsWithIds.put(R.id.btn_finish, 17);
    }

    @NonNull
    public final Button btnFinish;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText eetNewphone;
    @NonNull
    public final EditText eetSecuritycode;
    /**
     * Runs when eetNewphone's text changes, once setTextWatcher has attached it in
     * executeBindings; it pushes the typed text into the activity's newPhone field, and drops the
     * text while no activity is set or the activity returns a null field.
     */
    private InverseBindingListener eetNewphoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(eetNewphone);
            // Copying the field into a local makes the null check and the later call use the same
            // reference.
            AlterPhoneActivity alterPhoneActivity = mAlterPhoneActivity;
            boolean alterPhoneActivityJavaLangObjectNull = false;

            alterPhoneActivityJavaLangObjectNull = (alterPhoneActivity) != (null);
            if (alterPhoneActivityJavaLangObjectNull) {


                ObservableField<String> alterPhoneActivityNewPhone = alterPhoneActivity.getNewPhone();

                boolean alterPhoneActivityNewPhoneJavaLangObjectNull = false;

                alterPhoneActivityNewPhoneJavaLangObjectNull = (alterPhoneActivityNewPhone) != (null);
                if (alterPhoneActivityNewPhoneJavaLangObjectNull) {


                    alterPhoneActivityNewPhone.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the new-phone listener, but for eetSecuritycode and securityCode;
     * setting that field marks bit 0x1 through onFieldChange.
     */
    private InverseBindingListener eetSecuritycodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(eetSecuritycode);
            AlterPhoneActivity alterPhoneActivity = mAlterPhoneActivity;
            boolean alterPhoneActivityJavaLangObjectNull = false;

            alterPhoneActivityJavaLangObjectNull = (alterPhoneActivity) != (null);
            if (alterPhoneActivityJavaLangObjectNull) {


                ObservableField<String> alterPhoneActivitySecurityCode = alterPhoneActivity.getSecurityCode();

                boolean alterPhoneActivitySecurityCodeJavaLangObjectNull = false;

                alterPhoneActivitySecurityCodeJavaLangObjectNull = (alterPhoneActivitySecurityCode) != (null);
                if (alterPhoneActivitySecurityCodeJavaLangObjectNull) {


                    alterPhoneActivitySecurityCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final TextView input;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final LinearLayout layoutIcon;
    @NonNull
    public final LinearLayout layoutNewphone;
    @NonNull
    public final RelativeLayout layoutSecuritycode;
    @NonNull
    public final LinearLayout layoutTips;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Held only so the gray line include can be invalidated, checked and executed along with this
     * binding.
     */
    @Nullable
    private final GrayLineBinding mboundView1;
    @NonNull
    public final TextView sendVerificatio;
    @Nullable
    public final AllTitleBinding title;
    @NonNull
    public final TextView tvCurrentnumber;
    @NonNull
    public final TextView tvCurrentphone;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSend;
    /**
     * Set through setAlterPhoneActivity or setVariable; while it is null, both EditTexts are bound
     * to null text and both listeners ignore input.
     */
    @Nullable
    private AlterPhoneActivity mAlterPhoneActivity;
    // status bit flags
    private long mDirtyFlags = -1;

    public ActivityAlterPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 reserves local observer ids 0 to 2, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnFinish = (Button) bindings[17];
        this.btnNext = (Button) bindings[16];
        this.eetNewphone = (EditText) bindings[2];
        // Bound views found by mapBindings have their tag cleared once assigned; slots 1 and 0 get
        // the same treatment below.
        this.eetNewphone.setTag(null);
        this.eetSecuritycode = (EditText) bindings[3];
        this.eetSecuritycode.setTag(null);
        this.input = (TextView) bindings[10];
        this.ivPhone = (ImageView) bindings[6];
        this.layoutIcon = (LinearLayout) bindings[7];
        this.layoutNewphone = (LinearLayout) bindings[1];
        this.layoutNewphone.setTag(null);
        this.layoutSecuritycode = (RelativeLayout) bindings[14];
        this.layoutTips = (LinearLayout) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (GrayLineBinding) bindings[5];
        // Registers the include as a child of this binding; the title include is registered the
        // same way below.
        setContainedBinding(this.mboundView1);
        this.sendVerificatio = (TextView) bindings[15];
        this.title = (AllTitleBinding) bindings[4];
        setContainedBinding(this.title);
        this.tvCurrentnumber = (TextView) bindings[9];
        this.tvCurrentphone = (TextView) bindings[8];
        this.tvPhone = (TextView) bindings[13];
        this.tvSend = (TextView) bindings[12];
        // Tags the root with this binding so a later DataBindingUtil lookup on the view can find
        // it.
        setRootTag(root);
        // Starts with bit 0x10 so the first pass reads both fields and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Assigning exactly 0x10 replaces any pending bits, but 0x10 passes every mask in
     * executeBindings, so the full rebind covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock; the includes are asked only after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, and it goes to setAlterPhoneActivity; any other id returns
     * false and changes nothing. A non-AlterPhoneActivity object passed under id 4 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setAlterPhoneActivity((AlterPhoneActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 lies in both the 0x19 and 0x1a masks, so the next pass re-reads and re-registers
     * both fields of the new activity.
     */
    public void setAlterPhoneActivity(@Nullable AlterPhoneActivity AlterPhoneActivity) {
        this.mAlterPhoneActivity = AlterPhoneActivity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public AlterPhoneActivity getAlterPhoneActivity() {
        return mAlterPhoneActivity;
    }

    /**
     * localFieldId matches the id given to updateRegistration: 0 for securityCode, 1 for newPhone,
     * 2 for title. An unknown id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlterPhoneActivitySecurityCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAlterPhoneActivityNewPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitle((AllTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks a change of the whole observable, which is what ObservableField.set
     * reports; bit 0x1 then selects the security-code path. The newPhone handler does the same
     * with 0x2.
     */
    private boolean onChangeAlterPhoneActivitySecurityCode(ObservableField<String> securityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlterPhoneActivityNewPhone(ObservableField<String> newPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 and returns true only for field id 0; other field ids leave the flags
     * unchanged.
     */
    private boolean onChangeTitle(AllTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: typing a digit in eetNewphone sets newPhone, which leaves flags at 0x2. Both 0x2 &
     * 0x1b and 0x2 & 0x1a are nonzero, but 0x2 & 0x19 is zero, so only newPhone is re-read and
     * only eetNewphone gets new text. On the first pass the flags are 0x10, which hits every mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alterPhoneActivitySecurityCodeGet = null;
        java.lang.String alterPhoneActivityNewPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> alterPhoneActivitySecurityCode = null;
        java.lang.String alterPhoneActivityNewPhoneJavaLangObjectNullableString = null;
        android.databinding.ObservableField<java.lang.String> alterPhoneActivityNewPhone = null;
        com.brinorix.wirstband.mine.set.AlterPhoneActivity alterPhoneActivity = mAlterPhoneActivity;
        java.lang.String alterPhoneActivitySecurityCodeJavaLangObjectNullableString = null;

        // 0x1b joins bits 0x1, 0x2, 0x8 and 0x10, and any of these requires reading at least one
        // of the activity's fields.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read alterPhoneActivity != null ? alterPhoneActivity.getSecurityCode() : null
                    alterPhoneActivitySecurityCode = ((alterPhoneActivity) != null) ? alterPhoneActivity.getSecurityCode() : null;
                    // Re-registering under id 0 moves observation to the current field, or stops
                    // it when the field is null, so later set calls reach onFieldChange.
                    updateRegistration(0, alterPhoneActivitySecurityCode);


                    if (alterPhoneActivitySecurityCode != null) {
                        // read alterPhoneActivity.securityCode.get()
                        alterPhoneActivitySecurityCodeJavaLangObjectNullableString = alterPhoneActivitySecurityCode.get();
                    }

                    alterPhoneActivitySecurityCodeGet = alterPhoneActivitySecurityCodeJavaLangObjectNullableString;
            }
            // 0x1a covers the newPhone, activity and full-rebind bits; registration under id 1
            // follows the same rule as for the security code.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read alterPhoneActivity != null ? alterPhoneActivity.getNewPhone() : null
                    alterPhoneActivityNewPhone = ((alterPhoneActivity) != null) ? alterPhoneActivity.getNewPhone() : null;
                    updateRegistration(1, alterPhoneActivityNewPhone);


                    if (alterPhoneActivityNewPhone != null) {
                        // read alterPhoneActivity.newPhone.get()
                        alterPhoneActivityNewPhoneJavaLangObjectNullableString = alterPhoneActivityNewPhone.get();
                    }

                    alterPhoneActivityNewPhoneGet = alterPhoneActivityNewPhoneJavaLangObjectNullableString;
            }
        }
        // Writes null text when the activity or its newPhone field is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eetNewphone, alterPhoneActivityNewPhoneGet);
        }
        // Watchers are attached only on a full rebind, from the constructor or invalidateAll, so
        // ordinary field changes do not add them again.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eetNewphone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, eetNewphoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.eetSecuritycode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, eetSecuritycodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eetSecuritycode, alterPhoneActivitySecurityCodeGet);
        }
        // The includes run after this binding's own views, in the same pass.
        executeBindingsOn(title);
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static ActivityAlterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAlterPhoneBinding)DataBindingUtil.<ActivityAlterPhoneBinding>inflate(inflater, R.layout.activity_alter_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root tag check
     * applies here too.
     */
    @NonNull
    public static ActivityAlterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_alter_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAlterPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAlterPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without exactly this tag, including one with no tag, throws before a binding is
        // built.
        if (!"layout/activity_alter_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlterPhoneBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): alterPhoneActivity.securityCode
        flag 1 (0x2L): alterPhoneActivity.newPhone
        flag 2 (0x4L): title
        flag 3 (0x8L): alterPhoneActivity
        flag 4 (0x10L): null
    flag mapping end*/
}
