/*
 * Reads a user id and a relation from the launching Intent, sets the title's right button to match
 * the relation, and labels the six statistic rows. It then fetches its presenter and asks it for
 * the profile. The presenter reports back through showUserProfile, setTitleState, onDestory and
 * the dialog and message methods. open builds, through ARouter, an Intent carrying the two extras
 * that onCreate reads.
 */
package com.brinorix.wirstband.rank.userprofile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityUserProfileBinding;
import com.brinorix.wirstband.databinding.ItemUserProfileBinding;
import com.brinorix.wirstband.mine.beans.UserProfile;

/**
 * Another user's career: picture, name, six statistics. The title's right button depends on how the
 * user relates to us (EXTRA_RELATION): add a stranger, delete a friend, or agree to a request.
 */
@Route(path = "/ui/personal/user_profile")
public class UserProfileActivity extends BaseActicity implements IUserProfilePage {
    /**
     * Extra keys shared by open and onCreate.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_RELATION = "relation";
    /**
     * Values for onCreate's switch. Any other value, and a missing extra, counts as a stranger.
     */
    public static final int RELATION_STRANGER = 0;
    public static final int RELATION_FRIEND = 1;
    public static final int RELATION_REQUEST = 2;

    private ActivityUserProfileBinding mBinding;
    private IUserProfilePresenter mPresenter;
    /**
     * Kept as a field because the button listeners read it when tapped.
     */
    private String mUserId;

    public static void open(Context context, String userId, int relation) {
        ARouter.getInstance().build(Routes.UIPath.USER_PROFILE_ACTIVITY)
                .withString(EXTRA_USER_ID, userId)
                .withInt(EXTRA_RELATION, relation)
                .navigation(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        mBinding.setUserProfileActivity(this);
        // Null when the extra is absent, and it is passed on to the presenter as is.
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        int relation = getIntent().getIntExtra(EXTRA_RELATION, RELATION_STRANGER);

        mBinding.title.atBtnLeft.setOnClickListener(v -> finish());
        switch (relation) {
            case RELATION_FRIEND:
                mBinding.title.atBtnRight.setText(R.string.delete_friend);
                // mPresenter is assigned further down in onCreate. These lambdas only run on a
                // tap, after onCreate has returned, so it is set by then.
                mBinding.title.atBtnRight.setOnClickListener(v -> mPresenter.deleteFriend(mUserId));
                break;
            case RELATION_REQUEST:
                mBinding.title.atBtnRight.setText(R.string.agree);
                mBinding.title.atBtnRight.setOnClickListener(v -> mPresenter.agreeUserRequest(mUserId));
                break;
            default:
                mBinding.title.atBtnRight.setText(R.string.add_friend);
                mBinding.title.atBtnRight.setOnClickListener(v -> mPresenter.addFriend(mUserId));
                break;
        }
        // Only the labels are set here; values and units arrive in showUserProfile.
        mBinding.itemAverageStep.optionName.setText(R.string.profile_average_step);
        mBinding.itemAverageCalories.optionName.setText(R.string.profile_average_calories);
        mBinding.itemBestDay.optionName.setText(R.string.profile_best_day);
        mBinding.itemBestWeek.optionName.setText(R.string.profile_best_week);
        mBinding.itemStandardDay.optionName.setText(R.string.profile_standard_day);
        mBinding.itemActiveDay.optionName.setText(R.string.profile_active_day);

        mPresenter = ARouter.getInstance().navigation(IUserProfilePresenter.class);
        // The page is registered before loadUserProfile so that the result has somewhere to go.
        mPresenter.setPage(this);
        mPresenter.loadUserProfile(mUserId);
    }

    @Override
    public void setTitleState(String content) {
        // Replaces the action text and disables the button, so this page cannot send the same
        // action twice.
        mBinding.title.atBtnRight.setText(content);
        mBinding.title.atBtnRight.setEnabled(false);
    }

    @Override
    public void showUserProfile(UserProfile userProfile) {
        // A null profile leaves the page unchanged.
        if (userProfile == null) {
            return;
        }
        // The nickname fills both the title bar and the name field.
        mBinding.title.atTvTitle.setText(userProfile.getNickname());
        mBinding.nickName.setText(userProfile.getNickname());
        mBinding.userHead.setImageURI(userProfile.getHeadPicFullUrl());
        // Loaded once for the rows that share a unit: three rows use steps and two use days.
        String steps = getString(R.string.unit_step_count);
        String days = getString(R.string.days);
        show(mBinding.itemAverageStep, userProfile.getAvgStepOfDay(), steps);
        show(mBinding.itemAverageCalories, userProfile.getAvgCalorieOfDay(), getString(R.string.kcal));
        show(mBinding.itemBestDay, userProfile.getMaxStepOfDay(), steps);
        show(mBinding.itemBestWeek, userProfile.getMaxStepOfWeek(), steps);
        show(mBinding.itemStandardDay, userProfile.getAttainedDays(), days);
        show(mBinding.itemActiveDay, userProfile.getActiveDays(), days);
    }

    private static void show(ItemUserProfileBinding item, int value, String unit) {
        // Shown as plain decimal text, e.g. 8500 becomes "8500".
        item.optionValue.setText(String.valueOf(value));
        item.optionUnit.setText(unit);
    }

    /**
     * The presenter closes the page this way after the friend was deleted.
     */
    @Override
    public void onDestory() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        // showToast comes from BaseActicity.
        showToast(message);
    }
}
