/*
 * Holds direct references to the notification page's list, its more-apps text and a nested binding
 * for the included title, built from an inflated view tree. Every inflate and bind path ends in
 * the constructor, which maps views into slots, makes this binding the title's container and
 * schedules a first pass. A dirty-flag word, read and written under this object's lock, records
 * pending work: invalidateAll and onFieldChange set bits, and executeBindings clears them and
 * forwards to the title.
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
import android.widget.ListView;
import android.widget.TextView;

import com.brinorix.wirstband.R;

/**
 * Binding for R.layout.activity_notification (notification settings page).
 */
public class ActivityNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included all_title layout placed under slot 0, and 2
        // and 3 are the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"all_title"},
                new int[]{1},
                new int[]{R.layout.all_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_notification, 2);
        sViewsWithIds.put(R.id.tv_more_apps, 3);
    }
    // views
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final ListView lvNotification;
    @NonNull
    public final TextView tvMoreApps;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns an array indexed by those slot numbers, so each cast below must match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeTitle = (AllTitleBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        this.lvNotification = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind() checks, so this root fails that check if it is bound again.
        this.mboundView0.setTag(null);
        this.tvMoreApps = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind; when called from the constructor, this also replaces
            // the all-ones starting value of the field.
            mDirtyFlags = 0x2L;
        }
        // The title is invalidated as well so the full rebind reaches the included layout.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the title still counts as pending here.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables; nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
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
        // Field id 0 means the whole title changed: bit 0x1 is set and true asks for a rebind,
        // while other ids return false.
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
        synchronized (this) {
            // Read and zeroed together under the lock, so a change arriving mid-pass sets new bits
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotificationBinding)
                DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then passed through bind so the tag check applies.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_notification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails here with a RuntimeException
        // naming its tag.
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
}
