/*
 * Wraps an inflated heart_details_title view tree and exposes its title text, left and right
 * buttons, right frame, two point views and root layout as typed fields. Each inflate and bind
 * path ends in the constructor, which maps the views by slot, clears the root's layout tag and
 * marks the binding dirty. The binding holds no variables, so binding only moves mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the object's lock.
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

import com.brinorix.wirstband.R;

public class HeartDetailsTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6. Each slot number must match a cast
        // in the constructor; for example, at_btn_right at slot 4 becomes atBtnRight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_tv_title, 1);
        sViewsWithIds.put(R.id.at_btn_left, 2);
        sViewsWithIds.put(R.id.fl_right, 3);
        sViewsWithIds.put(R.id.at_btn_right, 4);
        sViewsWithIds.put(R.id.at_view_point, 5);
        sViewsWithIds.put(R.id.at_view_point_start, 6);
    }

    // views
    @NonNull
    public final android.widget.Button atBtnLeft;
    @NonNull
    public final android.widget.Button atBtnRight;
    @NonNull
    public final android.widget.TextView atTvTitle;
    @NonNull
    public final android.widget.TextView atViewPoint;
    @NonNull
    public final android.view.View atViewPointStart;
    @NonNull
    public final android.widget.FrameLayout flRight;
    @NonNull
    public final android.widget.RelativeLayout layoutTitle;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public HeartDetailsTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus six id-mapped views, which is one more than the highest
        // slot used in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.atBtnLeft = (android.widget.Button) bindings[2];
        this.atBtnRight = (android.widget.Button) bindings[4];
        this.atTvTitle = (android.widget.TextView) bindings[1];
        this.atViewPoint = (android.widget.TextView) bindings[5];
        this.atViewPointStart = (android.view.View) bindings[6];
        this.flRight = (android.widget.FrameLayout) bindings[3];
        this.layoutTitle = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched before setRootTag ties the root to this binding.
        this.layoutTitle.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows it to
        // 0x1, and it stays pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the binding has no variable fields
        // to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a concurrent invalidateAll cannot be lost
        // between the read and the clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HeartDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeartDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeartDetailsTitleBinding)
                DataBindingUtil.<HeartDetailsTitleBinding>inflate(inflater, R.layout.heart_details_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeartDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeartDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the root's layout_ attributes
        // are not applied by a parent. The result must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.heart_details_title, null, false), bindingComponent);
    }

    @NonNull
    public static HeartDetailsTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeartDetailsTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails equals as well, so a view inflated from any layout other than
        // heart_details_title throws RuntimeException here.
        if (!"layout/heart_details_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeartDetailsTitleBinding(bindingComponent, view);
    }
}
