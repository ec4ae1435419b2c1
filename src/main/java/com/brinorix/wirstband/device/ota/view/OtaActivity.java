/*
 * Firmware update screen driven by an IOtaPresenter. The activity builds the view, hands itself to
 * the presenter and asks it to check for an update. From then on the presenter calls the IOtaPage
 * methods to move the screen through its states. The update button starts hidden until
 * showUpdateView reveals it, and a click calls startUpdate. The download and then send callbacks
 * reuse that one button as a progress bar, disabling it while work runs and enabling it again
 * after a failure. Back goes to the presenter's exitUpdate, and the confirm button of
 * showExitDialog calls stopUpdate.
 */
package com.brinorix.wirstband.device.ota.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityOtaBinding;
import com.brinorix.wirstband.device.ota.presenter.IOtaPresenter;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

/**
 * Firmware update of the band: shows the band's version, checks for a newer one and, on
 * "update", downloads it and sends it with its progress on the button.
 */
@Route(path = "/ui/device/ota")
public class OtaActivity extends BaseActicity implements IOtaPage {

    private ActivityOtaBinding mBinding;
    private IOtaPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ota);
        mBinding.setOtaActivity(this);
        mBinding.includeTitle.atTvTitle.setText(R.string.ota_title);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> onBackPressed());
        mBinding.btnUpdate.setVisibility(View.GONE);
        // The lambda reads mPresenter at click time, so assigning it a few lines later is fine.
        // The button is GONE here, so no click can arrive before showUpdateView makes it visible.
        mBinding.btnUpdate.setOnClickListener(v -> mPresenter.startUpdate());

        // setPage comes before the presenter's onCreate and checkUpdate, so the page is already
        // set when the presenter starts any work from here.
        mPresenter = ARouter.getInstance().navigation(IOtaPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
        mPresenter.checkUpdate();
    }

    /**
     * Shuts the presenter down before the activity's own teardown. Like the one in onCreate, the
     * cast throws ClassCastException if the presenter found by ARouter is not a BasePresenter.
     */
    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not finish the page here; it only calls exitUpdate, and the page closes
        // through finishActivity. The title's back arrow calls onBackPressed as well.
        mPresenter.exitUpdate();
    }

    @Override
    public void showVersion(String version) {
        // A null version shows as an empty string in the formatted text rather than as "null".
        mBinding.tvVersion.setText(getString(R.string.ota_current_version, version == null ? "" : version));
    }

    @Override
    public void showUpdateView(OTAInfoBean ota) {
        mBinding.tvTitle.setText(getString(R.string.ota_new_version,
                ota.getFirmwareVer() == null ? "" : ota.getFirmwareVer()));
        // The button is enabled and relabelled as well as shown, because an earlier failed or
        // finished run may have left it disabled or with other text.
        mBinding.btnUpdate.setVisibility(View.VISIBLE);
        mBinding.btnUpdate.setEnabled(true);
        mBinding.btnUpdate.setText(R.string.ota_update);
    }

    @Override
    public void showUpdateContent(String version) {
        mBinding.tvContent.setText(version);
    }

    @Override
    public void showNoUpdateView() {
        mBinding.tvTitle.setText(R.string.ota_no_update);
        mBinding.btnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMsg(getString(R.string.ota_exit_tips));
        // Only the confirm button is wired to the presenter; no listener is set here for cancel.
        dialog.setSureListener(v -> mPresenter.stopUpdate());
        dialog.show();
    }

    @Override
    public void showDownloadStart() {
        mBinding.btnUpdate.setEnabled(false);
        // Progress restarts at 0 on the same button that later shows the sending progress.
        mBinding.btnUpdate.setProgress(0);
        mBinding.btnUpdate.setText(R.string.ota_downloading);
    }

    @Override
    public void showDownloadProgress(int percent) {
        mBinding.btnUpdate.setProgress(percent);
    }

    @Override
    public void showDownloadEnd(boolean success) {
        // A successful download changes nothing here, and the button stays disabled until
        // showSendStart takes over. After a failure it is enabled again, so the next click runs
        // startUpdate from the start.
        if (!success) {
            mBinding.btnUpdate.setEnabled(true);
            mBinding.btnUpdate.setText(R.string.ota_download_fail);
        }
    }

    @Override
    public void showSendStart() {
        mBinding.btnUpdate.setEnabled(false);
        mBinding.btnUpdate.setProgress(0);
        mBinding.btnUpdate.setText(R.string.ota_sending);
        mBinding.tvUpdateTip.setText(R.string.ota_sending);
    }

    @Override
    public void showSendProgress(int percent) {
        mBinding.btnUpdate.setProgress(percent);
    }

    @Override
    public void showSendEnd(boolean success) {
        mBinding.tvUpdateTip.setText("");
        // The tip line is cleared whatever the result. On success the button keeps the disabled
        // state from showSendStart and shows 100 with the done text. On failure it is enabled and
        // labelled for a new attempt.
        if (success) {
            mBinding.btnUpdate.setProgress(100);
            mBinding.btnUpdate.setText(R.string.ota_done);
        } else {
            mBinding.btnUpdate.setEnabled(true);
            mBinding.btnUpdate.setText(R.string.ota_update);
        }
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
