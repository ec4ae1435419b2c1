/*
 * Starts or stops a device scan through the ConnectManager singleton and streams the devices found
 * back to the caller. A start request clears the collected list and registers this task as the
 * scan listener; a stop request only stops the scan. onScaned keeps each new device and reports
 * the whole list, so the callback fires once per new device with a list that grows each time.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanDeviceTask extends BaseTask<DeviceReponsity, ScanDeviceTask.RequestValues, ScanDeviceTask.ResponseValue>
        implements IConnectManager.IScanListener {
    /**
     * The same list instance is handed out in every response, so a response a caller kept earlier
     * also shows devices added later.
     */
    private List<Device> mDevices;

    public ScanDeviceTask(DeviceReponsity reponsity) {
        super(reponsity);
        mDevices = new ArrayList<>();
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (requestValues.isStartScan()) {
            LogUtil.d("yftest", "startScan");
            mDevices.clear();
            ConnectManager.getInstance().startScan(this);
        } else {
            LogUtil.d("yftest", "stopScan");
            // Stopping leaves the collected devices in place until the next start clears them.
            ConnectManager.getInstance().stopScan();
        }
    }

    @Override
    public void onScaned(Device device) {
        // Duplicates are found through Device.equals, so a device seen again produces no callback.
        if (!mDevices.contains(device)) {
            mDevices.add(device);
            final ResponseValue responseValue = new ResponseValue();
            responseValue.setScanDevices(mDevices);
            getUseCaseCallback().onSuccess(responseValue);
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private List<Device> devices;

        public List<Device> getScanDevices() {
            return devices;
        }

        public void setScanDevices(List<Device> devices) {
            this.devices = devices;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final boolean isStartScan;

        public RequestValues(@NonNull boolean isStartScan) {
            this.isStartScan = isStartScan;
        }

        public boolean isStartScan() {
            return isStartScan;
        }
    }
}
