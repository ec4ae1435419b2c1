/*
 * Wraps an inflated item_user_profile view tree: a root FrameLayout around a profile item holding
 * a tag icon, a unit icon, and value, name and unit texts. Every inflate and bind path ends in the
 * constructor, which casts each mapped slot to its view type, clears the root's layout tag and
 * marks the binding dirty. The binding holds no variables. invalidateAll sets mDirtyFlags and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it, all under the
 * object's lock.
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

public class ItemUserProfileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, so the six ids take slots 1 to 6. For example,
        // profile_item at slot 1 is the RelativeLayout held as profileItem.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_item, 1);
        sViewsWithIds.put(R.id.option_tag_icon, 2);
        sViewsWithIds.put(R.id.option_unit_icon, 3);
        sViewsWithIds.put(R.id.option_value, 4);
        sViewsWithIds.put(R.id.option_name, 5);
        sViewsWithIds.put(R.id.option_unit, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView optionName;
    @NonNull
    public final android.widget.ImageView optionTagIcon;
    @NonNull
    public final android.widget.TextView optionUnit;
    @NonNull
    public final android.widget.ImageView optionUnitIcon;
    @NonNull
    public final android.widget.TextView optionValue;
    @NonNull
    public final android.widget.RelativeLayout profileItem;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemUserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus six id-mapped views, one more than the highest slot in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind matched before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        this.optionName = (android.widget.TextView) bindings[5];
        this.optionTagIcon = (android.widget.ImageView) bindings[2];
        this.optionUnit = (android.widget.TextView) bindings[6];
        this.optionUnitIcon = (android.widget.ImageView) bindings[3];
        this.optionValue = (android.widget.TextView) bindings[4];
        this.profileItem = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Field initializers run first, so this call replaces the all-ones value with 0x1, which
        // counts as pending until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, because the binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in a single locked step, so an invalidateAll on another
        // thread cannot be lost in between.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUserProfileBinding)
                DataBindingUtil.<ItemUserProfileBinding>inflate(inflater, R.layout.item_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then relies on bind to reject a view that
        // lacks this layout's tag.
        return bind(inflater.inflate(R.layout.item_user_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this equals check, so only a view whose tag matches this layout is
        // wrapped; any other view throws RuntimeException.
        if (!"layout/item_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserProfileBinding(bindingComponent, view);
    }
}
