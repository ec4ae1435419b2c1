/*
 * Shows the bound band and links to its feature pages by route path. A presenter is attached when
 * the view is built. It is asked at once for the connected device and whether resources need
 * updating, and answers through showConnectedDevice and showResourcesUpdateDialog. Unbinding goes
 * through a confirmation dialog before the presenter disconnects.
 */
package com.brinorix.wirstband.device.main.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentDeviceDetailBinding;
import com.brinorix.wirstband.device.main.presenter.IDeviceDetailPresenter;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

/**
 * The connected band: its icon and ID, the entries to its feature pages, and unbinding.
 */
public class DeviceDetailFragment extends BaseFragment implements IDeviceDetailPage {

    private FragmentDeviceDetailBinding mBinding;
    private IDeviceDetailPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the returned root is added to the container by the fragment manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail, container, false);
        mBinding.setDeviceDetailFragment(this);

        // Each entry only navigates by route; these listeners read nothing from the presenter.
        mBinding.optionAlarm.setOnClickListener(v -> open(Routes.UIPath.ALARM_ACTIVITY));
        mBinding.optionDisturb.setOnClickListener(v -> open(Routes.UIPath.DISTURB_ACTIVITY));
        mBinding.optionRemind.setOnClickListener(v -> open(Routes.UIPath.REMINDERS_ACTIVITY));
        mBinding.optionMessage.setOnClickListener(v -> open(Routes.UIPath.NOTIFICATION_ACTIVITY));
        mBinding.optionUpgrade.setOnClickListener(v -> open(Routes.UIPath.OTA_ACTIVITY));
        mBinding.optionSetting.setOnClickListener(v -> open(Routes.UIPath.DEVICE_SETTINGS_ACTIVITY));
        mBinding.optionResources.setOnClickListener(v -> open(Routes.UIPath.UPDATE_RESOURCES_ACTIVITY));
        // INVISIBLE rather than GONE keeps the layout space of these two slots.
        mBinding.option1.setVisibility(View.INVISIBLE);
        mBinding.option2.setVisibility(View.INVISIBLE);
        mBinding.btnUnbind.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(_mActivity);
            dialog.setMsg(getString(R.string.device_unbind_tips));
            // Only confirming disconnects; the dialog sets no cancel action.
            dialog.setSureListener(view -> mPresenter.disconnect());
            dialog.show();
        });

        // The listeners above read mPresenter only when clicked, so setting it after them is fine.
        mPresenter = ARouter.getInstance().navigation(IDeviceDetailPresenter.class);
        mPresenter.setPage(this);
        mPresenter.obtainConnectedDevice();
        mPresenter.checkResourcesNeedUpdate();
        return mBinding.getRoot();
    }

    private void open(String path) {
        ARouter.getInstance().build(path).navigation(_mActivity);
    }

    @Override
    public void showConnectedDevice(Device device) {
        // With no device the ID text is cleared, but the icon keeps whatever it showed before.
        if (device == null) {
            mBinding.deviceId.setText("");
            return;
        }
        // A device with id 123 shows "ID:123"; the icon comes from the device type.
        mBinding.deviceId.setText("ID:" + device.getId());
        mBinding.deviceIcon.setImageResource(device.getDeviceType().getIconID());
    }

    @Override
    public void showResourcesUpdateDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setMsg(getString(R.string.device_resources_update_tips));
        dialog.setSure(getString(R.string.ota_update));
        // The update page is opened with autoSend true, unlike the plain resources entry.
        dialog.setSureListener(v -> ARouter.getInstance().build(Routes.UIPath.UPDATE_RESOURCES_ACTIVITY)
                .withBoolean("autoSend", true).navigation(_mActivity));
        dialog.show();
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
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
