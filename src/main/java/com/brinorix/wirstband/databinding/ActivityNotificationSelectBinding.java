/*
 * Gives typed access to the views of the activity_notification_select layout: a list, a message
 * text, a bottom bar with two buttons and two plain views, and an included title binding.
 * Construction maps the root into nine slots using the static tables, then reads every field from
 * its slot. The class declares no variables, and its dirty bits track only the included title.
 * Rebinding happens in executeBindings, which clears the bits and rebinds the title.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;

public class ActivityNotificationSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by the instance lock. invalidateAll and title changes set them, and
     * executeBindings zeroes them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button caBtnCancel;
    @NonNull
    public final Button caBtnSure;
    @NonNull
    public final ListView caLv;
    @NonNull
    public final RelativeLayout caRlBottom;
    @NonNull
    public final View caTvBlueLine;
    @NonNull
    public final View caTvCenter;
    /**
     * Included title binding, observed as local field 0 and rebound together with this one.
     */
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView rvTvMsg;

    public ActivityNotificationSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, for the included title.
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0, the title at 1 and the seven ids from the static block at 2
        // to 8; for example, R.id.ca_lv is put under 7, so caLv reads bindings[7].
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        caBtnCancel = (Button) bindings[4];
        caBtnSure = (Button) bindings[5];
        caLv = (ListView) bindings[7];
        caRlBottom = (RelativeLayout) bindings[2];
        caTvBlueLine = (View) bindings[6];
        caTvCenter = (View) bindings[3];
        includeTitle = (AllTitleBinding) bindings[1];
        setContainedBinding(includeTitle);
        mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() matched, so setRootTag can tie this binding to the
        // root view.
        mboundView0.setTag(null);
        rvTvMsg = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2L;
        }

        // Also marks the title dirty, so one rebind refreshes both.
        includeTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true early when this binding's own flags are set; otherwise the included title
        // decides.
        boolean pending = true;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return pending;
            }
        }
        if (!includeTitle.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the included title; changes to any other field id report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeIncludeTitle;
        switch (localFieldId) {
            case 0:
                onChangeIncludeTitle = onChangeIncludeTitle((AllTitleBinding) object, fieldId);
                break;
            default:
                onChangeIncludeTitle = false;
                break;
        }
        return onChangeIncludeTitle;
    }

    private boolean onChangeIncludeTitle(AllTitleBinding IncludeTitle, int fieldId) {
        boolean changed;
        // Only title field id 0 marks this binding dirty and returns true; other ids return false.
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
            // Swapping the flags to zero under the lock means changes made during the rebind set
            // new bits and trigger another pass.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Rebinding amounts to refreshing the included title.
        executeBindingsOn(includeTitle);
    }

    @NonNull
    public static ActivityNotificationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the resource with the given parent and returns the binding for
        // it.
        return (ActivityNotificationSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notification_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind().
        return bind(inflater.inflate(R.layout.activity_notification_select, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotificationSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout throws
        // with its actual tag in the message.
        if ("layout/activity_notification_select_0".equals(view.getTag())) {
            return new ActivityNotificationSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // In the root, the all_title include goes to slot 1, inflated from R.layout.all_title.
        sIncludes.setIncludes(0, new String[]{"all_title"}, new int[]{1}, new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        // Each id gets the array slot its field reads in the constructor.
        sViewsWithIds.put(R.id.ca_rl_bottom, 2);
        sViewsWithIds.put(R.id.ca_tv_center, 3);
        sViewsWithIds.put(R.id.ca_btn_cancel, 4);
        sViewsWithIds.put(R.id.ca_btn_sure, 5);
        sViewsWithIds.put(R.id.ca_tv_blue_line, 6);
        sViewsWithIds.put(R.id.ca_lv, 7);
        sViewsWithIds.put(R.id.rv_tv_msg, 8);
    }
}
