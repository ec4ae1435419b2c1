/*
 * Binds the run-training detail screen: a scroll view holding a map area with a no-route panel,
 * summary values, speed, step and rate sections each with max and average texts and a line chart,
 * five interval rows, a lap section and an included run_detail_title header. A 42-slot table
 * drives mapBindings: slot 0 is the root LinearLayout, slot 1 the include and slots 2 to 41 views
 * looked up by id. The constructor casts every slot into a public field for callers to fill in.
 * This binding declares no data variables. Its only dirty tracking comes from invalidateAll and
 * change reports from the included title, and executeBindings simply clears the flags and binds
 * the title.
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
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.brinorix.map.MapView;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.widgets.ObservableScrollView;
import com.brinorix.wirstband.widgets.RoundedProgressBar;

public class ActivityRunTrainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityRunningTraining;
    @NonNull
    public final LineChart chartRate;
    @NonNull
    public final LineChart chartSpeed;
    @NonNull
    public final LineChart chartStep;
    @NonNull
    public final RelativeLayout layoutMap;
    @NonNull
    public final MapView map;
    @NonNull
    public final RoundedProgressBar progressAnaerobic;
    @NonNull
    public final RoundedProgressBar progressCardiopulmonary;
    @NonNull
    public final RoundedProgressBar progressFat;
    @NonNull
    public final RoundedProgressBar progressMuscle;
    @NonNull
    public final RoundedProgressBar progressWarm;
    @NonNull
    public final LinearLayout rlInterval;
    @NonNull
    public final LinearLayout rlLap;
    @NonNull
    public final RelativeLayout rlMap;
    @NonNull
    public final RelativeLayout rlNoLocus;
    @NonNull
    public final LinearLayout rlRate;
    @NonNull
    public final LinearLayout rlSpeed;
    @NonNull
    public final LinearLayout rlStep;
    @NonNull
    public final ObservableScrollView svContent;
    @NonNull
    public final TextView textNoLocus;
    @Nullable
    public final RunDetailTitleBinding title;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvAnaerobicPercent;
    @NonNull
    public final TextView tvAnaerobicTime;
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvCardiopulmonaryPercent;
    @NonNull
    public final TextView tvCardiopulmonaryTime;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDura;
    @NonNull
    public final TextView tvFatPercent;
    @NonNull
    public final TextView tvFatTime;
    @NonNull
    public final TextView tvMinperkm;
    @NonNull
    public final TextView tvMusclePercent;
    @NonNull
    public final TextView tvMuscleTime;
    @NonNull
    public final TextView tvPaceAvg;
    @NonNull
    public final TextView tvPaceMax;
    @NonNull
    public final TextView tvRateAvg;
    @NonNull
    public final TextView tvRateMax;
    @NonNull
    public final TextView tvStepAvg;
    @NonNull
    public final TextView tvStepMax;
    @NonNull
    public final TextView tvWarmPercent;
    @NonNull
    public final TextView tvWarmTime;
    /**
     * Begins with every bit set; the field initializer runs right after the super constructor, and
     * invalidateAll later narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 42 is the highest slot index, 41, plus one; the constructor passes the same count
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The root, slot 0, holds the single include run_detail_title, stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"run_detail_title"},
            new int[] {1},
            new int[] {com.brinorix.wirstband.R.layout.run_detail_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 cover the scroll container and the map area: the map wrapper, the no-route
        // panel and its text, the map layout and the MapView.
        sViewsWithIds.put(com.brinorix.wirstband.R.id.sv_content, 2);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_map, 3);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_no_locus, 4);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.text_noLocus, 5);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.layout_map, 6);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.map, 7);
        // Slots 8 to 12 are the summary texts shown above the charts.
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_distance, 8);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_dura, 9);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_calories, 10);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_minperkm, 11);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_altitude, 12);
        // Slots 13 to 24 repeat one pattern three times, for speed, step and rate. Each group has
        // a container, a max text, an average text and a LineChart, e.g. 13, 14, 15 and 16 for
        // speed.
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_speed, 13);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_pace_max, 14);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_pace_avg, 15);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.chart_speed, 16);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_step, 17);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_step_max, 18);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_step_avg, 19);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.chart_step, 20);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_rate, 21);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_rate_max, 22);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_rate_avg, 23);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.chart_rate, 24);
        // Slot 25 is the interval container. Slots 26 to 40 are five rows of time text, percent
        // text and RoundedProgressBar, in the order anaerobic, fat, cardiopulmonary, muscle, warm.
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_interval, 25);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_anaerobic_time, 26);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_anaerobic_percent, 27);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.progress_anaerobic, 28);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_fat_time, 29);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_fat_percent, 30);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.progress_fat, 31);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_cardiopulmonary_time, 32);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_cardiopulmonary_percent, 33);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.progress_cardiopulmonary, 34);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_muscle_time, 35);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_muscle_percent, 36);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.progress_muscle, 37);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_warm_time, 38);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.tv_warm_percent, 39);
        sViewsWithIds.put(com.brinorix.wirstband.R.id.progress_warm, 40);
        // The lap container takes the last slot, 41.
        sViewsWithIds.put(com.brinorix.wirstband.R.id.rl_lap, 41);
    }

    public ActivityRunTrainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives this binding one local field id, 0, used for change reports from the
        // included title.
        super(bindingComponent, root, 1);
        // Each cast below relies on the index chosen in the static tables; moving a view in the
        // layout without updating both places gives a wrong cast or a ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);


        this.activityRunningTraining = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind refuses this view if it is passed
        // again.
        this.activityRunningTraining.setTag(null);
        this.chartRate = (LineChart) bindings[24];
        this.chartSpeed = (LineChart) bindings[16];
        this.chartStep = (LineChart) bindings[20];
        this.layoutMap = (RelativeLayout) bindings[6];
        this.map = (MapView) bindings[7];
        this.progressAnaerobic = (RoundedProgressBar) bindings[28];
        this.progressCardiopulmonary = (RoundedProgressBar) bindings[34];
        this.progressFat = (RoundedProgressBar) bindings[31];
        this.progressMuscle = (RoundedProgressBar) bindings[37];
        this.progressWarm = (RoundedProgressBar) bindings[40];
        this.rlInterval = (LinearLayout) bindings[25];
        this.rlLap = (LinearLayout) bindings[41];
        this.rlMap = (RelativeLayout) bindings[3];
        this.rlNoLocus = (RelativeLayout) bindings[4];
        this.rlRate = (LinearLayout) bindings[21];
        this.rlSpeed = (LinearLayout) bindings[13];
        this.rlStep = (LinearLayout) bindings[17];
        this.svContent = (ObservableScrollView) bindings[2];
        this.textNoLocus = (TextView) bindings[5];
        this.title = (RunDetailTitleBinding) bindings[1];
        // Registers the header include as a child so it is rebound as part of this binding.
        setContainedBinding(this.title);

        this.tvAltitude = (TextView) bindings[12];
        this.tvAnaerobicPercent = (TextView) bindings[27];
        this.tvAnaerobicTime = (TextView) bindings[26];
        this.tvCalories = (TextView) bindings[10];
        this.tvCardiopulmonaryPercent = (TextView) bindings[33];
        this.tvCardiopulmonaryTime = (TextView) bindings[32];
        this.tvDistance = (TextView) bindings[8];
        this.tvDura = (TextView) bindings[9];
        this.tvFatPercent = (TextView) bindings[30];
        this.tvFatTime = (TextView) bindings[29];
        this.tvMinperkm = (TextView) bindings[11];
        this.tvMusclePercent = (TextView) bindings[36];
        this.tvMuscleTime = (TextView) bindings[35];
        this.tvPaceAvg = (TextView) bindings[15];
        this.tvPaceMax = (TextView) bindings[14];
        this.tvRateAvg = (TextView) bindings[23];
        this.tvRateMax = (TextView) bindings[22];
        this.tvStepAvg = (TextView) bindings[19];
        this.tvStepMax = (TextView) bindings[18];
        this.tvWarmPercent = (TextView) bindings[39];
        this.tvWarmTime = (TextView) bindings[38];
        setRootTag(root);
        // Replaces the initial all-bits value with 2 and schedules the first binding pass, which
        // only binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bit set earlier, such as 1 from a title change, is
                // dropped and the value becomes exactly 2.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well so it also rebinds on the next pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Otherwise the answer comes from the header,
            // queried after the lock is released.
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
        // Keeps nothing and returns true whatever the variable id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; every other id falls through to false.
                return onChangeTitle((RunDetailTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(RunDetailTitleBinding Title, int fieldId) {
        // Only field id 0 marks bit 1. Starting from 2 after invalidateAll this gives 3, and any
        // other field id changes nothing and returns false.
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
        synchronized(this) {
            // The flags are read and reset in one locked step, so a title change reported during
            // binding sets bit 1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binding the header is the whole of this pass; no view field of this class is written
        // here.
        executeBindingsOn(title);
    }
    @NonNull
    public static ActivityRunTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRunTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil's type parameter instead of a cast and lets it attach the view to
        // root when attachToRoot is true.
        return DataBindingUtil.<ActivityRunTrainBinding>inflate(inflater, com.brinorix.wirstband.R.layout.activity_run_train, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRunTrainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRunTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached; bind then checks the tag and builds
        // the binding.
        return bind(inflater.inflate(com.brinorix.wirstband.R.layout.activity_run_train, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRunTrainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRunTrainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not carrying this layout's tag, or one whose tag an earlier binding cleared, is
        // rejected before any construction happens.
        if (!"layout/activity_run_train_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRunTrainBinding(bindingComponent, view);
    }
}
