/*
 * Gives typed access to the activity_message_list layout: a swipe-menu list, an empty-state
 * container and an included title binding. The static tables give each view a slot, and the
 * constructor reads the fields from the array that mapBindings fills. bind() accepts only a root
 * carrying this layout's tag. The dirty bits in mDirtyFlags are set by invalidateAll and title
 * changes and cleared by executeBindings, which also rebinds the title.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.mine.messagelist.MessageListActicity;

public class ActivityMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits shared by the methods below. Each read or write happens under the instance lock,
     * and zero means nothing is pending here.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutListEmpty;
    @NonNull
    public final SwipeMenuListView lvMessage;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Included title binding, observed as local field 0.
     */
    @Nullable
    public final AllTitleBinding title;
    @Nullable
    private MessageListActicity mMessageListActivity;

    public ActivityMessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 the included title, 2 the list and 3 the empty-state
        // layout, matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        layoutListEmpty = (LinearLayout) bindings[3];
        lvMessage = (SwipeMenuListView) bindings[2];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag already checked in bind(), so that setRootTag can associate this
        // binding with the root.
        mboundView0.setTag(null);
        title = (AllTitleBinding) bindings[1];
        setContainedBinding(title);
        setRootTag(root);
        // Forces an initial rebind that covers the title too.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        // Invalidation is passed on to the title, so that hasPendingBindings stays true until both
        // have rebound.
        title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // A nonzero own flag answers true at once; otherwise the title's state decides.
            if (mDirtyFlags != 0L) {
                return pending;
            }
        }
        if (!title.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 23 is the only one handled; any other id returns false.
        if (23 == variableId) {
            setMessageListActivity((MessageListActicity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageListActivity(@Nullable MessageListActicity MessageListActivity) {
        mMessageListActivity = MessageListActivity;
    }

    @Nullable
    public MessageListActicity getMessageListActivity() {
        return mMessageListActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeTitle;
        switch (localFieldId) {
            case 0:
                onChangeTitle = onChangeTitle((AllTitleBinding) object, fieldId);
                break;
            default:
                onChangeTitle = false;
                break;
        }
        return onChangeTitle;
    }

    private boolean onChangeTitle(AllTitleBinding Title, int fieldId) {
        boolean changed;
        // Title field id 0 sets bit 1 and reports a change; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset while locked, so later changes are not lost, only deferred to
            // the next pass.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Rebinds the included title; this binding has no expressions of its own to apply.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind(), so a view without the expected tag raises
        // the exception there.
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag set on this layout's root marks it as a match; any other tag, including null,
        // throws.
        if ("layout/activity_message_list_0".equals(view.getTag())) {
            return new ActivityMessageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The all_title include inside the root goes to slot 1 and is inflated from
        // R.layout.all_title.
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_message, 2);
        sViewsWithIds.put(R.id.layout_list_empty, 3);
    }
}
