/*
 * Gives the web run-detail screen typed access to its progress bar, its web view and the nested
 * binding of its included title, all resolved once from the inflated tree. Each static inflate or
 * bind path reaches the constructor, which fills four binding slots, links the title as a child
 * binding and invalidates everything. Work is tracked in a lock-guarded flag word: invalidateAll
 * marks a full rebind, onChangeTitle marks a title change, and executeBindings consumes the flags
 * before running the title's bindings.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brinorix.wirstband.R;

/**
 * Binding for R.layout.activity_running_web (web run detail page: the run_detail_title include,
 * the load progress bar and the web view).
 */
public class ActivityRunningWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, slot 1 is the run_detail_title include nested in it, and
        // slots 2 and 3 are the progress bar and web view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"run_detail_title"},
                new int[]{1},
                new int[]{R.layout.run_detail_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_progress, 2);
        sViewsWithIds.put(R.id.rd_webview, 3);
    }
    // views
    @NonNull
    public final ProgressBar loadProgress;
    @NonNull
    public final WebView rdWebview;
    @Nullable
    public final RunDetailTitleBinding title;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRunningWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument, 1, is the number of observable fields this binding tracks;
        // onFieldChange routes field 0 to the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadProgress = (ProgressBar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdWebview = (WebView) bindings[3];
        this.title = (RunDetailTitleBinding) bindings[1];
        // Makes this binding the title's container, so the title's rebinds run through this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; any earlier bits, including the all-ones initial value,
            // are overwritten rather than merged.
            mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; the title is asked only when they are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding.
                return onChangeTitle((RunDetailTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(RunDetailTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x1 only for field id 0, the whole-object change, and returns true so a
                // rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The flags were taken and cleared above; the title's own pending bindings now run inside
        // this pass.
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end

    @NonNull
    public static ActivityRunningWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunningWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return (ActivityRunningWebBinding)
                DataBindingUtil.<ActivityRunningWebBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_running_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRunningWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunningWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as the other inflate paths, but with no parent, and it finishes in bind's tag
        // check.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_running_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRunningWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunningWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_running_web carries this tag until the constructor clears it; any
        // other tag throws.
        if (!"layout/activity_running_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRunningWebBinding(bindingComponent, view);
    }
}
