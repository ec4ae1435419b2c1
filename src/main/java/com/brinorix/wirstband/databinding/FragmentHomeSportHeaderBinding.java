/*
 * Binds the views of the sport-header layout to typed final fields so callers reach them without
 * lookups. The static id table gives each view a slot index. The constructor has the base class
 * walk the root view and fill a 30-slot array, then casts each slot into its field, with slot 0
 * holding the root. No variables are declared, so setVariable stores nothing, onFieldChange
 * ignores changes and executeBindings only clears the dirty flags. The static inflate and bind
 * methods are the entry points, either through bind or through DataBindingUtil.inflate with this
 * layout's resource id.
 */
package com.brinorix.wirstband.databinding;

import com.brinorix.wirstband.R;

public class FragmentHomeSportHeaderBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts to resolve; it is passed as-is to
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is absent because it
     * holds the root, which the constructor reads directly.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 29 must stay unique and below the count 30 given to mapBindings. Adding a
        // view means adding an entry here, a field, a cast in the constructor and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.iv_step, 4);
        sViewsWithIds.put(R.id.view_dot, 5);
        sViewsWithIds.put(R.id.pb_step, 6);
        sViewsWithIds.put(R.id.line_horizontal, 7);
        sViewsWithIds.put(R.id.tv_step, 8);
        sViewsWithIds.put(R.id.line_vertical, 9);
        sViewsWithIds.put(R.id.tv_target_title, 10);
        sViewsWithIds.put(R.id.tv_finish_title, 11);
        sViewsWithIds.put(R.id.tv_target_step, 12);
        sViewsWithIds.put(R.id.tv_completion_degree, 13);
        sViewsWithIds.put(R.id.tv_sync_date, 14);
        sViewsWithIds.put(R.id.layout_top_text, 15);
        sViewsWithIds.put(R.id.layout_top_sport, 16);
        sViewsWithIds.put(R.id.layout_top_sleep, 17);
        sViewsWithIds.put(R.id.layout_top_health, 18);
        sViewsWithIds.put(R.id.layout_middle, 19);
        sViewsWithIds.put(R.id.layout_calorie, 20);
        sViewsWithIds.put(R.id.tv_cal_title, 21);
        sViewsWithIds.put(R.id.tv_cal, 22);
        sViewsWithIds.put(R.id.layout_distance, 23);
        sViewsWithIds.put(R.id.tv_distance, 24);
        sViewsWithIds.put(R.id.layout_time, 25);
        sViewsWithIds.put(R.id.tv_time, 26);
        sViewsWithIds.put(R.id.layout_bottom, 27);
        sViewsWithIds.put(R.id.tv_my_day, 28);
        sViewsWithIds.put(R.id.btn_label_switch, 29);
    }

    /**
     * Each field is final and assigned exactly once in the constructor from the slot its id maps
     * to. NonNull holds only while every id in the table exists in the layout.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView btnLabelSwitch;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnShare;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivStep;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout layoutBottom;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutCalorie;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutDistance;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout layoutMiddle;
    /**
     * The layout's root view, taken from slot 0 rather than through the id table.
     */
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout layoutSportHeader;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutTime;
    @android.support.annotation.NonNull
    public final android.support.percent.PercentRelativeLayout layoutTop;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutTopHealth;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutTopSleep;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutTopSport;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutTopText;
    @android.support.annotation.NonNull
    public final android.view.View lineHorizontal;
    @android.support.annotation.NonNull
    public final android.view.View lineVertical;
    @android.support.annotation.NonNull
    public final com.brinorix.wirstband.widgets.SmoothCircularProgressBar pbStep;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCal;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCalTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCompletionDegree;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDistance;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFinishTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMyDay;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStep;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSyncDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTargetStep;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTargetTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.view.View viewDot;

    /**
     * Needs a root view that already passed the tag check in bind, or that DataBindingUtil matched
     * to this layout.
     */
    public FragmentHomeSportHeaderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // The array size is one root slot plus 29 table entries. For example, btnLabelSwitch sits
        // at slot 29, the largest index, so 30 is the smallest size that fits it.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnLabelSwitch = (android.widget.ImageView) bindings[29];
        this.btnShare = (android.widget.ImageButton) bindings[3];
        this.ivStep = (android.widget.ImageView) bindings[4];
        this.layoutBottom = (android.support.percent.PercentRelativeLayout) bindings[27];
        this.layoutCalorie = (android.widget.LinearLayout) bindings[20];
        this.layoutDistance = (android.widget.LinearLayout) bindings[23];
        this.layoutMiddle = (android.support.percent.PercentRelativeLayout) bindings[19];
        this.layoutSportHeader = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the layout tag string that bind checked, now that the views are mapped.
        this.layoutSportHeader.setTag(null);
        this.layoutTime = (android.widget.LinearLayout) bindings[25];
        this.layoutTop = (android.support.percent.PercentRelativeLayout) bindings[1];
        this.layoutTopHealth = (android.widget.LinearLayout) bindings[18];
        this.layoutTopSleep = (android.widget.LinearLayout) bindings[17];
        this.layoutTopSport = (android.widget.LinearLayout) bindings[16];
        this.layoutTopText = (android.widget.LinearLayout) bindings[15];
        this.lineHorizontal = (android.view.View) bindings[7];
        this.lineVertical = (android.view.View) bindings[9];
        this.pbStep = (com.brinorix.wirstband.widgets.SmoothCircularProgressBar) bindings[6];
        this.tvCal = (android.widget.TextView) bindings[22];
        this.tvCalTitle = (android.widget.TextView) bindings[21];
        this.tvCompletionDegree = (android.widget.TextView) bindings[13];
        this.tvDistance = (android.widget.TextView) bindings[24];
        this.tvFinishTitle = (android.widget.TextView) bindings[11];
        this.tvMyDay = (android.widget.TextView) bindings[28];
        this.tvStep = (android.widget.TextView) bindings[8];
        this.tvSyncDate = (android.widget.TextView) bindings[14];
        this.tvTargetStep = (android.widget.TextView) bindings[12];
        this.tvTargetTitle = (android.widget.TextView) bindings[10];
        this.tvTime = (android.widget.TextView) bindings[26];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.viewDot = (android.view.View) bindings[5];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag, under the lock, then requests the rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flags. It reads under the same lock
     * that both of those use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id without storing anything, because the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. There is nothing to apply, so
     * afterwards hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout resource to this class.
        return (FragmentHomeSportHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_sport_header, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.fragment_home_sport_header, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeSportHeaderBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/fragment_home_sport_header_0".equals(view.getTag())) {
            // Thrown when the view's tag is not this layout's tag, for example for a root inflated
            // from a different layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSportHeaderBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
