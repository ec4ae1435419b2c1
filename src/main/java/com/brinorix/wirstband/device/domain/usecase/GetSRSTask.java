/*
 * Asks the device manager for the SRS info and reports the outcome through the use-case callback.
 * executeUseCase starts the request and returns at once; the listener later wraps the isOK flag in
 * a ResponseValue. The info object handed to the listener is dropped, so callers learn only
 * whether the request succeeded.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.usecase.UseCase;

public class GetSRSTask extends BaseTask<DeviceReponsity, GetSRSTask.RequestValues, GetSRSTask.ResponseValue> {
    public GetSRSTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Passed as the second argument of getSRS, and it is always true here.
        boolean needCreate = true;
        DeviceManager.getInstance().getSRS(new IDeviceManager.OnDeviceInfoListener() {
            @Override
            public void onGetDeviceInfo(boolean isOK, Object info) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setSuccess(isOK);
                // onSuccess is called for a failed request too, so callers must read isSuccess on
                // the response to tell the two cases apart.
                getUseCaseCallback().onSuccess(responseValue);
            }
        }, needCreate);
    }

    /**
     * Request data passed to a request.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Data received from a request.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private boolean isSuccess;

        public ResponseValue() {
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
