/*
 * Binds the shared title bar layout. Its static table assigns each view that has an id a slot in
 * an eight-element array filled by mapBindings, and the constructor casts those slots into public
 * view fields. It has no variables and watches no fields, so dirty state comes only from
 * invalidateAll and is cleared by executeBindings. When it is included in another layout, as in
 * ActivityWorldRankBinding, the outer binding drives its invalidation and pending passes. For
 * standalone use, each static inflate and bind method ends in the constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class AllTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button atBtnLeft;
    @NonNull
    public final Button atBtnRight;
    @NonNull
    public final TextView atTvTitle;
    @NonNull
    public final TextView atViewPoint;
    @NonNull
    public final View atViewPointStart;
    @NonNull
    public final FrameLayout flRight;
    @NonNull
    public final ImageButton ivBtnRight;
    @NonNull
    public final RelativeLayout layoutTitle;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot numbers run from 1 to 7, leaving slot 0 for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_tv_title, 1);
        sViewsWithIds.put(R.id.at_btn_left, 2);
        sViewsWithIds.put(R.id.fl_right, 3);
        sViewsWithIds.put(R.id.at_btn_right, 4);
        sViewsWithIds.put(R.id.iv_btn_right, 5);
        sViewsWithIds.put(R.id.at_view_point, 6);
        sViewsWithIds.put(R.id.at_view_point_start, 7);
    }

    public AllTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields, so the base class never has a field change to report here.
        super(bindingComponent, root, 0);
        // An array size of 8 covers slots 0 through 7; a slot number in the table above 7 would
        // not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.atBtnLeft = (Button) bindings[2];
        this.atBtnRight = (Button) bindings[4];
        this.atTvTitle = (TextView) bindings[1];
        this.atViewPoint = (TextView) bindings[6];
        this.atViewPointStart = (View) bindings[7];
        this.flRight = (FrameLayout) bindings[3];
        this.ivBtnRight = (ImageButton) bindings[5];
        this.layoutTitle = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind() checks; setRootTag then attaches this binding to the
        // root.
        this.layoutTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // When this binding is contained in another, the request goes to the outer binding instead
        // of scheduling its own pass.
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
        // Returns true for every id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so nothing outside invalidateAll sets a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect is resetting the flags under the lock, which makes hasPendingBindings
        // return false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AllTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AllTitleBinding)
                DataBindingUtil.<AllTitleBinding>inflate(inflater, com.brinorix.wirstband.R.layout.all_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AllTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ parameters are dropped, then checks the
        // tag in bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.all_title, null, false), bindingComponent);
    }

    @NonNull
    public static AllTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and the RuntimeException carries its actual
        // tag.
        if (!"layout/all_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllTitleBinding(bindingComponent, view);
    }
}
