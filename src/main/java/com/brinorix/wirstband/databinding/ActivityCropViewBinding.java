/*
 * Ties the head picture crop layout to code: the crop image view and the cancel and confirm
 * buttons are pulled from the inflated tree into fields. There are no includes and no observed
 * fields, so onFieldChange always returns false. executeBindings only clears the dirty flags. An
 * ImageCropActivity can be attached through setVariable or its setter and read back, but no
 * binding uses it.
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
import android.widget.LinearLayout;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.loginregister.setup.ImageCropActivity;

/**
 * Binding for R.layout.activity_crop_view (head picture crop page).
 */
public class ActivityCropViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no included layout here; only the three id'd views below are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array: 1 is the crop image, 2 is cancel, 3 is confirm,
        // and slot 0 stays for the root.
        sViewsWithIds.put(R.id.iv_crop, 1);
        sViewsWithIds.put(R.id.btn_crop_cancel, 2);
        sViewsWithIds.put(R.id.btn_crop_ok, 3);
    }
    // views
    @NonNull
    public final Button btnCropCancel;
    @NonNull
    public final Button btnCropOk;
    @NonNull
    public final ImageView ivCrop;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ImageCropActivity mImageCropActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCropViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 means no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Four slots are needed: the root plus the three views mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCropCancel = (Button) bindings[2];
        this.btnCropOk = (Button) bindings[3];
        this.ivCrop = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared and replaced by the link that setRootTag
        // sets to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2, the flag mapped to null, marks a full rebind and overwrites the all-ones start
            // value; with no child bindings, only this one is rebound.
            mDirtyFlags = 0x2L;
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
        // Variable id 18 is the crop activity. Any other id returns false so the caller knows it
        // was not taken.
        if (18 == variableId) {
            setImageCropActivity((com.brinorix.wirstband.loginregister.setup.ImageCropActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity only. No dirty flag is set and no rebind is requested.
     */
    public void setImageCropActivity(@Nullable ImageCropActivity ImageCropActivity) {
        this.mImageCropActivity = ImageCropActivity;
    }

    @Nullable
    public ImageCropActivity getImageCropActivity() {
        return mImageCropActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so hasPendingBindings reports false after a
        // pass until something invalidates again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageCropActivity
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCropViewBinding)
                DataBindingUtil.<ActivityCropViewBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_crop_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_crop_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCropViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted. Anything else, including
        // an untagged view, throws RuntimeException.
        if (!"layout/activity_crop_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropViewBinding(bindingComponent, view);
    }
}
