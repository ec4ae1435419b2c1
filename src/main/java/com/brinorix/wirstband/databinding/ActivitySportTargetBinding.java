/*
 * Binds the sport-target screen layout. A static table maps each view id, and the one included
 * title layout, to a slot in the array that mapBindings fills from the inflated tree, and the
 * constructor casts those slots into public fields. One TargetSettingActivity variable can be
 * stored through setVariable or its typed setter. Change tracking runs through mDirtyFlags,
 * guarded by synchronizing on the binding: invalidateAll and title changes set bits,
 * hasPendingBindings reads them, and executeBindings clears them and forwards the rebind to the
 * included title binding.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.mine.targetset.TargetSettingActivity;

public class ActivitySportTargetBinding extends android.databinding.ViewDataBinding  {

    /**
     * Records which slots hold included layouts; its size of 23 matches the slot count passed to
     * mapBindings in the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one all_title layout whose binding lands in slot 1, which the
        // constructor reads into title.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"all_title"},
            new int[] {1},
            new int[] {com.brinorix.wirstband.R.layout.all_title});
        // Maps plain views' resource ids to slots 2 through 22, and each slot must match the index
        // the constructor casts; for example R.id.btn_finish goes to 22, so bindings[22] becomes
        // btnFinish.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_calories, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.rulerView, 4);
        sViewsWithIds.put(R.id.layout3, 5);
        sViewsWithIds.put(R.id.tv_interest_player, 6);
        sViewsWithIds.put(R.id.tv_amateur_player, 7);
        sViewsWithIds.put(R.id.tv_profess_player, 8);
        sViewsWithIds.put(R.id.text_equivalent, 9);
        sViewsWithIds.put(R.id.layout_walk, 10);
        sViewsWithIds.put(R.id.imgLabelWalk, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.textWalkTargetHour, 13);
        sViewsWithIds.put(R.id.tvWalkTargetMin, 14);
        sViewsWithIds.put(R.id.layout_run, 15);
        sViewsWithIds.put(R.id.imgLabelRun, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.textRunTargetHour, 18);
        sViewsWithIds.put(R.id.tvRunTargetMin, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.text_or, 21);
        sViewsWithIds.put(R.id.btn_finish, 22);
    }
    // views
    @NonNull
    public final android.widget.Button btnFinish;
    @NonNull
    public final android.widget.ImageView imgLabelRun;
    @NonNull
    public final android.widget.ImageView imgLabelWalk;
    @NonNull
    public final android.widget.RelativeLayout layout3;
    @NonNull
    public final android.widget.RelativeLayout layoutRun;
    @NonNull
    public final android.widget.RelativeLayout layoutWalk;
    /**
     * Only held here: no view in this class reads it, and setting it does not trigger a rebind.
     */
    @Nullable
    private TargetSettingActivity mTargetSettingActivity;
    /**
     * The root PercentRelativeLayout from slot 0; the constructor clears its tag.
     */
    @NonNull
    private final android.support.percent.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.brinorix.wirstband.widgets.RulerView rulerView;
    @NonNull
    public final android.widget.TextView textEquivalent;
    @NonNull
    public final android.widget.TextView textOr;
    @NonNull
    public final com.brinorix.wirstband.widgets.OutstandingNumberTextView textRunTargetHour;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final com.brinorix.wirstband.widgets.OutstandingNumberTextView textWalkTargetHour;
    /**
     * Nested binding for the included header; the constructor registers it as a child, so its
     * changes arrive in onFieldChange as local field 0.
     */
    @Nullable
    public final AllTitleBinding title;
    @NonNull
    public final android.widget.TextView tvAmateurPlayer;
    @NonNull
    public final android.widget.TextView tvCalories;
    @NonNull
    public final android.widget.TextView tvInterestPlayer;
    @NonNull
    public final android.widget.TextView tvProfessPlayer;
    @NonNull
    public final com.brinorix.wirstband.widgets.OutstandingNumberTextView tvRunTargetMin;
    @NonNull
    public final com.brinorix.wirstband.widgets.OutstandingNumberTextView tvWalkTargetMin;
    @NonNull
    public final android.view.View view;

    public ActivitySportTargetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed here is the number of observed local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree under root once and returns a 23-slot array laid out by sIncludes
        // and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnFinish = (android.widget.Button) bindings[22];
        this.imgLabelRun = (android.widget.ImageView) bindings[16];
        this.imgLabelWalk = (android.widget.ImageView) bindings[11];
        this.layout3 = (android.widget.RelativeLayout) bindings[5];
        this.layoutRun = (android.widget.RelativeLayout) bindings[15];
        this.layoutWalk = (android.widget.RelativeLayout) bindings[10];
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the marker tag on the root once it has been matched, so bind on this same view
        // afterwards fails its tag check.
        this.mboundView0.setTag(null);
        this.rulerView = (com.brinorix.wirstband.widgets.RulerView) bindings[4];
        this.textEquivalent = (android.widget.TextView) bindings[9];
        this.textOr = (android.widget.TextView) bindings[21];
        this.textRunTargetHour = (com.brinorix.wirstband.widgets.OutstandingNumberTextView) bindings[18];
        this.textView = (android.widget.TextView) bindings[3];
        this.textView6 = (android.widget.TextView) bindings[12];
        this.textView7 = (android.widget.TextView) bindings[17];
        this.textWalkTargetHour = (com.brinorix.wirstband.widgets.OutstandingNumberTextView) bindings[13];
        this.title = (AllTitleBinding) bindings[1];
        // Makes title a child binding, so its changes mark this binding dirty and its rebinds run
        // inside executeBindings.
        setContainedBinding(this.title);
        this.tvAmateurPlayer = (android.widget.TextView) bindings[7];
        this.tvCalories = (android.widget.TextView) bindings[2];
        this.tvInterestPlayer = (android.widget.TextView) bindings[6];
        this.tvProfessPlayer = (android.widget.TextView) bindings[8];
        this.tvRunTargetMin = (com.brinorix.wirstband.widgets.OutstandingNumberTextView) bindings[19];
        this.tvWalkTargetMin = (com.brinorix.wirstband.widgets.OutstandingNumberTextView) bindings[14];
        this.view = (android.view.View) bindings[20];
        // Stores this binding on the root view, so the data binding library can look it up from
        // that view.
        setRootTag(root);
        // Comes last so that title is already assigned when invalidateAll dereferences it and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x4 alone; bit 0x1 is reserved for
                // title changes by onChangeTitle.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included header so that its own views rebind too.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the lock first, and only then asks the title binding,
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 37; any other id leaves the state untouched and returns false, and a
        // value that is not a TargetSettingActivity throws ClassCastException.
        if (37 == variableId) {
            setTargetSettingActivity((TargetSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTargetSettingActivity(@Nullable TargetSettingActivity TargetSettingActivity) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mTargetSettingActivity = TargetSettingActivity;
    }
    @Nullable
    public TargetSettingActivity getTargetSettingActivity() {
        return mTargetSettingActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding registered in the constructor; every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((AllTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(AllTitleBinding Title, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, telling the base class a rebind is needed;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so a change arriving during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds nothing on this layout's own views; it only runs the title binding's pending work.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivitySportTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a possible parent, the library inflates the layout and constructs this binding
        // itself.
        return DataBindingUtil.<ActivitySportTargetBinding>inflate(inflater, R.layout.activity_sport_target, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySportTargetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, it inflates detached and goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_sport_target, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySportTargetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySportTargetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the marker tag layout/activity_sport_target_0; any other view, or a
        // root whose tag an earlier binding already cleared, throws.
        if (!"layout/activity_sport_target_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySportTargetBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
