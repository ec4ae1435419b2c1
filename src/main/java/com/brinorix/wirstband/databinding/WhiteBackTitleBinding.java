/*
 * Binds the views of the white_back_title layout to typed fields, so callers reach the title bar's
 * buttons, text views and right-hand container without calling findViewById. The static id table
 * assigns each view a slot in the array that mapBindings fills, and the constructor casts each
 * slot to its field, with slot 0 holding the root RelativeLayout. The layout binds no variables,
 * so setVariable, onFieldChange and executeBindings only report or clear the dirty flag. Callers
 * get an instance from one of the inflate overloads or by passing an already inflated view to
 * bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class WhiteBackTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    public final RelativeLayout layoutTitle;
    private long mDirtyFlags;

    static {
        // Each slot number here must match the index the constructor reads for that field, so a
        // change must be made in both places. Slot 0 is not listed, and the constructor reads the
        // root layout from it.
        sViewsWithIds.put(R.id.at_tv_title, 1);
        sViewsWithIds.put(R.id.at_btn_left, 2);
        sViewsWithIds.put(R.id.fl_right, 3);
        sViewsWithIds.put(R.id.at_btn_right, 4);
        sViewsWithIds.put(R.id.at_view_point, 5);
        sViewsWithIds.put(R.id.at_view_point_start, 6);
    }

    public WhiteBackTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, so the binding counts as dirty before invalidateAll runs.
        this.mDirtyFlags = -1;
        // 7 is the array length: the root in slot 0 plus the six ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.atBtnLeft = (Button) bindings[2];
        this.atBtnRight = (Button) bindings[4];
        this.atTvTitle = (TextView) bindings[1];
        this.atViewPoint = (TextView) bindings[5];
        this.atViewPointStart = (View) bindings[6];
        this.flRight = (FrameLayout) bindings[3];
        this.layoutTitle = (RelativeLayout) bindings[0];
        // Clears the root layout's tag, which bind checked, before setRootTag stores this binding
        // on the root view.
        this.layoutTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are bound, so no change here ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, so callers never see a variable rejected even though the layout
     * declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Setting the flag to 1 under the lock marks a pending bind; requestRebind then schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * With no expressions to evaluate, this only clears the flags under the lock, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WhiteBackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhiteBackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id; with attachToRoot true the
        // inflated view is also added to root.
        return (WhiteBackTitleBinding) DataBindingUtil.inflate(inflater, R.layout.white_back_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WhiteBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhiteBackTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the tag carried by the
        // inflated root.
        return bind(inflater.inflate(R.layout.white_back_title, null, false), bindingComponent);
    }

    @NonNull
    public static WhiteBackTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WhiteBackTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a view with no tag. Any view not inflated from
        // this layout throws a RuntimeException, and the message includes the tag it found.
        if ("layout/white_back_title_0".equals(view.getTag())) {
            return new WhiteBackTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
