/*
 * Wraps an inflated item_friend_search view tree: a photo, a name text, a right-side image and two
 * private layouts, with the included gray_line layout held as a child GrayLineBinding. The
 * constructor maps the views and the child binding by slot, links the child to this binding and
 * marks both dirty. Every dirty-state method also covers the child: invalidateAll invalidates it,
 * hasPendingBindings counts its pending work, and executeBindings runs its bindings after clearing
 * this binding's own flags under the lock.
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

import com.brinorix.wirstband.R;

public class ItemFriendSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 6 slots. The gray_line include sits inside slot 1,
        // which is innerLayout, and its binding lands in slot 2; that is why the constructor casts
        // bindings[2] to GrayLineBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"gray_line"}, new int[]{2}, new int[]{R.layout.gray_line});
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 3 to 5, after the root at 0, innerLayout at 1 and the include at 2.
        sViewsWithIds.put(R.id.sfi_iv_photo, 3);
        sViewsWithIds.put(R.id.sfi_tv_name, 4);
        sViewsWithIds.put(R.id.imageview_right, 5);
    }

    @Nullable
    private final com.brinorix.wirstband.databinding.GrayLineBinding grayLineBinding;
    // views
    @NonNull
    public final android.widget.ImageView imageviewRight;
    @NonNull
    public final com.brinorix.wirstband.widgets.CircularImageView sfiIvPhoto;
    @NonNull
    public final android.widget.TextView sfiTvName;
    @NonNull
    private final android.widget.RelativeLayout innerLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemFriendSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageviewRight = (ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.grayLineBinding = (com.brinorix.wirstband.databinding.GrayLineBinding) bindings[2];
        // Registers this binding as the container of the included binding, so the two are driven
        // together.
        setContainedBinding(this.grayLineBinding);
        this.sfiIvPhoto = (com.brinorix.wirstband.widgets.CircularImageView) bindings[3];
        this.sfiTvName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // This call must come after grayLineBinding is assigned, because invalidateAll calls into
        // the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well lets one rebind pass refresh the included line along with
        // this layout.
        grayLineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (grayLineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass, after this binding's flags have been cleared.
        executeBindingsOn(grayLineBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFriendSearchBinding)
                DataBindingUtil.<ItemFriendSearchBinding>inflate(inflater, R.layout.item_friend_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_friend_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFriendSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the literal exactly; a null tag or one from another layout throws
        // instead of being mapped.
        if (!"layout/item_friend_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendSearchBinding(bindingComponent, view);
    }
}
