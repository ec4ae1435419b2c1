/*
 * Gives typed access to the two buttons, the image and the title text in the run_detail_title
 * layout. Construction goes through bind or an inflate overload, which checks the root's layout
 * tag. The constructor then has mapBindings gather the root and the four ID-listed views, casts
 * each one by its slot into a public field and stores the binding on the root. The layout binds no
 * expressions, so the dirty flag only tracks whether a rebind is pending, and executeBindings just
 * clears it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

/**
 * Binding for R.layout.run_detail_title (title included by the run detail pages: back button,
 * sport type image, title text and share button).
 */
public class RunDetailTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide where each view lands in the mapBindings array: at_btn_left at
        // 1, iv_type at 2, at_tv_title at 3 and at_btn_right at 4, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.at_btn_left, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.at_tv_title, 3);
        sViewsWithIds.put(R.id.at_btn_right, 4);
    }
    // views
    @NonNull
    public final Button atBtnLeft;
    @NonNull
    public final Button atBtnRight;
    @NonNull
    public final TextView atTvTitle;
    @NonNull
    public final ImageView ivType;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RunDetailTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 covers the root plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.atBtnLeft = (Button) bindings[1];
        // Each cast must match both the slot map and the widget type in the XML. A different
        // widget type in the layout fails here with a ClassCastException.
        this.atBtnRight = (Button) bindings[4];
        this.atTvTitle = (TextView) bindings[3];
        this.ivType = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once bind and mapBindings have used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is flag 0, the only flag this binding defines.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under one lock means a concurrent invalidateAll either
            // lands before this and is consumed, or lands after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end

    @NonNull
    public static RunDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into the optional parent and creates the
        // binding for it. The cast relies on the resource being run_detail_title.
        return (RunDetailTitleBinding)
                DataBindingUtil.<RunDetailTitleBinding>inflate(inflater, com.brinorix.wirstband.R.layout.run_detail_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RunDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.run_detail_title, null, false), bindingComponent);
    }

    @NonNull
    public static RunDetailTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunDetailTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check. So does a root already passed through the
        // constructor, because its tag was set to null there, which means bind cannot run twice on
        // one root.
        if (!"layout/run_detail_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunDetailTitleBinding(bindingComponent, view);
    }
}
