/*
 * Binds the user-profile screen. The root FrameLayout includes a title layout, and a LinearLayout
 * includes six item_user_profile rows separated by five gray_line dividers; an avatar and a
 * nickname view are found by id. The constructor casts the 16 slots from mapBindings into fields
 * and registers each of the twelve included bindings as a child. mDirtyFlags, guarded by
 * synchronizing on the binding, holds one bit for each observed child (title and the six rows)
 * plus 0x100 for a full invalidation. invalidateAll, hasPendingBindings and executeBindings each
 * walk the twelve children in the same screen order.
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
import com.brinorix.wirstband.rank.userprofile.UserProfileActivity;

public class ActivityUserProfileBinding extends android.databinding.ViewDataBinding  {

    /**
     * Sized to 16, the slot count the constructor passes to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, includes user_profile_title into slot 2, read into title.
        sIncludes.setIncludes(0, 
            new String[] {"user_profile_title"},
            new int[] {2},
            new int[] {com.brinorix.wirstband.R.layout.user_profile_title});
        // Slot 1, the profile LinearLayout, includes 11 layouts in order into slots 3 to 13,
        // alternating rows and dividers so that odd slots hold rows and even slots hold dividers;
        // for example the third entry, item_user_profile, lands in slot 5 and becomes
        // itemAverageCalories.
        sIncludes.setIncludes(1, 
            new String[] {"item_user_profile", "gray_line", "item_user_profile", "gray_line", "item_user_profile", "gray_line", "item_user_profile", "gray_line", "item_user_profile", "gray_line", "item_user_profile"},
            new int[] {3,4,5,6,7,8,9,10,11,12,13},
            new int[] {com.brinorix.wirstband.R.layout.item_user_profile,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.item_user_profile,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.item_user_profile,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.item_user_profile,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.item_user_profile,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.item_user_profile});
        // Only two plain views get a slot: user_head in 14 and nick_name in 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 14);
        sViewsWithIds.put(R.id.nick_name, 15);
    }
    // views
    @Nullable
    public final ItemUserProfileBinding itemActiveDay;
    @Nullable
    public final ItemUserProfileBinding itemAverageCalories;
    @Nullable
    public final ItemUserProfileBinding itemAverageStep;
    @Nullable
    public final ItemUserProfileBinding itemBestDay;
    @Nullable
    public final ItemUserProfileBinding itemBestWeek;
    @Nullable
    public final ItemUserProfileBinding itemStandardDay;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The five divider bindings are private children; onFieldChange does not observe them, but
     * they are invalidated, checked and executed along with the rows.
     */
    @Nullable
    private final GrayLineBinding mboundView1;
    @Nullable
    private final GrayLineBinding mboundView11;
    @Nullable
    private final GrayLineBinding mboundView12;
    @Nullable
    private final GrayLineBinding mboundView13;
    @Nullable
    private final GrayLineBinding mboundView14;
    @NonNull
    public final android.widget.TextView nickName;
    /**
     * The LinearLayout in slot 1 that holds all rows and dividers; its tag is cleared in the
     * constructor.
     */
    @NonNull
    public final android.widget.LinearLayout profile;
    @Nullable
    public final UserProfileTitleBinding title;
    @NonNull
    public final com.brinorix.wirstband.widgets.CircularImageView userHead;
    // variables
    @Nullable
    private UserProfileActivity mUserProfileActivity;

    public ActivityUserProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here counts the observed local fields, the title and six rows, matching
        // cases 0 to 6 in onFieldChange; the dividers are not counted.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, not by screen order: itemActiveDay comes from slot 13, the
        // last row.
        this.itemActiveDay = (ItemUserProfileBinding) bindings[13];
        setContainedBinding(this.itemActiveDay);
        this.itemAverageCalories = (ItemUserProfileBinding) bindings[5];
        setContainedBinding(this.itemAverageCalories);
        this.itemAverageStep = (ItemUserProfileBinding) bindings[3];
        setContainedBinding(this.itemAverageStep);
        this.itemBestDay = (ItemUserProfileBinding) bindings[7];
        setContainedBinding(this.itemBestDay);
        this.itemBestWeek = (ItemUserProfileBinding) bindings[9];
        setContainedBinding(this.itemBestWeek);
        this.itemStandardDay = (ItemUserProfileBinding) bindings[11];
        setContainedBinding(this.itemStandardDay);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Divider slots 4, 6, 8, 10 and 12 go to mboundView1, mboundView11, mboundView12,
        // mboundView13 and mboundView14 in that order.
        this.mboundView1 = (GrayLineBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (GrayLineBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (GrayLineBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (GrayLineBinding) bindings[10];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (GrayLineBinding) bindings[12];
        setContainedBinding(this.mboundView14);
        this.nickName = (android.widget.TextView) bindings[15];
        this.profile = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag on profile as well as on the root.
        this.profile.setTag(null);
        this.title = (UserProfileTitleBinding) bindings[2];
        setContainedBinding(this.title);
        this.userHead = (com.brinorix.wirstband.widgets.CircularImageView) bindings[14];
        // Stores this binding on the root view, so the library can look it up from that view.
        setRootTag(root);
        // Runs only after every child field is assigned, because invalidateAll dereferences all
        // twelve.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x100 alone; bits 0x1 to 0x40 are the per-child change
                // bits set by the onChange handlers.
                mDirtyFlags = 0x100L;
        }
        // Invalidates all twelve children in screen order: title first, then each row followed by
        // its divider.
        title.invalidateAll();
        itemAverageStep.invalidateAll();
        mboundView1.invalidateAll();
        itemAverageCalories.invalidateAll();
        mboundView11.invalidateAll();
        itemBestDay.invalidateAll();
        mboundView12.invalidateAll();
        itemBestWeek.invalidateAll();
        mboundView13.invalidateAll();
        itemStandardDay.invalidateAll();
        mboundView14.invalidateAll();
        itemActiveDay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first source of pending work, checking its own flags before the
            // children in screen order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (itemAverageStep.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (itemAverageCalories.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (itemBestDay.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (itemBestWeek.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (itemStandardDay.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (itemActiveDay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 38; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (38 == variableId) {
            setUserProfileActivity((UserProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserProfileActivity(@Nullable UserProfileActivity UserProfileActivity) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.mUserProfileActivity = UserProfileActivity;
    }
    @Nullable
    public UserProfileActivity getUserProfileActivity() {
        return mUserProfileActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow registration order, not slot order: 0 bestWeek, 1 title, 2 bestDay, 3
        // standardDay, 4 averageStep, 5 activeDay, 6 averageCalories; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBestWeek((ItemUserProfileBinding) object, fieldId);
            case 1 :
                return onChangeTitle((UserProfileTitleBinding) object, fieldId);
            case 2 :
                return onChangeItemBestDay((ItemUserProfileBinding) object, fieldId);
            case 3 :
                return onChangeItemStandardDay((ItemUserProfileBinding) object, fieldId);
            case 4 :
                return onChangeItemAverageStep((ItemUserProfileBinding) object, fieldId);
            case 5 :
                return onChangeItemActiveDay((ItemUserProfileBinding) object, fieldId);
            case 6 :
                return onChangeItemAverageCalories((ItemUserProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBestWeek(ItemUserProfileBinding ItemBestWeek, int fieldId) {
        // Each handler ORs its own bit, 0x1 for local id 0 up to 0x40 for id 6, and only for
        // fieldId 0. For example, a bestDay change after invalidateAll turns 0x100 into 0x104, and
        // executeBindings resets it to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(UserProfileTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBestDay(ItemUserProfileBinding ItemBestDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStandardDay(ItemUserProfileBinding ItemStandardDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAverageStep(ItemUserProfileBinding ItemAverageStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActiveDay(ItemUserProfileBinding ItemActiveDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAverageCalories(ItemUserProfileBinding ItemAverageCalories, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so changes arriving mid-pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds nothing on this layout's own views; it only runs each child's pending work in
        // screen order.
        executeBindingsOn(title);
        executeBindingsOn(itemAverageStep);
        executeBindingsOn(mboundView1);
        executeBindingsOn(itemAverageCalories);
        executeBindingsOn(mboundView11);
        executeBindingsOn(itemBestDay);
        executeBindingsOn(mboundView12);
        executeBindingsOn(itemBestWeek);
        executeBindingsOn(mboundView13);
        executeBindingsOn(itemStandardDay);
        executeBindingsOn(mboundView14);
        executeBindingsOn(itemActiveDay);
    }

    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a possible parent, the library inflates the layout and constructs the binding
        // itself.
        return DataBindingUtil.<ActivityUserProfileBinding>inflate(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, it inflates detached and passes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_user_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the marker tag layout/activity_user_profile_0; otherwise a
        // RuntimeException naming the actual tag is thrown.
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
