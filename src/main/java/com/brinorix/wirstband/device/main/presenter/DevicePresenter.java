/*
 * Main device presenter. In initContext it registers as a connection and Bluetooth listener; it
 * picks which view the device page shows and runs the setup chain after a band connects.
 * onConnected saves the MAC and firmware type, starts TransActionManager and runs GetSRSTask.
 * Success leads to InitDeviceTask, and only when that succeeds do the OTA check, timezone sync,
 * view refresh, settings read, find-phone listener and language setting follow. A failure at
 * either step disconnects. Disconnect clears the saved MAC, stops TransActionManager and refreshes
 * the view, and Bluetooth on and off events also refresh it.
 */
package com.brinorix.wirstband.device.main.presenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.ble.utils.BLEUtil;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.core.runtime.TransActionManager;
import com.brinorix.wirstband.device.domain.usecase.CheckOtaUpdateTask;
import com.brinorix.wirstband.device.domain.usecase.GetSRSTask;
import com.brinorix.wirstband.device.domain.usecase.GetSomeSettingValueTask;
import com.brinorix.wirstband.device.domain.usecase.InitDeviceTask;
import com.brinorix.wirstband.device.domain.usecase.InitNotificationTask;
import com.brinorix.wirstband.device.find.view.TipActivity;
import com.brinorix.wirstband.device.main.view.IDevicePage;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.module.timezone.TimeZoneManager;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.protocols.v10.action.passive.FindPhonePassiveAction;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/presenter/device_main")
public class DevicePresenter extends BasePresenter
        implements IDevicePresenter,
        IConnectManager.IConnectionListener,
        IConnectManager.IBluetoothStatusListener {

    private IDevicePage mPage;
    private Context mContext;
    private InitNotificationTask mInitNotificationTask;
    private InitDeviceTask mInitDeviceTask;
    private GetSRSTask mGetSRSTask;
    private GetSomeSettingValueTask mGetSomeSettingValueTask;
    private CheckOtaUpdateTask mCheckOtaUpdateTask;
    /**
     * Overwritten by each call to getLanguageType; it holds the last locale read.
     */
    private Locale locale;

    @Override
    public void initNotification() {
        UseCaseHandler.getInstance().execute(mInitNotificationTask, null, new UseCase.UseCaseCallback<InitNotificationTask.ResponseValue>() {
            @Override
            public void onSuccess(InitNotificationTask.ResponseValue response) {
                // Only a missing permission reaches the page; errors are ignored.
                if (!response.isPermission()) {
                    mPage.showNoNotificationPermissionDialog();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void updateFragment() {
        // The checks run in priority order. Bluetooth off beats everything else. Next comes
        // missing location permission or GPS off. Then a connected band of a known type shows the
        // detail view, and any other case falls back to the scan list. Example: Bluetooth on, GPS
        // off and a band connected gives the GPS view, not the detail view.
        if (!BLEUtil.checkBluetoothIsOpen()) {
            mPage.showBluetoothNoOpenView();
        } else if (!isHasGpsPermission()) {
            mPage.showNoGpsPermissionView();
        } else if (ConnectManager.getInstance().isConnected() && DeviceManager.getInstance().getDeviceType() != IDeviceManager.DeviceType.None) {
            mPage.showDeviceDetailView();
        } else {
            mPage.showDeviceListView();
        }
    }

    @Override
    public void saveVersion(String version) {
        // A null version is stored as an empty string, the same value get returns when the key is
        // missing.
        SPrefUtil.put("SP_OTA_SERVER_VERSION", (version == null ? "" : version));
    }

    private boolean isHasGpsPermission() {
        // Both the fine-location permission and an enabled GPS provider are required; either one
        // alone gives false.
        boolean locationPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationPermission && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void setPage(IDevicePage iDevicePage) {
        this.mPage = iDevicePage;
    }

    @Override
    protected void initContext(Context context) {
        this.mContext = context;
        mInitNotificationTask = TaskFactory.getInitNotificationTask();
        mInitDeviceTask = TaskFactory.getInitDeviceTask();
        mGetSRSTask = TaskFactory.getGetSRSTask();
        mGetSomeSettingValueTask = TaskFactory.getGetSomeSettingValueTask();
        mCheckOtaUpdateTask = TaskFactory.getCheckOtaUpdateTask();
        // Because registration happens here, initContext must run before this presenter can
        // receive connection or Bluetooth events.
        ConnectManager.getInstance().addConnectionListener(this);
        ConnectManager.getInstance().addBluetoothStatusListener(this);
    }

    @Override
    public void onStartConnect(final Device device) {

    }

    @Override
    public void onConnected(final Device device) {
        // The MAC saved here is what DeviceListPresenter.startScan uses to auto-connect on a later
        // scan.
        saveConnectedMacAddress(device.getAddress());
        saveConnectedDeviceType(device);
        // Paired with the stop in onDisConnected, so it is started once per connection before the
        // first setup task.
        TransActionManager.getInstance().start();
        getSRSTask();
    }

    private void getSRSTask() {
        UseCaseHandler.getInstance().execute(mGetSRSTask, null, new UseCase.UseCaseCallback<GetSRSTask.ResponseValue>() {
            @Override
            public void onSuccess(GetSRSTask.ResponseValue response) {
                // A negative answer is treated like an error: the band is disconnected and the
                // rest of setup never runs.
                if (response.isSuccess()) {
                    initDeviceTask();
                } else {
                    ConnectManager.getInstance().disConnect();
                }
            }

            @Override
            public void onError() {
                ConnectManager.getInstance().disConnect();
            }
        });
    }

    /**
     * isEnable comes from getLanguageType: false for Chinese, true otherwise. The result is only
     * logged; a timeout or failure does not retry or disconnect.
     */
    private void setLanguage(Boolean isEnable) {
        Log.d("thtest", "isEnable = " + isEnable);
        ProtocolFactory.getProtocolManager()
                .setLanguage(isEnable)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        Log.d("thtest", "onTimeOut");
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            Log.d("thtest", "Success");
                        }
                    }
                });
    }

    private Boolean getLanguageType() {
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // one; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mContext.getResources().getConfiguration().locale;
        }

        // Only the language code is compared, so "zh" with any region, such as zh-CN or zh-TW,
        // gives false and every other language gives true.
        return locale.getLanguage().equals("zh") ? false : true;
    }

    private void initDeviceTask() {
        // GPS state is read once when init starts and passed in the request; later changes are not
        // resent by this code.
        boolean isGps = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        UseCaseHandler.getInstance().execute(mInitDeviceTask, new InitDeviceTask.RequestValues(isGps), new UseCase.UseCaseCallback<InitDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(InitDeviceTask.ResponseValue response) {
                if (response.isInitSuccess()) {
                    checkOtaUpdate();
                    TimeZoneManager.getInstance().updateTimezone();
                    // The view is refreshed here, after init succeeds, so the detail view appears
                    // only once the band is set up. onConnected itself does not refresh it.
                    updateFragment();
                    getSomeSettingValue();
                    addFindPhonePassiveAction();
                    setLanguage(getLanguageType());
                } else {
                    ConnectManager.getInstance().disConnect();
                }
            }

            @Override
            public void onError() {
                ConnectManager.getInstance().disConnect();
            }
        });
    }

    private void getSomeSettingValue() {
        // Both callbacks are empty, so the result and any error are dropped here.
        UseCaseHandler.getInstance().execute(mGetSomeSettingValueTask, null, new UseCase.UseCaseCallback<GetSomeSettingValueTask.ResponseValue>() {
            @Override
            public void onSuccess(GetSomeSettingValueTask.ResponseValue response) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onDisConnected() {
        // An empty MAC turns off auto-connect in the next startScan.
        saveConnectedMacAddress("");
        TransActionManager.getInstance().stop();
        updateFragment();
    }

    @Override
    public void onBluetoothOpen() {
        updateFragment();
    }

    @Override
    public void onBluetoothClose() {
        updateFragment();
    }


    private void saveConnectedMacAddress(String Address) {
        SPrefUtil.put("SP_CONNECTED_MAC_ADDRESS", Address);
    }

    private void saveConnectedDeviceType(Device device) {
        if (device != null) {
            LogUtil.d("yftest", "saveConnectedDeviceType:" + device.getDeviceType() + ",getDeviceTypeID:" + device.getDeviceType().getFirmwareID());
            // The firmware id of the device type is what gets stored, not the type object.
            SPrefUtil.put("SP_CONNECTED_DEVICE_TYPE", device.getDeviceType().getFirmwareID());
        }
    }

    private void checkOtaUpdate() {
        UseCaseHandler.getInstance().execute(mCheckOtaUpdateTask, null, new UseCase.UseCaseCallback<CheckOtaUpdateTask.ResponseValue>() {
            @Override
            public void onSuccess(CheckOtaUpdateTask.ResponseValue response) {
                OTAInfoBean otaInfo = response.getOtaInfo();
                if (otaInfo == null) {
                    return;
                }
                String version = otaInfo.getFirmwareVer();
                // Nothing is shown unless isAlert is set, and alert types other than 1, 2 and 3
                // fall through the switch with no dialog.
                if (otaInfo.isAlert()) {
                    switch (otaInfo.getAlterType()) {
                        case 1://强制
                            mPage.showOtaDialogNoCancel(version);
                            break;
                        case 2://非强制
                            mPage.showOtaDialogCanCancel(version);
                            break;
                        case 3://非强制,不再提示
                            // Example: saved "2.0" and server "2.0" gives false and no dialog;
                            // server "2.1" shows it. The saved value comes from saveVersion.
                            if (isShowNotTipOtaDialog(version)) {
                                mPage.showOtaDialogCanCancelAndNotTip(version);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private boolean isShowNotTipOtaDialog(String version) {
        String saveVersion = (String) SPrefUtil.get("SP_OTA_SERVER_VERSION", "");
        boolean result = saveVersion.equals(version);
        return !result;
    }

    private void addFindPhonePassiveAction() {
        ProtocolFactory.getProtocolManager()
                .getFindPhonePassiveAction(new FindPhonePassiveAction.OnFindPhoneListener() {
                    @Override
                    public void onFindPhone() {
                        Intent intent = new Intent(mContext.getApplicationContext(), TipActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A raw resource id turned into a non-empty string, so TipActivity takes
                        // its sound path: it starts the music, wakes the screen and stays up for 8
                        // seconds.
                        intent.putExtra("EXTRA_SOUND", String.valueOf(R.raw.tip_music));
                        mContext.getApplicationContext().startActivity(intent);
                    }
                })
                .register();
    }
}
