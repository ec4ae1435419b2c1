/*
 * Binds the activity_bind_third_party layout: a ConstraintLayout root holding an all_title include
 * and a LinearLayout with six person_more_option includes, each followed by a gray_line include,
 * and exposes each included binding as a field. The static tables tell mapBindings which
 * view-array slot each include lands in. The constructor casts those slots into fields and
 * registers the included bindings as contained children. invalidateAll, hasPendingBindings and
 * executeBindings then fan out to all thirteen child bindings in the same order, while change
 * notices from seven of them set bits in mDirtyFlags under this object's lock. Instances come from
 * the static inflate and bind methods, which require the root view to carry this layout's tag.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;

public class ActivityBindThirdPartyBinding extends android.databinding.ViewDataBinding {

    /**
     * For each parent slot, the names, slot indices and layout ids of the layouts included inside
     * it; mapBindings reads this to build the child bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 15 slots, the same count passed to mapBindings. Slot 0 (the root) holds the
        // title include at slot 2. Slot 1 (the LinearLayout) holds the twelve alternating option
        // and line includes in slots 3 to 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"all_title"},
            new int[] {2},
            new int[] {R.layout.all_title});
        sIncludes.setIncludes(1, 
            new String[] {"person_more_option", "gray_line", "person_more_option", "gray_line", "person_more_option", "gray_line", "person_more_option", "gray_line", "person_more_option", "gray_line", "person_more_option", "gray_line"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.person_more_option, R.layout.gray_line, R.layout.person_more_option, R.layout.gray_line, R.layout.person_more_option, R.layout.gray_line, R.layout.person_more_option, R.layout.gray_line, R.layout.person_more_option, R.layout.gray_line, R.layout.person_more_option, R.layout.gray_line});
        // Null because no view here is looked up by id alone: slots 0 and 1 are tagged containers
        // and slots 2 to 14 are includes.
        sViewsWithIds = null;
    }
    /**
     * The option fields sit at the odd slots 3 to 13: layoutQq 3, layoutWechat 5, layoutBlog 7,
     * layoutPhone 9, layoutFacebook 11, layoutEmail 13.
     */
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutBlog;
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutEmail;
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutFacebook;
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutPhone;
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutQq;
    @NonNull
    public final android.widget.LinearLayout layoutThirthparty;
    @Nullable
    public final com.brinorix.wirstband.databinding.PersonMoreOptionBinding layoutWechat;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The gray_line bindings are named mboundView1 and mboundView11 to mboundView15 but occupy
     * slots 4, 6, 8, 10, 12 and 14, so the name suffix is not the slot index.
     */
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView1;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView11;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView12;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView13;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView14;
    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding mboundView15;
    @Nullable
    public final com.brinorix.wirstband.databinding.AllTitleBinding title;
    /**
     * Held only for setVariable and the getter; executeBindings never reads it.
     */
    @Nullable
    private com.brinorix.wirstband.mine.thirdpart.BindThridPartyActivity mBindThirdParty;

    public ActivityBindThirdPartyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of local field ids, matching cases 0 to 6 of onFieldChange, which route
        // child change notices to dirty bits.
        super(bindingComponent, root, 7);
        // Every field below is cast out of this 15-slot array, so the mapping must happen before
        // any assignment.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.layoutBlog = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[7];
        // Marks the included binding as contained by this one; each of the thirteen includes gets
        // the same call right after its cast.
        setContainedBinding(this.layoutBlog);
        this.layoutEmail = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[13];
        setContainedBinding(this.layoutEmail);
        this.layoutFacebook = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[11];
        setContainedBinding(this.layoutFacebook);
        this.layoutPhone = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[9];
        setContainedBinding(this.layoutPhone);
        this.layoutQq = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[3];
        setContainedBinding(this.layoutQq);
        this.layoutThirthparty = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view, so it does not stay on the
        // view after mapping.
        this.layoutThirthparty.setTag(null);
        this.layoutWechat = (com.brinorix.wirstband.databinding.PersonMoreOptionBinding) bindings[5];
        setContainedBinding(this.layoutWechat);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[10];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[12];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[14];
        setContainedBinding(this.mboundView15);
        this.title = (com.brinorix.wirstband.databinding.AllTitleBinding) bindings[2];
        setContainedBinding(this.title);
        // Attaches this binding to the root view so the root can be traced back to it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8 and is set only here. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated in the same order in which executeBindings later runs them.
        title.invalidateAll();
        layoutQq.invalidateAll();
        mboundView1.invalidateAll();
        layoutWechat.invalidateAll();
        mboundView11.invalidateAll();
        layoutBlog.invalidateAll();
        mboundView12.invalidateAll();
        layoutPhone.invalidateAll();
        mboundView13.invalidateAll();
        layoutFacebook.invalidateAll();
        mboundView14.invalidateAll();
        layoutEmail.invalidateAll();
        mboundView15.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the onChange methods and executeBindings use to write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are consulted only when this binding's own flags are zero. The first child with
        // pending work returns true, and the rest are not checked.
        if (title.hasPendingBindings()) {
            return true;
        }
        if (layoutQq.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (layoutWechat.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutBlog.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (layoutPhone.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (layoutFacebook.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (layoutEmail.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted. Any other id leaves state untouched and returns false. A
        // value of the wrong type under id 5 fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setBindThirdParty((com.brinorix.wirstband.mine.thirdpart.BindThridPartyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested.
     */
    public void setBindThirdParty(@Nullable com.brinorix.wirstband.mine.thirdpart.BindThridPartyActivity BindThirdParty) {
        this.mBindThirdParty = BindThirdParty;
    }
    @Nullable
    public com.brinorix.wirstband.mine.thirdpart.BindThridPartyActivity getBindThirdParty() {
        return mBindThirdParty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the field declarations. For example, 0 is
        // layoutFacebook and 4 is title. Ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFacebook((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPhone((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
            case 2 :
                return onChangeLayoutQq((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
            case 3 :
                return onChangeLayoutWechat((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
            case 4 :
                return onChangeTitle((com.brinorix.wirstband.databinding.AllTitleBinding) object, fieldId);
            case 5 :
                return onChangeLayoutBlog((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
            case 6 :
                return onChangeLayoutEmail((com.brinorix.wirstband.databinding.PersonMoreOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFacebook(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutFacebook, int fieldId) {
        // Only fieldId 0 marks this binding dirty, and any other id returns false with no bit set.
        // Example: with mDirtyFlags at 0, a notice for layoutQq with fieldId 0 ORs in 0x4, leaving
        // 0x4, so hasPendingBindings now returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPhone(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutQq(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutQq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWechat(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.brinorix.wirstband.databinding.AllTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBlog(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutBlog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmail(com.brinorix.wirstband.databinding.PersonMoreOptionBinding LayoutEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock before the children run. A bit set by
        // another thread during the pass therefore survives into the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child's bindings run in fixed order, whichever bits were captured above.
        executeBindingsOn(title);
        executeBindingsOn(layoutQq);
        executeBindingsOn(mboundView1);
        executeBindingsOn(layoutWechat);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutBlog);
        executeBindingsOn(mboundView12);
        executeBindingsOn(layoutPhone);
        executeBindingsOn(mboundView13);
        executeBindingsOn(layoutFacebook);
        executeBindingsOn(mboundView14);
        executeBindingsOn(layoutEmail);
        executeBindingsOn(mboundView15);
    }

    @NonNull
    public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindThirdPartyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_third_party, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and passed to bind, so the root tag
        // check below applies.
        return bind(inflater.inflate(R.layout.activity_bind_third_party, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindThirdPartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindThirdPartyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here. A view with no tag also fails, because
        // equals(null) is false, and the message then ends in "null".
        if (!"layout/activity_bind_third_party_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindThirdPartyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFacebook
        flag 1 (0x2L): layoutPhone
        flag 2 (0x4L): layoutQq
        flag 3 (0x8L): layoutWechat
        flag 4 (0x10L): title
        flag 5 (0x20L): layoutBlog
        flag 6 (0x40L): layoutEmail
        flag 8 (0x100L): null
    flag mapping end*/
}
