/*
 * Wraps an inflated fragment_rank_friend view tree and holds typed references to its refresh
 * layout, pull header and rank list, plus one stored RankFriendFragment variable. Every static
 * inflate and bind path ends in the constructor, which maps the tagged views into an array by
 * slot, stores them and marks the binding dirty. Dirty state lives in mDirtyFlags under the
 * object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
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

public class FragmentRankFriendBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the
        // root, so these ids take slots 1 to 3, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.lv_rank, 3);
    }
    // views
    @NonNull
    public final com.brinorix.wirstband.widgets.PullRefreshHeaderView header;
    @NonNull
    public final android.widget.ListView lvRank;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;


    // variables
    @Nullable
    private RankFriendFragment mFriendRankFragment;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentRankFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus the three id-mapped views, so valid indexes are 0 to 3. For
        // example, bindings[3] is the ListView put under lv_rank, and bindings[0] is the root
        // RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (com.brinorix.wirstband.widgets.PullRefreshHeaderView) bindings[2];
        this.lvRank = (android.widget.ListView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones start value
        // of mDirtyFlags with 0x2 and schedules the first rebind.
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
        // Only id 13 is accepted. Any other id leaves the stored fragment untouched and returns
        // false, so a caller can tell this binding does not hold that variable.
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
        this.mFriendRankFragment = FriendRankFragment;
    }
    @Nullable
    public RankFriendFragment getFriendRankFragment() {
        return mFriendRankFragment;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
        // afterward until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRankFriendBinding)
                DataBindingUtil.<FragmentRankFriendBinding>inflate(inflater, R.layout.fragment_rank_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRankFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRankFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent applies the root element's
        // layout_ attributes. The view then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_rank_friend, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRankFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRankFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared with equals, so a null tag or a tag from another layout, such as
        // "layout/item_rank_friend_0", throws here instead of the constructor casting the wrong
        // views.
        if (!"layout/fragment_rank_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRankFriendBinding(bindingComponent, view);
    }
}
