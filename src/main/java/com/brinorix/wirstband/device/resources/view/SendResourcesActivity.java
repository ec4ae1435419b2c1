package com.brinorix.wirstband.device.resources.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivitySendResourcesBinding;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.device.resources.presenter.ISendResourcesPresenter;
import com.brinorix.wirstband.widgets.SubmitProcessButton;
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
    @Autowired
    protected boolean autoSend;

    private ActivitySendResourcesBinding mBinding;
    private TextView mTvStatus;
    private SubmitProcessButton mBtnUpdate;
    /**
     * The kind the update button sends.
     */
    private ResourcesType mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_resources);
        mBinding.setSendResourcesActivity(this);
        View root = mBinding.getRoot();
        ((TextView) root.findViewById(R.id.at_tv_title)).setText(R.string.resources_title);
        root.findViewById(R.id.at_btn_left).setOnClickListener(v -> onBackPressed());
        mTvStatus = (TextView) root.findViewById(R.id.tv_status);
        mBtnUpdate = (SubmitProcessButton) root.findViewById(R.id.btn_update);
        mBtnUpdate.setOnClickListener(v -> update());

        presenter.setPage(this);
        ((BasePresenter) presenter).onCreate();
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
        presenter.exitUpdate();
    }

    private void update() {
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
        mTvStatus.setText(R.string.ota_no_update);
        mBtnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateButton(ResourcesType type) {
        mType = type;
        mTvStatus.setText(R.string.device_resources_update_tips);
        mBtnUpdate.setVisibility(View.VISIBLE);
        mBtnUpdate.setEnabled(true);
        mBtnUpdate.setText(R.string.ota_update);
    }

    @Override
    public void showDownloadStart(ResourcesType type) {
        mBtnUpdate.setEnabled(false);
        mBtnUpdate.setProgress(0);
        mBtnUpdate.setText(R.string.ota_downloading);
    }

    @Override
    public void showDownloadProgress(ResourcesType type, int progress) {
        mBtnUpdate.setProgress(progress);
    }

    @Override
    public void showDownloadEnd(ResourcesType type, boolean isSuccess) {
        if (!isSuccess) {
            mBtnUpdate.setEnabled(true);
            mBtnUpdate.setText(R.string.ota_download_fail);
        }
    }

    @Override
    public void showSendStart(ResourcesType type) {
        mBtnUpdate.setEnabled(false);
        mBtnUpdate.setProgress(0);
        mBtnUpdate.setText(R.string.ota_sending);
    }

    @Override
    public void showSendProgress(ResourcesType type, int progress) {
        mBtnUpdate.setProgress(progress);
    }

    @Override
    public void showSendEnd(ResourcesType type, boolean isSuccess) {
        // After a successful send the same button closes the page (the presenter does that).
        mBtnUpdate.setEnabled(true);
        if (isSuccess) {
            mBtnUpdate.setProgress(100);
            mBtnUpdate.setText(R.string.ota_done);
        } else {
            mBtnUpdate.setText(R.string.ota_update);
        }
    }

    @Override
    public void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMsg(getString(R.string.ota_exit_tips));
        dialog.setSure(getString(android.R.string.ok));
        dialog.setCancel(getString(android.R.string.cancel));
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
