/*
 * Returns the device that the repository reports as connected, wrapped in a ResponseValue and
 * delivered through onSuccess.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.usecase.UseCase;

// Domain Layer
public class GetConnectedDeviceTask extends BaseTask<DeviceReponsity,GetConnectedDeviceTask.RequestValues,
        GetConnectedDeviceTask.ResponseValue> {

    public GetConnectedDeviceTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // There is no null check here: when the repository reports no connected device, the
        // receiver still gets onSuccess with whatever it returned, so callers must check getDevice
        // themselves.
        ResponseValue responseValue = new ResponseValue();
        responseValue.setDevice(getReponsity().getConnectedDevice());
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * Takes no parameters.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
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
