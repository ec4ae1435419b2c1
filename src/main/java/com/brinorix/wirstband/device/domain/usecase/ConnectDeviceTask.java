/*
 * Connects to a chosen device and stores the outcome in the device repository. The task listens to
 * ConnectManager from construction on, so connect and disconnect events both arrive as onSuccess.
 * A connected device is saved and returned; a disconnect clears the saved device and returns null.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;

public class ConnectDeviceTask extends BaseTask<DeviceReponsity, ConnectDeviceTask.RequestValues, ConnectDeviceTask.ResponseValue> implements IConnectManager.IConnectionListener {

    public ConnectDeviceTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Scanning is stopped before connecting, even when the request carries no device and ends
        // in onError.
        ConnectManager.getInstance().stopScan();
        if (requestValues.getDevice() != null) {
            ConnectManager.getInstance().connect(requestValues.getDevice());
        } else {
            getUseCaseCallback().onError();
        }
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {
        getReponsity().saveConnectedDevice(device);
        ResponseValue responseValue = new ResponseValue();
        responseValue.setDevice(device);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * A disconnect is also reported as success, and callers tell it apart by the null device in
     * the response.
     */
    @Override
    public void onDisConnected() {
        getReponsity().saveConnectedDevice(null);
        ResponseValue responseValue = new ResponseValue();
        responseValue.setDevice(null);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final Device device;

        /**
         * Although marked non-null, a null device here is still handled, with onError in
         * executeUseCase.
         */
        public RequestValues(@NonNull Device device) {
            this.device = device;
        }

        public Device getDevice() {
            return device;
        }
    }


    public static final class ResponseValue implements UseCase.ResponseValue {
        private Device device;

        public Device getDevice() {
            return device;
        }

        public void setDevice(Device device) {
            this.device = device;
        }
    }
}
