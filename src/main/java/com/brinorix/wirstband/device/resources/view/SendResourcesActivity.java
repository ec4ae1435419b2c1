/*
 * Brings the band's resources up to date, driven by an ISendResourcesPresenter. On create the
 * activity either asks the presenter which kind is needed or, with autoSend, starts sending at
 * once. The presenter answers with showNoUpdate or showUpdateButton, and showUpdateButton stores
 * the kind in mType for the next click. The download and send callbacks then reuse the one update
 * button as a progress bar, ignoring their type argument, so every kind shares the same display.
 * Back goes to exitUpdate, and the exit dialog's confirm button calls stopSend.
 */
package com.brinorix.wirstband.device.resources.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivitySendResourcesBinding;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.device.resources.presenter.ISendResourcesPresenter;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

/**
 * Fonts, pictures and other resources of the band: checks whether the band needs new ones and
 * sends the offered kind on "update". With autoSend it starts sending the picture resources
 * straight away.
 */
@Route(path = "/ui/device/update_resources")
public class SendResourcesActivity extends BaseActicity implements ISendResourcesPage {

    /**
     * Filled by the ARouter injector in BaseActicity.onCreate.
     */
    @Autowired
    protected ISendResourcesPresenter presenter;
    /**
     * Read from the intent's "autoSend" extra; it stays false when the extra is missing.
     */
    @Autowired
    protected boolean autoSend;

    private ActivitySendResourcesBinding mBinding;
    /**
     * The kind the update button sends.
     */
    private ResourcesType mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // presenter is null until this call has injected it, so nothing below may move above it.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_resources);
        mBinding.setSendResourcesActivity(this);
        mBinding.includeTitle.atTvTitle.setText(R.string.resources_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> onBackPressed());
        mBinding.btnUpdate.setOnClickListener(v -> update());

        presenter.setPage(this);
        ((BasePresenter) presenter).onCreate();
        // Exactly one of the two presenter entry points runs per creation.
        if (autoSend) {
            presenter.autoUpdateResources();
        } else {
            presenter.checkResources();
        }
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) presenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not finish the page here; the page closes through finishActivity.
        presenter.exitUpdate();
    }

    private void update() {
        // mType is set only in showUpdateButton, which also makes the button visible. Each of the
        // five cases calls its matching presenter method.
        switch (mType) {
            case Font:
                presenter.updateFont();
                break;
            case GBK:
                presenter.updateGBK();
                break;
            case Zk:
                presenter.updateZk();
                break;
            case Unicode:
                presenter.updateUnicode();
                break;
            case Res:
                presenter.updateRes();
                break;
        }
    }

    @Override
    public void showNoUpdate() {
        mBinding.tvStatus.setText(R.string.ota_no_update);
        mBinding.btnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateButton(ResourcesType type) {
        mType = type;
        mBinding.tvStatus.setText(R.string.device_resources_update_tips);
        mBinding.btnUpdate.setVisibility(View.VISIBLE);
        mBinding.btnUpdate.setEnabled(true);
        mBinding.btnUpdate.setText(R.string.ota_update);
    }

    @Override
    public void showDownloadStart(ResourcesType type) {
        // Progress restarts at 0, and the same bar later shows the sending progress.
        mBinding.btnUpdate.setEnabled(false);
        mBinding.btnUpdate.setProgress(0);
        mBinding.btnUpdate.setText(R.string.ota_downloading);
    }

    @Override
    public void showDownloadProgress(ResourcesType type, int progress) {
        mBinding.btnUpdate.setProgress(progress);
    }

    @Override
    public void showDownloadEnd(ResourcesType type, boolean isSuccess) {
        // After a successful download the button stays disabled until showSendStart. After a
        // failure it is enabled, so the kind still held in mType can be retried.
        if (!isSuccess) {
            mBinding.btnUpdate.setEnabled(true);
            mBinding.btnUpdate.setText(R.string.ota_download_fail);
        }
    }

    @Override
    public void showSendStart(ResourcesType type) {
        mBinding.btnUpdate.setEnabled(false);
        mBinding.btnUpdate.setProgress(0);
        mBinding.btnUpdate.setText(R.string.ota_sending);
    }

    @Override
    public void showSendProgress(ResourcesType type, int progress) {
        mBinding.btnUpdate.setProgress(progress);
    }

    @Override
    public void showSendEnd(ResourcesType type, boolean isSuccess) {
        // After a successful send the same button closes the page (the presenter does that).
        mBinding.btnUpdate.setEnabled(true);
        // On success the status line says sending has finished. On failure the button offers the
        // update again for the same mType.
        if (isSuccess) {
            mBinding.btnUpdate.setProgress(100);
            mBinding.btnUpdate.setText(R.string.ota_done);
            mBinding.tvStatus.setText(R.string.res_sending_finish);
        } else {
            mBinding.btnUpdate.setText(R.string.ota_update);
        }
    }

    @Override
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMsg(getString(R.string.ota_exit_tips));
        // Only the confirm button reaches the presenter, through stopSend.
        dialog.setSureListener(v -> presenter.stopSend());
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
