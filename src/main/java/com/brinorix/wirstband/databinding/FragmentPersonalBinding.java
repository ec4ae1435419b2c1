/*
 * Binds the personal-page fragment layout by finding 29 view and included-layout slots once and
 * keeping them as fields. A static table built once per class says which container slot holds
 * which included layout and which plain views are found by id. The constructor hands that table to
 * mapBindings, casts each slot to its field and registers the sixteen included bindings as
 * children. Changes reported by nine observed sub-bindings each set one bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings act on this binding and then on every
 * child. Instances come from the inflate and bind factories, which accept only the layout's root
 * view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.CircularImageView;
import com.brinorix.wirstband.widgets.PullRefreshHeaderView;

public class FragmentPersonalBinding extends ViewDataBinding {
    /**
     * Sized 29, one entry per slot of the array that mapBindings fills: slot 0 is the root, 1 to 4
     * are tagged containers, 5 to 20 are included layouts and 21 to 28 are views found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    /**
     * Maps Android view ids to slots 21 to 28, for views located by id rather than by binding tag.
     * It is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four statistics sub-bindings are children of this binding, and a change to any of them
     * sets its own dirty bit. For example, onFieldChange maps local id 1 to averageCalorie, which
     * sets bit 2.
     */
    @Nullable
    public final ViewPersonalStatisticsBinding averageCalorie;
    @Nullable
    public final ViewPersonalStatisticsBinding averageStep;
    @Nullable
    public final ViewPersonalStatisticsBinding bestDay;
    @Nullable
    public final ViewPersonalStatisticsBinding bestWeek;
    /**
     * The five option-row sub-bindings fill slots 12, 14, 16, 18 and 20 of the bottom container,
     * and each has its own case in onFieldChange.
     */
    @Nullable
    public final DeviceMoreOptionBinding bindthirdparty;
    @Nullable
    public final DeviceMoreOptionBinding feedback;
    @NonNull
    public final PullRefreshHeaderView header;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final RelativeLayout layoutTop;
    /**
     * The layout's root view is slot 0, the view that bind checks for the layout tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The gray-line includes are invalidated, checked and executed like the other children, but
     * onFieldChange has no case for them, so their changes never set a dirty bit here.
     */
    @Nullable

    private final GrayLineBinding grayLine1;
    @Nullable

    private final GrayLineBinding grayLine2;
    @Nullable

    private final GrayLineBinding grayLine3;
    /**
     * Container slot 2 holds the first pair of statistics includes, and slot 3 holds the second
     * pair.
     */
    @NonNull
    private final LinearLayout statsRowOne;
    @NonNull
    private final LinearLayout statsRowTwo;
    @Nullable

    private final GrayLineBinding grayLine4;
    @Nullable

    private final GrayLineBinding grayLine5;
    @Nullable

    private final GrayLineBinding grayLine6;
    @Nullable

    private final GrayLineBinding grayLine7;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final CircularImageView portrait;
    @Nullable
    public final DeviceMoreOptionBinding profile;
    @Nullable
    public final DeviceMoreOptionBinding set;
    @Nullable
    public final DeviceMoreOptionBinding setTarget;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView standarday;
    @NonNull
    public final TextView standardayunit;
    /**
     * Bits 1 to 256 each stand for one observed child, and 512 marks a full rebind. The starting
     * value of -1 sets every bit, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // These three arrays run in parallel: the entries at the same position give the include
        // name, its target slot and its layout resource. Here container slot 2 gets statistics
        // bindings in slots 6 and 7.
        sIncludes.setIncludes(2, new String[]{"view_personal_statistics", "view_personal_statistics"}, new int[]{6, 7}, new int[]{R.layout.view_personal_statistics, R.layout.view_personal_statistics});
        sIncludes.setIncludes(3, new String[]{"view_personal_statistics", "view_personal_statistics"}, new int[]{9, 10}, new int[]{R.layout.view_personal_statistics, R.layout.view_personal_statistics});
        // The bottom container, slot 4, alternates option rows and gray lines across slots 12 to
        // 20, so the even slots are options and the odd slots are lines.
        sIncludes.setIncludes(4, new String[]{"device_more_option", "gray_line", "device_more_option", "gray_line", "device_more_option", "gray_line", "device_more_option", "gray_line", "device_more_option"}, new int[]{12, 13, 14, 15, 16, 17, 18, 19, 20}, new int[]{R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option, R.layout.gray_line, R.layout.device_more_option});
        // The middle container, slot 1, holds gray lines in slots 5, 8 and 11, which fall between
        // and after the two statistics rows.
        sIncludes.setIncludes(1, new String[]{"gray_line", "gray_line", "gray_line"}, new int[]{5, 8, 11}, new int[]{R.layout.gray_line, R.layout.gray_line, R.layout.gray_line});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots after all tagged and included slots, starting at 21.
        sViewsWithIds.put(R.id.smartRefreshLayout, 21);
        sViewsWithIds.put(R.id.header, 22);
        sViewsWithIds.put(R.id.layout_top, 23);
        sViewsWithIds.put(R.id.iv_msg, 24);
        sViewsWithIds.put(R.id.portrait, 25);
        sViewsWithIds.put(R.id.nick_name, 26);
        sViewsWithIds.put(R.id.standardayunit, 27);
        sViewsWithIds.put(R.id.standarday, 28);
    }

    public FragmentPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 9 is the number of local field ids that onFieldChange handles, 0 through 8.
        super(bindingComponent, root, 9);
        // This is one walk of the view tree from root, filling all 29 slots by binding tag,
        // include table or view id.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Slot numbers follow the include table rather than field order: averageStep is slot 6 and
        // averageCalorie is slot 7.
        this.averageCalorie = (ViewPersonalStatisticsBinding) bindings[7];
        setContainedBinding(this.averageCalorie);
        this.averageStep = (ViewPersonalStatisticsBinding) bindings[6];
        setContainedBinding(this.averageStep);
        this.bestDay = (ViewPersonalStatisticsBinding) bindings[10];
        setContainedBinding(this.bestDay);
        this.bestWeek = (ViewPersonalStatisticsBinding) bindings[9];
        setContainedBinding(this.bestWeek);
        this.bindthirdparty = (DeviceMoreOptionBinding) bindings[18];
        setContainedBinding(this.bindthirdparty);
        this.feedback = (DeviceMoreOptionBinding) bindings[16];
        setContainedBinding(this.feedback);
        this.header = (PullRefreshHeaderView) bindings[22];
        this.ivMsg = (ImageView) bindings[24];
        this.layoutBottom = (LinearLayout) bindings[4];
        // The binding tag was only needed so mapBindings could find this slot. It is cleared so
        // the view keeps no leftover tag.
        this.layoutBottom.setTag(null);
        this.layoutMiddle = (LinearLayout) bindings[1];
        this.layoutMiddle.setTag(null);
        this.layoutTop = (RelativeLayout) bindings[23];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.grayLine1 = (GrayLineBinding) bindings[5];
        setContainedBinding(this.grayLine1);
        this.grayLine2 = (GrayLineBinding) bindings[8];
        setContainedBinding(this.grayLine2);
        this.grayLine3 = (GrayLineBinding) bindings[11];
        setContainedBinding(this.grayLine3);
        this.statsRowOne = (LinearLayout) bindings[2];
        this.statsRowOne.setTag(null);
        this.statsRowTwo = (LinearLayout) bindings[3];
        this.statsRowTwo.setTag(null);
        this.grayLine4 = (GrayLineBinding) bindings[13];
        setContainedBinding(this.grayLine4);
        this.grayLine5 = (GrayLineBinding) bindings[15];
        setContainedBinding(this.grayLine5);
        this.grayLine6 = (GrayLineBinding) bindings[17];
        setContainedBinding(this.grayLine6);
        this.grayLine7 = (GrayLineBinding) bindings[19];
        setContainedBinding(this.grayLine7);
        this.nickName = (TextView) bindings[26];
        this.portrait = (CircularImageView) bindings[25];
        this.profile = (DeviceMoreOptionBinding) bindings[12];
        setContainedBinding(this.profile);
        this.set = (DeviceMoreOptionBinding) bindings[20];
        setContainedBinding(this.set);
        this.setTarget = (DeviceMoreOptionBinding) bindings[14];
        setContainedBinding(this.setTarget);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[21];
        this.standarday = (TextView) bindings[28];
        this.standardayunit = (TextView) bindings[27];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks this binding and all its children fully dirty, then schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Assigning 512 instead of OR-ing it drops any single-child bits, which the full rebind covers
     * anyway. Each child is then invalidated too, so the whole tree redraws on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        this.grayLine1.invalidateAll();
        this.averageStep.invalidateAll();
        this.averageCalorie.invalidateAll();
        this.grayLine2.invalidateAll();
        this.bestWeek.invalidateAll();
        this.bestDay.invalidateAll();
        this.grayLine3.invalidateAll();
        this.profile.invalidateAll();
        this.grayLine4.invalidateAll();
        this.setTarget.invalidateAll();
        this.grayLine5.invalidateAll();
        this.feedback.invalidateAll();
        this.grayLine6.invalidateAll();
        this.bindthirdparty.invalidateAll();
        this.grayLine7.invalidateAll();
        this.set.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags are set. Otherwise it checks the sixteen
     * children in order and stops at the first one with pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.grayLine1.hasPendingBindings() || this.averageStep.hasPendingBindings() || this.averageCalorie.hasPendingBindings() || this.grayLine2.hasPendingBindings() || this.bestWeek.hasPendingBindings() || this.bestDay.hasPendingBindings() || this.grayLine3.hasPendingBindings() || this.profile.hasPendingBindings() || this.grayLine4.hasPendingBindings() || this.setTarget.hasPendingBindings() || this.grayLine5.hasPendingBindings() || this.feedback.hasPendingBindings() || this.grayLine6.hasPendingBindings() || this.bindthirdparty.hasPendingBindings() || this.grayLine7.hasPendingBindings() || this.set.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Routes a change from the child with the given local id to its handler, which sets one bit.
     * For example, id 3 (feedback) sets bit 8, and an unknown id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBindthirdparty((DeviceMoreOptionBinding) object, fieldId);
            case 1:
                return onChangeAverageCalorie((ViewPersonalStatisticsBinding) object, fieldId);
            case 2:
                return onChangeBestWeek((ViewPersonalStatisticsBinding) object, fieldId);
            case 3:
                return onChangeFeedback((DeviceMoreOptionBinding) object, fieldId);
            case 4:
                return onChangeProfile((DeviceMoreOptionBinding) object, fieldId);
            case 5:
                return onChangeSetTarget((DeviceMoreOptionBinding) object, fieldId);
            case 6:
                return onChangeBestDay((ViewPersonalStatisticsBinding) object, fieldId);
            case 7:
                return onChangeAverageStep((ViewPersonalStatisticsBinding) object, fieldId);
            case 8:
                return onChangeSet((DeviceMoreOptionBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change reported with field id 0 counts. Returning true tells the base class that this
     * binding is now dirty, while any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeBindthirdparty(DeviceMoreOptionBinding bindthirdparty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAverageCalorie(ViewPersonalStatisticsBinding averageCalorie, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeBestWeek(ViewPersonalStatisticsBinding bestWeek, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFeedback(DeviceMoreOptionBinding feedback, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeProfile(DeviceMoreOptionBinding profile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSetTarget(DeviceMoreOptionBinding setTarget, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeBestDay(ViewPersonalStatisticsBinding bestDay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeAverageStep(ViewPersonalStatisticsBinding averageStep, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Uses the highest per-child bit, 256, which sits just below the full-rebind value 512.
     */
    private boolean onChangeSet(DeviceMoreOptionBinding set, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * The flags are read and zeroed under the lock, so a child change that arrives while the
     * children run sets a fresh bit for a later pass. The children execute in layout order.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.grayLine1);
        executeBindingsOn(this.averageStep);
        executeBindingsOn(this.averageCalorie);
        executeBindingsOn(this.grayLine2);
        executeBindingsOn(this.bestWeek);
        executeBindingsOn(this.bestDay);
        executeBindingsOn(this.grayLine3);
        executeBindingsOn(this.profile);
        executeBindingsOn(this.grayLine4);
        executeBindingsOn(this.setTarget);
        executeBindingsOn(this.grayLine5);
        executeBindingsOn(this.feedback);
        executeBindingsOn(this.grayLine6);
        executeBindingsOn(this.bindthirdparty);
        executeBindingsOn(this.grayLine7);
        executeBindingsOn(this.set);
    }

    /**
     * Inflates through DataBindingUtil, optionally attaching the result to root, with the default
     * binding component.
     */
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPersonalBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching, then passes the new root view to bind.
     */
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_personal, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's root tag. Any other view, including one
     * with a null tag, throws a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_personal_0".equals(view.getTag())) {
            return new FragmentPersonalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
