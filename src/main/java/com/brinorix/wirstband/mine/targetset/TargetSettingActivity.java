package com.brinorix.wirstband.mine.targetset;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivitySportTargetBinding;
import com.brinorix.wirstband.widgets.RulerView;

/**
 * Daily step goal: the ruler or one of the three roles sets the goal, the presenter answers with
 * the goal, its role and the walking and running time it takes, and finishing uploads it. Opened
 * during registration ("isRegisting"), the main screen comes next; otherwise the screen closes.
 */
@Route(path = "/ui/account/target_setting")
public class TargetSettingActivity extends BaseActicity implements ITargetSettingPage {

    @Autowired
    protected ITargetSettingPresenter presenter;
    @Autowired
    protected boolean isRegisting;

    private ActivitySportTargetBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sport_target);
        mBinding.setTargetSettingActivity(this);
        initView();
        // setPage pushes the stored goal into the views, so they are set up first.
        presenter.setPage(this);
    }

    private void initView() {
        mBinding.title.atTvTitle.setText(R.string.mine_step_target);
        mBinding.title.atBtnRight.setVisibility(View.GONE);
        mBinding.title.atBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.rulerView.setOnScaleListener(new RulerView.OnScaleListener() {
            @Override
            public void onScaleChanged(int scale) {
                presenter.setTargetSteps(scale);
            }

            @Override
            public void onClickScale() {
            }
        });
        mBinding.tvInterestPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.chooseRole(Role.INTEREST);
            }
        });
        mBinding.tvAmateurPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.chooseRole(Role.AMATEUR);
            }
        });
        mBinding.tvProfessPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.chooseRole(Role.PROFESS);
            }
        });
        mBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.commit();
            }
        });
    }

    @Override
    public void updateRole(Role role) {
        mBinding.tvInterestPlayer.setSelected(role == Role.INTEREST);
        mBinding.tvAmateurPlayer.setSelected(role == Role.AMATEUR);
        mBinding.tvProfessPlayer.setSelected(role == Role.PROFESS);
    }

    /**
     * The times arrive as whole texts (hours and minutes), so each fills its first view.
     */
    @Override
    public void updateTargetTime(String walkMin, String runMin) {
        mBinding.textWalkTargetHour.setText(walkMin);
        mBinding.tvWalkTargetMin.setText("");
        mBinding.textRunTargetHour.setText(runMin);
        mBinding.tvRunTargetMin.setText("");
    }

    @Override
    public void updateTargetSteps(int steps) {
        mBinding.textView.setText(String.valueOf(steps));
        if (mBinding.rulerView.getScalePosition() != steps) {
            mBinding.rulerView.setScalePosition(steps);
            mBinding.rulerView.scrollToScalePosition(steps);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadDialogView(message);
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
        showToast(message);
    }

    @Override
    public void gotoMainActivity() {
        if (isRegisting) {
            // the main screen starts a fresh task, so the login screen under registration ends
            ARouter.getInstance().build("/ui/account/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this);
        }
        finish();
    }
}
