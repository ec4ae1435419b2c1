/*
 * Binds the rank fragment layout, which has seven slots: the root, two included bindings (title
 * and rank detail) kept as children, and four views found by id. It also holds a RankFragment
 * object, supplied through setVariable or setRankFragment. A change reported by either child sets
 * bit 1 or 2 in mDirtyFlags, and invalidateAll sets 8. executeBindings clears the flags and then
 * runs the title's pending bindings before the rank detail's. Instances come from the inflate and
 * bind factories, which accept only the layout's root view.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.rank.rankfragment.RankFragment;

public class FragmentRankBinding extends ViewDataBinding {
    /**
     * Has one entry per slot of the seven-slot bindings array: slot 0 is the root, 1 and 2 are
     * includes, and 3 to 6 are views found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConvenientBanner cbBanner;
    @NonNull
    public final ImageView ivLine;
    /**
     * The included rank-detail binding is slot 2, and a change to it sets dirty bit 1.
     */
    @Nullable
    public final PersonMoreOptionBinding layoutRankdetail;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CommonTabLayout segmentTabLayout;
    @Nullable
    public final AllTitleBinding title;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Written only by setRankFragment, either directly or through setVariable.
     */
    @Nullable
    private RankFragment mRankFragment;
    /**
     * The starting value of -1 sets every bit, so the binding counts as pending before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root, slot 0, includes the title layout in slot 1 and the rank-detail layout in slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"all_title", "person_more_option"}, new int[]{1, 2}, new int[]{R.layout.all_title, R.layout.person_more_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbBanner, 3);
        sViewsWithIds.put(R.id.iv_line, 4);
        sViewsWithIds.put(R.id.segment_tab_layout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    public FragmentRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 2 matches the two local field ids that onFieldChange handles.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cbBanner = (ConvenientBanner) bindings[3];
        this.ivLine = (ImageView) bindings[4];
        this.layoutRankdetail = (PersonMoreOptionBinding) bindings[2];
        setContainedBinding(this.layoutRankdetail);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.segmentTabLayout = (CommonTabLayout) bindings[5];
        this.title = (AllTitleBinding) bindings[1];
        setContainedBinding(this.title);
        this.viewpager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces bits 1 and 2, since a full rebind covers both children.
            this.mDirtyFlags = 8;
        }
        this.title.invalidateAll();
        this.layoutRankdetail.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings() || this.layoutRankdetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 27 and returns false for any other id. A value of the wrong
        // type fails on the cast with a ClassCastException.
        if (27 != variableId) {
            return false;
        }
        setRankFragment((RankFragment) variable);
        return true;
    }

    /**
     * Only stores the reference: it neither sets a dirty bit nor requests a rebind.
     */
    public void setRankFragment(@Nullable RankFragment RankFragment) {
        this.mRankFragment = RankFragment;
    }

    @Nullable
    public RankFragment getRankFragment() {
        return this.mRankFragment;
    }

    /**
     * Local id 0 is the rank detail and sets bit 1, local id 1 is the title and sets bit 2, and
     * any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutRankdetail((PersonMoreOptionBinding) object, fieldId);
            case 1:
                return onChangeTitle((AllTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutRankdetail(PersonMoreOptionBinding layoutRankdetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitle(AllTitleBinding title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        // The flags are zeroed under the lock before the children run, so a change that arrives
        // during execution marks a later pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.title);
        executeBindingsOn(this.layoutRankdetail);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRankBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then passes the new root view to bind for the tag check.
     */
    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_rank, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not this layout's root tag, including a null tag, throws a
     * RuntimeException that shows the tag it found.
     */
    @NonNull
    public static FragmentRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_rank_0".equals(view.getTag())) {
            return new FragmentRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
