/*
 * Edits the band's do-not-disturb period through a presenter that holds the state. The switch and
 * the time rows report changes to it, and it calls back with showStartTime, showEndTime,
 * showDisturbSwitch and showTimePickerView to redraw. Save and the save dialog call save without
 * arguments, so what is sent is the presenter's state rather than values read from the views. Back
 * is routed to checkHasEdit, which decides whether to ask to save.
 */
package com.brinorix.wirstband.device.disturb.view;

import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityDisturbBinding;
import com.brinorix.wirstband.device.disturb.presenter.IDisturbPresenter;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

/**
 * Do-not-disturb period of the band: a switch and, while it is on, the start and end times. Save
 * sends it; back asks to save when something changed.
 */
@Route(path = "/ui/device/disturb")
public class DisturbActivity extends BaseActicity implements IDisturbPage {

    private ActivityDisturbBinding mBinding;
    private IDisturbPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_disturb);
        mBinding.setDisturbActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.disturb_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> onBackPressed());
        mBinding.includeTitle.atBtnRight.setText(R.string.save);
        // save carries no values; the presenter sends what it already holds from the switch and
        // picker callbacks.
        mBinding.includeTitle.atBtnRight.setOnClickListener(v -> mPresenter.save());

        mBinding.adLlAntiDisturbModel.tvTitle.setText(R.string.disturb_title);
        mBinding.adLlDisturbStart.tvTitle.setText(R.string.disturb_start);
        mBinding.adLlDisturbEnd.tvTitle.setText(R.string.disturb_end);
        mBinding.adLlAntiDisturbModel.optionToggle.setOnCheckedChangeListener(
                (button, isChecked) -> mPresenter.setDisturbSwitch(isChecked));
        // true asks for the start-time picker and false for the end-time picker, and
        // showTimePickerView passes the same flag back.
        mBinding.adLlDisturbStart.getRoot().setOnClickListener(v -> mPresenter.setTimePicker(true));
        mBinding.adLlDisturbEnd.getRoot().setOnClickListener(v -> mPresenter.setTimePicker(false));

        // The presenter is attached and created before init, so the calls back from init find the
        // page ready.
        mPresenter = ARouter.getInstance().navigation(IDisturbPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving is decided by the presenter, which either shows the save dialog or finishes.
        mPresenter.checkHasEdit();
    }

    @Override
    public void showStartTime(boolean writeEndTime, String time) {
        mBinding.adLlDisturbStart.tvTime.setText(time);
    }

    @Override
    public void showEndTime(boolean isFirstDay, String time) {
        // When the end does not fall on the first day, the time goes into the next-day string;
        // "07:00" is shown in that format instead of plain.
        mBinding.adLlDisturbEnd.tvTime.setText(isFirstDay ? time : getString(R.string.disturb_next_day, time));
    }

    @Override
    public void showDisturbSwitch(boolean isOpen) {
        mBinding.adLlAntiDisturbModel.optionToggle.setCheckedFromCode(isOpen);
        // GONE hides the time rows and frees their space while the switch is off.
        mBinding.disturbSetting.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTimePickerView(final boolean isSetStartTime, int hour, int min) {
        // The dialog uses 24-hour mode; the chosen time goes to the start or end setter according
        // to the flag captured when it opened.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            if (isSetStartTime) {
                mPresenter.setStartTimer(hourOfDay, minute);
            } else {
                mPresenter.setEndTimer(hourOfDay, minute);
            }
        }, hour, min, true).show();
    }

    @Override
    public void showSaveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMsg(getString(R.string.save_changes_tips));
        dialog.setSure(getString(R.string.save));
        // Confirming saves; cancelling closes the page and drops the edits.
        dialog.setSureListener(v -> mPresenter.save());
        dialog.setCancelListener(v -> finish());
        dialog.show();
    }

    @Override
    public void finishActivity() {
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
        showToast(message);
    }
}
