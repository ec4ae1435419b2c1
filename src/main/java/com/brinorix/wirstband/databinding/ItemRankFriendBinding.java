/*
 * Wraps an inflated item_rank_friend row: a rank number, a photo, a name, a value text and the
 * root layout, plus a stored RankFriendFragment variable. All inflate and bind paths end in the
 * constructor, which maps the views by slot and marks the binding dirty. setVariable routes the
 * one id it accepts to setFriendRankFragment. Dirty state in mDirtyFlags is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, each under the object's lock.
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
import com.brinorix.wirstband.rank.rankfragment.RankFriendFragment;

public class ItemRankFriendBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these four ids take slots 1 to 4. For example, fri_value at slot
        // 4 is cast to friValue in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_rank_number, 1);
        sViewsWithIds.put(R.id.fri_iv_photo, 2);
        sViewsWithIds.put(R.id.fri_name, 3);
        sViewsWithIds.put(R.id.fri_value, 4);
    }
    // views
    @NonNull
    public final com.brinorix.wirstband.widgets.CircularImageView friIvPhoto;
    @NonNull
    public final android.widget.TextView friName;
    @NonNull
    public final android.widget.TextView friValue;
    @NonNull
    public final android.widget.TextView friendRankNumber;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;


    // variables
    @Nullable
    private RankFriendFragment mFriendRankFragment;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemRankFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four id-mapped views, giving indexes 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.friIvPhoto = (com.brinorix.wirstband.widgets.CircularImageView) bindings[2];
        this.friName = (android.widget.TextView) bindings[3];
        this.friValue = (android.widget.TextView) bindings[4];
        this.friendRankNumber = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked before setRootTag associates the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x2 and the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 13 is matched. Any other id returns false and leaves mFriendRankFragment as it
        // was.
        boolean variableSet = true;
        // variable id of friendRankFragment
        if (13 == variableId) {
            setFriendRankFragment((RankFriendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriendRankFragment(@Nullable RankFriendFragment FriendRankFragment) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mFriendRankFragment = FriendRankFragment;
    }
    @Nullable
    public RankFriendFragment getFriendRankFragment() {
        return mFriendRankFragment;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means hasPendingBindings returns false
        // afterward until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRankFriendBinding)
                DataBindingUtil.<ItemRankFriendBinding>inflate(inflater, R.layout.item_rank_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, so no parent applies its layout_ attributes. It
        // must still carry the expected tag to pass bind.
        return bind(inflater.inflate(R.layout.item_rank_friend, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRankFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRankFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing the literal against the tag also rejects a null tag, so a view from another
        // layout throws RuntimeException.
        if (!"layout/item_rank_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankFriendBinding(bindingComponent, view);
    }
}
