/*
 * Shows one of two panels explaining why location is unavailable, and offers a button for each
 * case. The fragment inflates its layout through data binding and wires the buttons once in
 * onCreateView. It then re-runs the check every time it becomes visible. The GPS-off panel takes
 * priority over the missing-permission panel. One button asks for fine location through
 * EasyPermissions; the other opens the system location settings screen.
 */
package com.brinorix.wirstband.device.main.view;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseFragment;
import com.brinorix.wirstband.databinding.FragmentEnableLocationBinding;

import pub.devrel.easypermissions.EasyPermissions;

public class EnableLocationFragment extends BaseFragment {

    /**
     * Request code passed to EasyPermissions, so the permission result for this request can be
     * told apart by this value.
     */
    public static final int PERMISSION_LOCATION = 102;

    private FragmentEnableLocationBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_enable_location, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.requestLocation.setOnClickListener(v-> EasyPermissions.requestPermissions(this, getString(R.string.permission_apply_force),
                PERMISSION_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));//权限申请

        mBinding.enableGps.setOnClickListener(v -> {//去开启gps
            Intent enableGps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(enableGps);
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Checking here instead of only in onCreateView means that coming back from the settings
        // screen opened by enableGps refreshes the panel.
        checkLocation();
    }

    private void checkLocation() {
        // If GPS is off, only the GPS panel is shown, even when permission is also missing. If GPS
        // is on and permission is granted, neither panel's visibility is changed.
        boolean isEnable = ((LocationManager) getContext().getSystemService(getContext().LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnable) {
            showEnableGpsView();
        } else if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showNoLocationPermissionView();
        }
    }

    //开启gps
    public void showEnableGpsView() {
        mBinding.layoutNoOpenGps.setVisibility(View.VISIBLE);
        mBinding.layoutPermission.setVisibility(View.GONE);
    }

    //定位权限
    public void showNoLocationPermissionView() {
        mBinding.layoutNoOpenGps.setVisibility(View.GONE);
        mBinding.layoutPermission.setVisibility(View.VISIBLE);
    }
}
