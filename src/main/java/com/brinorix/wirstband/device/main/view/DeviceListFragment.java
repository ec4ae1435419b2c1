/*
 * Lists nearby bands from the presenter's scan and connects to one on request. Scanning starts
 * each time the page becomes visible and stops in onPause. The presenter pushes results back
 * through updateDeviceList and updateConnectingDevice. While connecting, a loading dialog shows,
 * and cancelling it calls cancleConnecting.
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
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentDeviceListBinding;
import com.brinorix.wirstband.device.main.adapter.DeviceListAdapter;
import com.brinorix.wirstband.device.main.presenter.IDeviceListPresenter;
import com.brinorix.wirstband.module.beans.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Bands found nearby, scanned while the page is visible; "bind" connects to one. Cancelling the
 * connecting dialog cancels the connection.
 */
public class DeviceListFragment extends BaseFragment implements IDeviceListPage {

    private FragmentDeviceListBinding mBinding;
    private IDeviceListPresenter mPresenter;
    private DeviceListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, container, false);
        mBinding.setDevicelistFragment(this);

        // The list starts empty and is filled by updateDeviceList. The bind callback reads
        // mPresenter only when clicked, after it is set below.
        mAdapter = new DeviceListAdapter(_mActivity, new ArrayList<Device>(), device -> mPresenter.connectDevice(device));
        mBinding.lvDevice.setAdapter(mAdapter);
        mBinding.tvScan.setOnClickListener(v -> mPresenter.startScan());

        mPresenter = ARouter.getInstance().navigation(IDeviceListPresenter.class);
        mPresenter.setPage(this);
        return mBinding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A scan starts on every return to the page, paired with the stop in onPause.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopScan();
    }

    @Override
    public void updateDeviceList(List<Device> devices) {
        mAdapter.updateData(devices);
    }

    @Override
    public void updateConnectingDevice(Device device) {
        mAdapter.updateConnectingDevice(device);
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.device_connecting), true, false,
                dialog -> mPresenter.cancleConnecting());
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
