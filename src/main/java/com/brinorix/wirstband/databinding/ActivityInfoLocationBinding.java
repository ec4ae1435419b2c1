/*
 * Gives the location-entry screen typed references to its views and ties in the included
 * register_title binding. The static inflate and bind entry points lead to the constructor, which
 * maps twelve slots from the view tree and casts each one into a field, including the province and
 * city wheels. Dirty flags, guarded by the object's lock, combine with the title's own state.
 * invalidateAll resets both, hasPendingBindings checks this binding first and then the title, and
 * executeBindings clears the flags before rebinding the title alone.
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
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.RegisterInfoLocationActivity;
import com.brinorix.wirstband.widgets.WheelView;

public class ActivityInfoLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btNext;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivLeft1;
    @NonNull
    public final ImageView ivLeft2;
    @NonNull
    public final ImageView ivMiddle;
    @NonNull
    public final ImageView ivRight1;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    public final RegisterTitleBinding title;
    @NonNull
    public final TextView tvRegisterLocation;
    @NonNull
    public final WheelView wvCity;
    @NonNull
    public final WheelView wvProvince;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 4; a title change
     * ORs in 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RegisterInfoLocationActivity mRegisterInfoLocationActivity;

    static {
        // Twelve slots, 0 through 11: the root at 0, the register_title include at 1 under the
        // root, and ten tagged views at 2 to 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"register_title"}, new int[]{1}, new int[]{R.layout.register_title});
        // Each id gives the slot the constructor reads; for example R.id.wv_province maps to 10
        // and R.id.wv_city to 11, giving wvProvince and wvCity.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_register_location, 2);
        sViewsWithIds.put(R.id.iv_address, 3);
        sViewsWithIds.put(R.id.bt_next, 4);
        sViewsWithIds.put(R.id.iv_middle, 5);
        sViewsWithIds.put(R.id.iv_left1, 6);
        sViewsWithIds.put(R.id.iv_left2, 7);
        sViewsWithIds.put(R.id.iv_right1, 8);
        sViewsWithIds.put(R.id.iv_right2, 9);
        sViewsWithIds.put(R.id.wv_province, 10);
        sViewsWithIds.put(R.id.wv_city, 11);
    }

    @NonNull
    public static ActivityInfoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false returns the layout root itself, which bind then checks
        // by tag.
        return bind(inflater.inflate(R.layout.activity_info_location, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil choose this binding class, so the result only needs a
        // cast.
        return (ActivityInfoLocationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_info_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this string, null included, is rejected with a
        // RuntimeException naming the tag found.
        if ("layout/activity_info_location_0".equals(view.getTag())) {
            return new ActivityInfoLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityInfoLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed; its id 0 is the title, as onFieldChange shows.
        super(bindingComponent, root, 1);
        // The casts that follow rely on each slot holding the view type its id refers to; slot 0
        // must be a ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btNext = (Button) bindings[4];
        this.ivAddress = (ImageView) bindings[3];
        this.ivLeft1 = (ImageView) bindings[6];
        this.ivLeft2 = (ImageView) bindings[7];
        this.ivMiddle = (ImageView) bindings[5];
        this.ivRight1 = (ImageView) bindings[8];
        this.ivRight2 = (ImageView) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout marker tag is no longer needed once mapping is done, and setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.title = (RegisterTitleBinding) bindings[1];
        // Makes the title a child binding, so its state flows through this binding's rebind and
        // pending checks.
        setContainedBinding(this.title);
        this.tvRegisterLocation = (TextView) bindings[2];
        this.wvCity = (WheelView) bindings[11];
        this.wvProvince = (WheelView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a pending title bit 1 is dropped in favour of 4.
            this.mDirtyFlags = 4;
        }
        // The include is invalidated too, so the next pass reruns its bindings as well.
        this.title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the title, since it may have pending work while this binding's flags are
        // 0.
        return this.title.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 30 and returns false for any other id without changing state;
        // an object of the wrong type fails the cast.
        if (30 == variableId) {
            setRegisterInfoLocationActivity((RegisterInfoLocationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterInfoLocationActivity(@Nullable RegisterInfoLocationActivity RegisterInfoLocationActivity) {
        this.mRegisterInfoLocationActivity = RegisterInfoLocationActivity;
    }

    @Nullable
    public RegisterInfoLocationActivity getRegisterInfoLocationActivity() {
        return this.mRegisterInfoLocationActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((RegisterTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(RegisterTitleBinding Title, int fieldId) {
        // Title field ids other than 0 are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means bits set during the pass survive
            // for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The views in this layout carry no expressions, so only the included title is rebound.
        executeBindingsOn(this.title);
    }
}
