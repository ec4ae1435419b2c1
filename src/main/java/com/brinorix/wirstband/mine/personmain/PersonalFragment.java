/*
 * onCreateView builds the view, wires the rows, registers the page and shows any cached profile.
 * onResume and pull-to-refresh both ask the presenter for fresh data, which comes back through
 * showUserProfile, stopRefresh and showNewMessageNotify. All navigation is done through ARouter
 * paths from the host activity _mActivity.
 */
package com.brinorix.wirstband.mine.personmain;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.DeviceMoreOptionBinding;
import com.brinorix.wirstband.databinding.FragmentPersonalBinding;
import com.brinorix.wirstband.mine.beans.UserProfile;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;

/**
 * The personal tab: nickname, picture and career figures (average steps and calories a day, best
 * week and day, days the goal was reached), refreshed by pulling down; rows open the profile, the
 * step target, feedback, linked accounts and settings, and the message icon opens the messages.
 * The stored figures show until the server's arrive.
 */
public class PersonalFragment extends BaseFragment implements IPersonalPage {

    @Autowired
    protected IPersonalPresenter presenter;

    private FragmentPersonalBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is made first because initView and showUserProfile both write into it.
        mBinding = FragmentPersonalBinding.inflate(inflater, container, false);
        initView();
        presenter.setPage(this);
        // Null when nothing is cached; the views then keep the layout's defaults until
        // loadUserProfile answers.
        UserProfile cache = presenter.loadUserProfileCache();
        if (cache != null) {
            showUserProfile(cache);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the tab, so changes made on the profile or target screens
        // appear when the user comes back.
        presenter.loadUserProfile();
    }

    private void initView() {
        // The refresh spinner keeps turning until stopRefresh calls finishRefresh.
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadUserProfile();
            }
        });
        // The four figure tiles share one layout; their titles are set once here, and their values
        // in showUserProfile.
        mBinding.averageStep.tvTitle.setText(R.string.mine_avg_steps);
        mBinding.averageCalorie.tvTitle.setText(R.string.mine_avg_calories);
        mBinding.bestWeek.tvTitle.setText(R.string.mine_best_week);
        mBinding.bestDay.tvTitle.setText(R.string.mine_best_day);
        row(mBinding.profile, getString(R.string.mine_profile), "/ui/account/info_perfect");
        row(mBinding.setTarget, getString(R.string.mine_step_target), "/ui/account/target_setting");
        row(mBinding.feedback, getString(R.string.feedback), "/ui/account/feedback_activity");
        row(mBinding.bindthirdparty, getString(R.string.mine_linked_accounts), "/ui/account/bind_third_party");
        row(mBinding.set, getString(R.string.mine_settings), "/ui/account/person_info_setting");
        mBinding.ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ui/personal/message_list").navigation(_mActivity);
            }
        });
    }

    /**
     * path is final so the anonymous listener can capture it; every row opens its own screen from
     * the host activity.
     */
    private void row(DeviceMoreOptionBinding row, String title, final String path) {
        row.tvTitle.setText(title);
        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(path).navigation(_mActivity);
            }
        });
    }

    @Override
    public void stopRefresh() {
        mBinding.smartRefreshLayout.finishRefresh();
    }

    /**
     * A picture on the server (an http address) is shown through Fresco, one on the phone as a file.
     */
    @Override
    public void showUserProfile(UserProfile userProfile) {
        if (userProfile == null) {
            return;
        }
        mBinding.nickName.setText(userProfile.getNickname());
        // Each number is turned into a String first, because setText with an int looks up a string
        // resource of that id. A value like 7000 would otherwise be read as a resource id instead
        // of shown.
        mBinding.averageStep.tvValue.setText(String.valueOf(userProfile.getAvgStepOfDay()));
        mBinding.averageCalorie.tvValue.setText(String.valueOf(userProfile.getAvgCalorieOfDay()));
        mBinding.bestWeek.tvValue.setText(String.valueOf(userProfile.getMaxStepOfWeek()));
        mBinding.bestDay.tvValue.setText(String.valueOf(userProfile.getMaxStepOfDay()));
        mBinding.standarday.setText(String.valueOf(userProfile.getAttainedDays()));
        mBinding.standardayunit.setText(R.string.day);
        String headPic = userProfile.getHeadPicFullUrl();
        // Same rule as the profile screen: "http" addresses load from the network, and other paths
        // load only if the file exists; otherwise the previous picture stays.
        if (headPic != null && headPic.startsWith("http")) {
            mBinding.portrait.setImageURI(headPic);
        } else if (headPic != null && new File(headPic).exists()) {
            mBinding.portrait.setImageBitmap(BitmapFactory.decodeFile(headPic));
        }
    }

    /**
     * The message icon is marked while there are new messages.
     */
    @Override
    public void showNewMessageNotify(int newMessageCount) {
        // The activated state lets the icon's drawable show the mark. A count of 0 or below clears
        // it.
        mBinding.ivMsg.setActivated(newMessageCount > 0);
    }

    /**
     * The tab has no ranking view; nothing to show or hide.
     */
    @Override
    public void displayInRank(boolean isDisplay) {
    }

    @Override
    public void gotoLoginActivity() {
        // The host activity is finished after opening login, so Back does not return to the
        // signed-out tabs.
        ARouter.getInstance().build("/ui/account/login").navigation(_mActivity);
        _mActivity.finish();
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
        // The host activity is the toast's context, the same one used for navigation.
        android.widget.Toast.makeText(_mActivity, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
