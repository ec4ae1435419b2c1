/*
 * Binds the world-rank screen layout. The static tables tell mapBindings which slot of a
 * five-element array each view lands in, and slot 1 holds the included title layout as its own
 * AllTitleBinding. The constructor casts those slots into the public view fields, registers the
 * title as a contained binding and marks everything dirty. Dirty state lives in mDirtyFlags under
 * the object's lock: invalidateAll and the title watcher set bits, and executeBindings clears them
 * before running the title's pending bindings. Each static inflate and bind method ends in the
 * constructor, either directly or through DataBindingUtil.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.rank.worldrank.WorldRankActivity;

public class ActivityWorldRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLine;
    @Nullable
    private com.brinorix.wirstband.rank.worldrank.WorldRankActivity mWorldRankActivity;
    private long mDirtyFlags = -1L;
    @NonNull
    public final CommonTabLayout segmentTabLayout;
    @Nullable
    public final AllTitleBinding title;
    @NonNull
    public final ViewPager viewpager;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // The include sits inside the view at slot 0, and its binding goes into slot 1. The size 5
        // matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"all_title"}
                , new int[]{1}
                , new int[]{R.layout.all_title});
        // Maps plain view ids to array slots, so R.id.viewpager ends up in bindings[4] and is cast
        // to ViewPager below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line, 2);
        sViewsWithIds.put(R.id.segment_tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    public ActivityWorldRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one watched field, local id 0, which onFieldChange routes to
        // the included title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLine = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag that bind() looks for; setRootTag below then attaches this
        // binding object to the root view.
        this.mboundView0.setTag(null);
        this.segmentTabLayout = (CommonTabLayout) bindings[3];
        this.title = (AllTitleBinding) bindings[1];
        // Registers the title as a child binding, so its rebind requests go through this binding
        // instead of scheduling their own.
        setContainedBinding(this.title);
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        // Starts with everything dirty, so the first rebind pass runs even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 marks a full invalidation, and bit 0x1 is set only by onChangeTitle.
        // executeBindings clears both at once.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The title is invalidated first, so the scheduled pass finds work pending when it reaches
        // executeBindingsOn(title).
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
        // Pending work in the included title counts as pending here, because executeBindings is
        // what drives the title's pass.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 39 is accepted. The value is cast to WorldRankActivity, so another type under
        // that id throws ClassCastException; any other id returns false and stores nothing.
        if (39 == variableId) {
            setWorldRankActivity((com.brinorix.wirstband.rank.worldrank.WorldRankActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((AllTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to request a
     * rebind; any other field id changes nothing.
     */
    private boolean onChangeTitle(AllTitleBinding Title, int fieldId) {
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
        // The flags are reset under the lock, so changes that arrive during this pass set bits
        // again and keep hasPendingBindings true.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs the included title's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates the layout and builds the binding
        // in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWorldRankBinding)
                DataBindingUtil.<ActivityWorldRankBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_world_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWorldRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorldRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ parameters are not
        // applied, then binds through the tag check in bind.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_world_rank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWorldRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorldRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, for example a view inflated from a
        // different layout.
        if (!"layout/activity_world_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorldRankBinding(bindingComponent, view);
    }

    @Nullable
    public WorldRankActivity getWorldRankActivity() {
        return mWorldRankActivity;
    }

    /**
     * Only stores the reference that getWorldRankActivity reads back; no dirty bit is set and no
     * rebind is requested.
     */
    public void setWorldRankActivity(@Nullable WorldRankActivity WorldRankActivity) {
        this.mWorldRankActivity = WorldRankActivity;
    }
}
