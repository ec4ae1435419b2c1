/*
 * Ties the friend search layout to code. It exposes the search text field, search button and
 * friend list, and keeps the all_title include as a child binding. The constructor maps the
 * inflated tree into slots, and every factory funnels into it after a root tag check. Dirty bits
 * come from invalidateAll and from title changes; executeBindings clears them and rebinds only the
 * title. A FriendSearchActivity can be set and read back but is not used in binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.rank.friendsearch.FriendSearchActivity;

/**
 * Binding for R.layout.activity_friend_search (friend search page).
 */
public class ActivityFriendSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The all_title layout is included under the root in slot 0 and bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"all_title"},
                new int[]{1},
                new int[]{R.layout.all_title});
        // Slot 2 is the search text, 3 the button and 4 the list; the constructor reads the
        // bindings array at these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
        sViewsWithIds.put(R.id.lv_friend, 4);
    }
    // views
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText etSearch;
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final ListView lvFriend;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private FriendSearchActivity mFriendSearchActivity;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFriendSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: number 0, the included title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[3];
        this.etSearch = (EditText) bindings[2];
        this.includeTitle = (AllTitleBinding) bindings[1];
        // Registering the title as a child makes its field changes arrive at onFieldChange and its
        // rebinds follow this binding's.
        setContainedBinding(this.includeTitle);
        this.lvFriend = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped after mapping; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the null flag and marks everything dirty. The title is also invalidated, so
            // both are rebound on the requested pass.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's own flags are nonzero or when the included title has pending
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 14 selects the search activity. For every other id nothing is stored and
        // false is returned.
        if (14 == variableId) {
            setFriendSearchActivity((com.brinorix.wirstband.rank.friendsearch.FriendSearchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the reference for getFriendSearchActivity only; it triggers no rebind and sets no
     * flag.
     */
    public void setFriendSearchActivity(@Nullable FriendSearchActivity FriendSearchActivity) {
        this.mFriendSearchActivity = FriendSearchActivity;
    }

    @Nullable
    public FriendSearchActivity getFriendSearchActivity() {
        return mFriendSearchActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((AllTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(AllTitleBinding IncludeTitle, int fieldId) {
        // A change with field id 0 from the title sets bit 0x1 and returns true; other ids fall
        // through to false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so later invalidations start a fresh set
        // of bits.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Rebinding the included title is the only work done per pass.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): friendSearchActivity
        flag 2 (0x4L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFriendSearchBinding)
                DataBindingUtil.<ActivityFriendSearchBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_friend_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_friend_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/activity_friend_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendSearchBinding(bindingComponent, view);
    }
}
