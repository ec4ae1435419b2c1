/*
 * Hosts the device tab and swaps one child page into its container at the presenter's request.
 * Each time the tab becomes visible it asks the presenter to update. The presenter answers with
 * one of the show*View calls, and showChild skips the swap when that page class is already
 * present. It also shows the firmware update dialogs and the notification-access prompt the
 * presenter asks for.
 */
package com.brinorix.wirstband.device.main.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentDeviceBinding;
import com.brinorix.wirstband.device.main.presenter.IDevicePresenter;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;

/**
 * The device tab. Its container shows one child page at a time, as the presenter decides:
 * Bluetooth off, location needed, the scan list, or the connected band. It also offers firmware
 * updates the presenter finds after connecting.
 */
public class DeviceFragment extends BaseFragment implements IDevicePage {

    private FragmentDeviceBinding mBinding;
    private IDevicePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device, container, false);
        mBinding.setDeviceFragment(this);

        // The presenter is set before initNotification, so its answers can reach this page.
        mPresenter = ARouter.getInstance().navigation(IDevicePresenter.class);
        mPresenter.setPage(this);
        // Starts forwarding the phone's notifications to the band once the tab exists.
        mPresenter.initNotification();
        return mBinding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to the tab, so the child page follows Bluetooth, location and
        // connection changes.
        mPresenter.updateFragment();
    }

    /**
     * Puts the page in the container unless a page of its class is already there.
     */
    private void showChild(Fragment page) {
        // Before the fragment is added, its child fragment manager must not be used, so the
        // request is dropped.
        if (!isAdded()) {
            return;
        }
        Fragment current = getChildFragmentManager().findFragmentById(R.id.container);
        // The page is matched by exact class. If the list is already shown and the list is asked
        // for again, nothing changes, and the existing page keeps its state.
        if (current != null && current.getClass() == page.getClass()) {
            return;
        }
        // commitAllowingStateLoss lets the swap happen even after state has been saved, with the
        // risk that it is lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, page, page.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void showDeviceListView() {
        showChild(new DeviceListFragment());
    }

    @Override
    public void showDeviceDetailView() {
        showChild(new DeviceDetailFragment());
    }

    @Override
    public void showBluetoothNoOpenView() {
        showChild(new NoOpenBlueToothFragment());
    }

    @Override
    public void showNoGpsPermissionView() {
        showChild(new EnableLocationFragment());
    }

    @Override
    public void showOtaDialogCanCancel(String version) {
        otaDialog(version).show();
    }

    @Override
    public void showOtaDialogNoCancel(String version) {
        ConfirmDialog dialog = otaDialog(version);
        // Offers only the update button and is made non-cancelable.
        dialog.onlySureButton();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showOtaDialogCanCancelAndNotTip(final String version) {
        ConfirmDialog dialog = otaDialog(version);
        dialog.setCancel(getString(R.string.device_ota_not_tip));
        // The cancel button, labelled not to remind again, records this version through the
        // presenter.
        dialog.setCancelListener(v -> mPresenter.saveVersion(version));
        dialog.show();
    }

    private ConfirmDialog otaDialog(String version) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        // A null version fills the message with an empty string.
        dialog.setMsg(getString(R.string.device_ota_tips, version == null ? "" : version));
        dialog.setSure(getString(R.string.ota_update));
        dialog.setSureListener(v -> ARouter.getInstance().build(Routes.UIPath.OTA_ACTIVITY).navigation(_mActivity));
        return dialog;
    }

    @Override
    public void showNoNotificationPermissionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setMsg(getString(R.string.device_notification_permission_tips));
        // Opens the system screen for granting notification-listener access.
        dialog.setSureListener(v -> startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")));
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
