/*
 * A presenter owns the band session, and this screen only forwards input and draws what it is
 * told. onCreate wires the back arrow and the measure button to the presenter and registers the
 * page. It then calls presenter.onCreate and obtainLastMeasureResult in that order, and onDestroy
 * calls onDestory before the base class runs. Every exit goes through presenter.closeActivity, and
 * the presenter ends it with finishActivity, or with showStopDialog, whose confirm calls
 * stopMeasure. The presenter sets the button label, the spinner, the ring's progress and the
 * result text.
 */
package com.brinorix.wirstband.home.main.page;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.databinding.ActivityBloodPressureMeasureBinding;
import com.brinorix.wirstband.home.main.interfaces.IBloodPressureMeasurePage;
import com.brinorix.wirstband.home.main.presenter.BloodPressureMeasurePresenter;
import com.brinorix.wirstband.utils.DialogUtil;

/**
 * Blood pressure measuring screen. The button starts and stops a measurement on the band; the ring
 * shows the presenter's progress until the band pushes a reading, shown as "diastolic/systolic".
 * The last saved reading is shown on opening. Leaving while a measurement runs asks first.
 */
@Route(path = "/ui/blood_pressure_measure")
public class BloodPressureMeasureActivity extends BaseActicity implements IBloodPressureMeasurePage {

    /**
     * Filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired(name = "/presenter/blood_pressure_measure")
    protected BloodPressureMeasurePresenter presenter;

    private ActivityBloodPressureMeasureBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_pressure_measure);
        mBinding.includeTitle.atTvTitle.setText(R.string.home_blood_measure_title);
        // The back arrow goes to the presenter, the same as the back key, so both exits follow one
        // rule.
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> presenter.closeActivity());
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        // Every tap reaches startMeasure. The label set by start/stopCircleAnimation is what shows
        // the user whether a tap starts or stops.
        mBinding.btnMeasure.setOnClickListener(v -> presenter.startMeasure());
        // setPage runs first because presenter.onCreate and obtainLastMeasureResult may already
        // call back into the page.
        presenter.setPage(this);
        presenter.onCreate();
        presenter.obtainLastMeasureResult();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // super is never called, so the back key by itself never closes the screen.
        presenter.closeActivity();
    }

    /**
     * The presenter calls the methods below from band callbacks too, so views are changed on the
     * main thread.
     */
    @Override
    public void startCircleAnimation() {
        runOnUiThread(() -> {
            mBinding.pbMeasuring.setVisibility(View.VISIBLE);
            mBinding.btnMeasure.setText(R.string.home_measure_stop);
        });
    }

    @Override
    public void stopCircleAnimation() {
        runOnUiThread(() -> {
            // INVISIBLE rather than GONE keeps the spinner's space, so the button does not move.
            mBinding.pbMeasuring.setVisibility(View.INVISIBLE);
            mBinding.btnMeasure.setText(R.string.home_measure_start);
        });
    }

    @Override
    public void showCircularProgressBar(int progress) {
        // The presenter's value goes to the ring unchanged, and ProgressBar clamps anything
        // outside its range.
        runOnUiThread(() -> mBinding.pbBlood.setProgress(progress));
    }

    @Override
    public void showMeasureResult(String bloodMeasureResultStr) {
        // The reading arrives already formatted by the presenter; only a space and the unit are
        // added, so "80/120" is shown as "80/120" followed by a space and the unit.
        runOnUiThread(() -> mBinding.tvBloodValue.setText(bloodMeasureResultStr + " " + getString(R.string.blood_unit)));
    }

    @Override
    public void finishActivity() {
        // This is the only finish in this class, and the back arrow and back key reach it only
        // through the presenter.
        finish();
    }

    @Override
    public void showStopDialog() {
        // Only the confirm action has a handler, stopMeasure. The dialog never finishes the
        // activity itself.
        runOnUiThread(() -> DialogUtil.showConfirmDialog(this, getString(R.string.home_blood_measure_title),
                getString(R.string.home_measure_stop_confirm), v -> presenter.stopMeasure(), null));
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
}
