/*
 * Binds a layout to an InfoPerfectActivity and keeps six text views in step with the activity's
 * observable strings. The constructor maps the 42 view slots of the inflated tree into fields.
 * Changes arrive as dirty bits in mDirtyFlags, set by setInfoPerfectActivity, invalidateAll or the
 * onChange handlers that onFieldChange dispatches to, and executeBindings clears those bits in one
 * locked swap before reading the activity. The name editor is two-way: its inverse listener writes
 * edited text back into userName, which marks that bit dirty again. Included title and gray-line
 * layouts carry their own bindings, which are invalidated, queried and executed alongside this
 * one.
 */
package com.brinorix.wirstband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.mine.infoperfect.InfoPerfectActivity;
import com.brinorix.wirstband.widgets.ContainsEmojiEditText;

/**
 * Instances come from the static inflate and bind factories below, which hand the constructor a
 * root view already tagged for this layout.
 */
public class ActivityInfoPerfectBinding extends ViewDataBinding  {

    /**
     * Per-slot include table: for a parent slot index it lists the included layout names, the
     * binding slots their bindings land in, and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the total slot count, matching the size passed to mapBindings: slots 0 to 10 are
        // tagged bound views, 11 to 17 hold included bindings, and 18 to 41 are views found only
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The view in slot 9 contains one gray_line include whose binding is stored in slot 17,
        // read back in the constructor as mboundView9.
        sIncludes.setIncludes(9, 
            new String[] {"gray_line"},
            new int[] {17},
            new int[] {com.brinorix.wirstband.R.layout.gray_line});
        sIncludes.setIncludes(1, 
            new String[] {"all_title"},
            new int[] {11},
            new int[] {com.brinorix.wirstband.R.layout.all_title});
        // Slot 6 holds two gray_line includes and slot 2 holds three; names and target slots pair
        // up by position, so slot 15 becomes mboundView6 and slot 16 becomes mboundView61.
        sIncludes.setIncludes(6, 
            new String[] {"gray_line","gray_line"},
            new int[] {15,16},
            new int[] {com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.gray_line});
        sIncludes.setIncludes(2, 
            new String[] {"gray_line","gray_line","gray_line"},
            new int[] {12,13,14},
            new int[] {com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.gray_line,com.brinorix.wirstband.R.layout.gray_line});
        // Views that have an id but no binding expression are looked up by id and placed in slots
        // 18 upward; executeBindings never writes to any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_info, 18);
        sViewsWithIds.put(R.id.layout_headpic, 19);
        sViewsWithIds.put(R.id.btn_headPic, 20);
        sViewsWithIds.put(R.id.iv_camer, 21);
        sViewsWithIds.put(R.id.input_info, 22);
        sViewsWithIds.put(R.id.layout_name, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.iv_name_next, 25);
        sViewsWithIds.put(R.id.layout_sex, 26);
        sViewsWithIds.put(R.id.tv_sex, 27);
        sViewsWithIds.put(R.id.iv_sex_next, 28);
        sViewsWithIds.put(R.id.layout_birth, 29);
        sViewsWithIds.put(R.id.tv_birth, 30);
        sViewsWithIds.put(R.id.iv_birth_next, 31);
        sViewsWithIds.put(R.id.layout_height, 32);
        sViewsWithIds.put(R.id.tv_height, 33);
        sViewsWithIds.put(R.id.iv_height_next, 34);
        sViewsWithIds.put(R.id.layout_weight, 35);
        sViewsWithIds.put(R.id.tv_weight, 36);
        sViewsWithIds.put(R.id.iv_weight_next, 37);
        sViewsWithIds.put(R.id.rl_city, 38);
        sViewsWithIds.put(R.id.tv_city, 39);
        sViewsWithIds.put(R.id.iv_city_next, 40);
        sViewsWithIds.put(R.id.btn_finish, 41);
    }
    // views
    @NonNull
    public final android.widget.Button btnFinish;
    @NonNull
    public final com.brinorix.wirstband.widgets.CircularImageView btnHeadPic;
    /**
     * Binding of the included all_title layout from slot 11; its dirty bit is 0x1, and it is
     * invalidated, checked and executed together with this binding.
     */
    @Nullable
    public final AllTitleBinding includeTitle;
    @NonNull
    public final TextView inputInfo;
    @NonNull
    public final android.widget.ImageView ivBirthNext;
    @NonNull
    public final android.widget.ImageView ivCamer;
    @NonNull
    public final android.widget.ImageView ivCityNext;
    @NonNull
    public final android.widget.ImageView ivHeightNext;
    @NonNull
    public final android.widget.ImageView ivNameNext;
    @NonNull
    public final android.widget.ImageView ivSexNext;
    @NonNull
    public final android.widget.ImageView ivWeightNext;
    @NonNull
    public final android.widget.RelativeLayout layoutBirth;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutCity;
    @NonNull
    public final android.widget.RelativeLayout layoutHeadpic;
    @NonNull
    public final android.widget.RelativeLayout layoutHeight;
    @NonNull
    public final android.support.percent.PercentRelativeLayout layoutInfo;
    @NonNull
    public final android.widget.LinearLayout layoutMiddle;
    @NonNull
    public final android.widget.RelativeLayout layoutName;
    @NonNull
    public final android.widget.RelativeLayout layoutSex;
    @NonNull
    public final android.widget.RelativeLayout layoutWeight;
    /**
     * Root ScrollView in slot 0, the view whose tag bind checks before construction.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Bindings of the gray_line includes; mboundView2, 21 and 22 all sit under slot 2, and
     * mboundView6 and 61 under slot 6.
     */
    @Nullable
    private final GrayLineBinding mboundView2;
    @Nullable
    private final GrayLineBinding mboundView21;
    @Nullable
    private final GrayLineBinding mboundView22;
    @Nullable
    private final GrayLineBinding mboundView6;
    @Nullable
    private final GrayLineBinding mboundView61;
    @Nullable
    private final GrayLineBinding mboundView9;
    @NonNull
    public final RelativeLayout rlCity;
    @NonNull
    public final TextView textBirth;
    @NonNull
    public final TextView textCity;
    @NonNull
    public final TextView textHeight;
    @NonNull
    public final TextView textSex;
    @NonNull
    public final TextView textWeight;
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvWeight;
    /**
     * Name editor in slot 3, bound both ways to userName: executeBindings writes into it, and the
     * inverse listener reads from it.
     */
    @NonNull
    public final ContainsEmojiEditText txtUserName;
    // variables
    @Nullable
    private InfoPerfectActivity mInfoPerfectActivity;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtUserNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on every text change once executeBindings has installed the watcher. It takes the
        // editor's current text and writes it into userName, but only when both the activity and
        // its userName observable exist; otherwise the edit is simply not stored.
        @Override
        public void onChange() {
            // Inverse of infoPerfectActivity.userName.get()
            //         is infoPerfectActivity.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtUserName);
            // localize variables for thread safety
            // infoPerfectActivity
            InfoPerfectActivity infoPerfectActivity = mInfoPerfectActivity;
            // infoPerfectActivity != null
            boolean infoPerfectActivityJavaLangObjectNull = false;
            // infoPerfectActivity.userName
            android.databinding.ObservableField<java.lang.String> infoPerfectActivityUserName = null;
            // infoPerfectActivity.userName != null
            boolean infoPerfectActivityUserNameJavaLangObjectNull = false;



            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
            if (infoPerfectActivityJavaLangObjectNull) {


                infoPerfectActivityUserName = infoPerfectActivity.getUserName();

                infoPerfectActivityUserNameJavaLangObjectNull = (infoPerfectActivityUserName) != (null);
                if (infoPerfectActivityUserNameJavaLangObjectNull) {




                    // Setting the observable notifies this binding through registration slot 6,
                    // which sets bit 0x40 and schedules a rebind that passes the same string back
                    // to the editor.
                    infoPerfectActivityUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // State Fields.
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): infoPerfectActivity.sex
        flag 2 (0x4L): infoPerfectActivity.birthday
        flag 3 (0x8L): infoPerfectActivity.weight
        flag 4 (0x10L): infoPerfectActivity.height
        flag 5 (0x20L): infoPerfectActivity.city
        flag 6 (0x40L): infoPerfectActivity.userName
        flag 7 (0x80L): infoPerfectActivity
        flag 8 (0x100L): null
    flag mapping end*/

    public ActivityInfoPerfectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 7 is the number of observable registration slots, numbered 0 to 6 to match the cases in
        // onFieldChange and the low seven dirty bits.
        super(bindingComponent, root, 7);
        // mapBindings walks the view tree once and fills the array using the two static tables;
        // each cast below depends on the view at that slot having that exact type.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.btnFinish = ((android.widget.Button) bindings[41]);
        this.btnHeadPic = ((com.brinorix.wirstband.widgets.CircularImageView) bindings[20]);
        this.includeTitle = (AllTitleBinding) bindings[11];
        // Marking the include as contained ties it to this binding, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includeTitle);
        this.inputInfo = ((TextView) bindings[22]);
        this.ivBirthNext = ((android.widget.ImageView) bindings[31]);
        this.ivCamer = ((android.widget.ImageView) bindings[21]);
        this.ivCityNext = ((android.widget.ImageView) bindings[40]);
        this.ivHeightNext = ((android.widget.ImageView) bindings[34]);
        this.ivNameNext = ((android.widget.ImageView) bindings[25]);
        this.ivSexNext = ((android.widget.ImageView) bindings[28]);
        this.ivWeightNext = ((android.widget.ImageView) bindings[37]);
        this.layoutBirth = ((android.widget.RelativeLayout) bindings[29]);
        this.layoutBottom = ((android.widget.LinearLayout) bindings[6]);
        // Bound views arrive tagged so mapBindings can place them; clearing each tag afterwards
        // leaves getTag free for the app's own use.
        this.layoutBottom.setTag(null);
        this.layoutCity = ((android.widget.LinearLayout) bindings[9]);
        this.layoutCity.setTag(null);
        this.layoutHeadpic = ((android.widget.RelativeLayout) bindings[19]);
        this.layoutHeight = ((android.widget.RelativeLayout) bindings[32]);
        this.layoutInfo = ((android.support.percent.PercentRelativeLayout) bindings[18]);
        this.layoutMiddle = ((android.widget.LinearLayout) bindings[2]);
        this.layoutMiddle.setTag(null);
        this.layoutName = ((android.widget.RelativeLayout) bindings[23]);
        this.layoutSex = ((android.widget.RelativeLayout) bindings[26]);
        this.layoutWeight = ((android.widget.RelativeLayout) bindings[35]);
        this.mboundView0 = ((android.widget.ScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.support.constraint.ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = (GrayLineBinding) bindings[12];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (GrayLineBinding) bindings[13];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (GrayLineBinding) bindings[14];
        setContainedBinding(this.mboundView22);
        this.mboundView6 = (GrayLineBinding) bindings[15];
        setContainedBinding(this.mboundView6);
        this.mboundView61 = (GrayLineBinding) bindings[16];
        setContainedBinding(this.mboundView61);
        this.mboundView9 = (GrayLineBinding) bindings[17];
        setContainedBinding(this.mboundView9);
        this.rlCity = ((RelativeLayout) bindings[38]);
        this.textBirth = ((TextView) bindings[5]);
        this.textBirth.setTag(null);
        this.textCity = ((TextView) bindings[10]);
        this.textCity.setTag(null);
        this.textHeight = ((TextView) bindings[7]);
        this.textHeight.setTag(null);
        this.textSex = ((TextView) bindings[4]);
        this.textSex.setTag(null);
        this.textWeight = ((TextView) bindings[8]);
        this.textWeight.setTag(null);
        this.tvBirth = ((TextView) bindings[30]);
        this.tvCity = ((TextView) bindings[39]);
        this.tvHeight = ((TextView) bindings[33]);
        this.tvName = ((TextView) bindings[24]);
        this.tvSex = ((TextView) bindings[27]);
        this.tvWeight = ((TextView) bindings[36]);
        this.txtUserName = ((ContainsEmojiEditText) bindings[3]);
        this.txtUserName.setTag(null);
        // Tags the root as belonging to this binding, so DataBindingUtil can later find this
        // instance from the view.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets every text and installs the
        // name watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x100, so this
                // one bit already means rebind everything, and it also replaces the field's
                // initial value of -1.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated too; all seven
        // are dereferenced directly here.
        includeTitle.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView6.invalidateAll();
        mboundView61.invalidateAll();
        mboundView9.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the full-rebind bit set at
            // construction. The includes are checked only when this binding has nothing pending,
            // and the first one with work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 19 is accepted. Any other id leaves all state unchanged and returns
        // false, so the caller can tell that the variable is unknown. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 19: infoPerfectActivity variable id
        if (19 == variableId) {
            setInfoPerfectActivity((InfoPerfectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity and sets bit 0x80, which every field mask in executeBindings includes,
     * so a new activity rereads all six observables and moves all six registrations. Passing null
     * clears all six texts on the next rebind. notifyPropertyChanged tells observers of this
     * binding that variable 19 changed.
     */
    public void setInfoPerfectActivity(@Nullable InfoPerfectActivity InfoPerfectActivity) {
        this.mInfoPerfectActivity = InfoPerfectActivity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public InfoPerfectActivity getInfoPerfectActivity() {
        return mInfoPerfectActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration in executeBindings,
        // and each cast relies on that slot holding the matching observable. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((AllTitleBinding) object, fieldId);
            case 1 :
                return onChangeInfoPerfectActivitySex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfoPerfectActivityBirthday((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoPerfectActivityWeight((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInfoPerfectActivityHeight((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInfoPerfectActivityCity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInfoPerfectActivityUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is how ObservableField.set reports
     * itself. Any other field id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeIncludeTitle(AllTitleBinding ViewBindingAllTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The five handlers below follow the same pattern, each with its own bit: sex 0x2, birthday
     * 0x4, weight 0x8, height 0x10, city 0x20 and userName 0x40.
     */
    private boolean onChangeInfoPerfectActivitySex(android.databinding.ObservableField<java.lang.String> InfoPerfectActivitySex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPerfectActivityBirthday(android.databinding.ObservableField<java.lang.String> InfoPerfectActivityBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPerfectActivityWeight(android.databinding.ObservableField<java.lang.String> InfoPerfectActivityWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPerfectActivityHeight(android.databinding.ObservableField<java.lang.String> InfoPerfectActivityHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPerfectActivityCity(android.databinding.ObservableField<java.lang.String> InfoPerfectActivityCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPerfectActivityUserName(android.databinding.ObservableField<java.lang.String> InfoPerfectActivityUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refinement flag
        boolean infoPerfectActivityJavaLangObjectNull = false;
        java.lang.String infoPerfectActivityWeightGet = null;
        java.lang.String infoPerfectActivityHeightGet = null;
        java.lang.String infoPerfectActivityUserNameGet = null;
        java.lang.String infoPerfectActivityCityGet = null;
        // infoPerfectActivity
        InfoPerfectActivity infoPerfectActivity = mInfoPerfectActivity;
        // infoPerfectActivity.birthday.get()
        java.lang.String infoPerfectActivityBirthdayGet = null;
        android.databinding.ObservableField<java.lang.String> infoPerfectActivitySex = null;
        // infoPerfectActivity.birthday
        android.databinding.ObservableField<java.lang.String> infoPerfectActivityBirthday = null;
        // infoPerfectActivity.weight
        android.databinding.ObservableField<java.lang.String> infoPerfectActivityWeight = null;
        // infoPerfectActivity.height
        android.databinding.ObservableField<java.lang.String> infoPerfectActivityHeight = null;
        // infoPerfectActivity.city
        android.databinding.ObservableField<java.lang.String> infoPerfectActivityCity = null;
        // infoPerfectActivity.userName
        android.databinding.ObservableField<java.lang.String> infoPerfectActivityUserName = null;
        // infoPerfectActivity.sex.get()
        java.lang.String infoPerfectActivitySexGet = null;

        // 0x1fe covers bits 1 to 8, every flag except includeTitle's 0x1. A change only in the
        // included title skips all reads here and reaches the include through executeBindingsOn
        // below.
        if ((dirtyFlags & 0x1feL) != 0) {
                        // 0x182 is sex's bit 0x2 plus the activity bit 0x80 and the full-rebind
                        // bit 0x100. For example, after only sex.set, dirtyFlags is 0x2, 0x2 &
                        // 0x182 is nonzero, and only this block and the textSex write run. A new
                        // activity (0x80) enters every block.
                        if ((dirtyFlags & 0x182L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.sex
                                infoPerfectActivitySex = infoPerfectActivity.getSex();
                            }
                        // Runs even when the activity is null. With a null observable it drops the
                        // listener on the old one; with a new observable it moves the listener
                        // there, so later set calls arrive as onFieldChange slot 1.
                        updateRegistration(1, infoPerfectActivitySex);

                            if (infoPerfectActivitySex != null) {
                                // read infoPerfectActivity.sex.get()
                                infoPerfectActivitySexGet = infoPerfectActivitySex.get();
                            }
                        }
                        // The remaining blocks repeat the pattern with their own bit and slot:
                        // birthday uses 0x184 and slot 2, weight 0x188 and slot 3, height 0x190
                        // and slot 4, city 0x1a0 and slot 5, userName 0x1c0 and slot 6.
                        if ((dirtyFlags & 0x184L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.birthday
                                infoPerfectActivityBirthday = infoPerfectActivity.getBirthday();
                            }
                        updateRegistration(2, infoPerfectActivityBirthday);

                            if (infoPerfectActivityBirthday != null) {
                                // read infoPerfectActivity.birthday.get()
                                infoPerfectActivityBirthdayGet = infoPerfectActivityBirthday.get();
                            }
                        }
                        if ((dirtyFlags & 0x188L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.weight
                                infoPerfectActivityWeight = infoPerfectActivity.getWeight();
                            }
                        updateRegistration(3, infoPerfectActivityWeight);

                            if (infoPerfectActivityWeight != null) {
                                // read infoPerfectActivity.weight.get()
                                infoPerfectActivityWeightGet = infoPerfectActivityWeight.get();
                            }
                        }
                        if ((dirtyFlags & 0x190L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.height
                                infoPerfectActivityHeight = infoPerfectActivity.getHeight();
                            }
                        updateRegistration(4, infoPerfectActivityHeight);

                            if (infoPerfectActivityHeight != null) {
                                // read infoPerfectActivity.height.get()
                                infoPerfectActivityHeightGet = infoPerfectActivityHeight.get();
                            }
                        }
                        if ((dirtyFlags & 0x1a0L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.city
                                infoPerfectActivityCity = infoPerfectActivity.getCity();
                            }
                        updateRegistration(5, infoPerfectActivityCity);

                            if (infoPerfectActivityCity != null) {
                                // read infoPerfectActivity.city.get()
                                infoPerfectActivityCityGet = infoPerfectActivityCity.get();
                            }
                        }
                        if ((dirtyFlags & 0x1c0L) != 0) {

                            // read infoPerfectActivity != null
                            infoPerfectActivityJavaLangObjectNull = (infoPerfectActivity) != (null);
                            if (infoPerfectActivityJavaLangObjectNull) {
                                // read infoPerfectActivity.userName
                                infoPerfectActivityUserName = infoPerfectActivity.getUserName();
                            }
                        updateRegistration(6, infoPerfectActivityUserName);

                            if (infoPerfectActivityUserName != null) {
                                // read infoPerfectActivity.userName.get()
                                infoPerfectActivityUserNameGet = infoPerfectActivityUserName.get();
                            }
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // Each view is written under the same mask that read its value, so no local here is
            // stale. A null value comes from a missing activity or observable and leaves the view
            // with empty text.
            TextViewBindingAdapter.setText(this.textBirth, infoPerfectActivityBirthdayGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.textCity, infoPerfectActivityCityGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.textHeight, infoPerfectActivityHeightGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.textSex, infoPerfectActivitySexGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.textWeight, infoPerfectActivityWeightGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // After the inverse listener stores the editor's text, this write passes the same
            // string back. TextViewBindingAdapter.setText leaves the view untouched when the
            // content is unchanged, which stops the two-way edit from looping.
            TextViewBindingAdapter.setText(this.txtUserName, infoPerfectActivityUserNameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The watcher is installed only on a full rebind (0x100), not on an activity change,
            // because the listener reads mInfoPerfectActivity each time it fires. Only the inverse
            // listener is supplied; the three text-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.txtUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtUserNameandroidTextAttrChanged);
        }
        // Included bindings are executed after this binding's own writes, in field order.
        executeBindingsOn(includeTitle);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView9);
    }

    @NonNull
    public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets a caller supply
        // its own adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the activity_info_perfect layout resolving to this binding class.
        return (ActivityInfoPerfectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_info_perfect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent, then binds the detached tree.
        return bind(inflater.inflate(R.layout.activity_info_perfect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoPerfectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoPerfectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_info_perfect_0. Any other view
        // is rejected here, so the constructor's casts run only on this layout's tree.
        if (!"layout/activity_info_perfect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoPerfectBinding(bindingComponent, view);
    }
}
