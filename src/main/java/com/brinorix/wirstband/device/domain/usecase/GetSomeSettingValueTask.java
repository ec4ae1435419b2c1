/*
 * Reads two settings from the band one after the other and stores each value that arrives in the
 * repository's cached device setting. executeUseCase loads that setting into a field and then
 * starts the vibration-switch read. That read's reply or timeout always moves on to the unit read,
 * and the unit read's outcome alone ends the chain through response. Each successful read is saved
 * right away, so a later failure does not undo an earlier save. The M7 device type skips both
 * reads and reports false.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseSettingGetSetValueTransAction;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * 请求特定的部分手环硬件的设置
 */
public class GetSomeSettingValueTask extends BaseTask<DeviceReponsity, GetSomeSettingValueTask.RequestValues, GetSomeSettingValueTask.ResponseValue> {

    private static final String TAG = "GetSomeSettingValueTask";
    /**
     * Loaded at the start of each execution and then changed and saved by both reply callbacks, so
     * it must be set before getVibrationSwitchFromDevice runs.
     */
    private BaseDeviceInitTransAction.DeviceSetting deviceSetting;

    public GetSomeSettingValueTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // M7 不请求这些设置
        if (DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_M7) {
            // The skip is reported through onSuccess with isSuccess false, not through onError, so
            // callers get the same result type as for a failed read.
            response(false);
            return;
        }
        deviceSetting = getReponsity().getDeviceSetting();

        getVibrationSwitchFromDevice();
    }

    /**
     * 获取手环振动开关反馈
     */
    private void getVibrationSwitchFromDevice() {
        if (DeviceManager.getInstance().isSupportVibrationSwitch()) {
            ProtocolFactory.getProtocolManager()
                    .getSettingValue(29)
                    .execute(new TransAction.TransActionCallBack<BaseSettingGetSetValueTransAction.ValueResult>() {
                        @Override
                        public void onResponse(BaseSettingGetSetValueTransAction.ValueResult res, boolean isSuccess, int errorCode) {
                            // A reply counts only when the transport succeeded, a result object
                            // arrived and that result reports success itself; errorCode is not
                            // inspected.
                            boolean isOK = isSuccess && res != null && res.isSuccess();
                            if (isOK) {
                                deviceSetting.setVibrationSwitch(res.getValue());
                                getReponsity().saveDeviceSetting(deviceSetting);
                            }
                            // The unit read follows whether or not this read worked, so a failed
                            // vibration read never blocks the unit value.
                            getUnitFromDevice();
                        }

                        @Override
                        public void onTimeOut() {
                            getUnitFromDevice();
                        }
                    });
        } else {
            getUnitFromDevice();
        }

    }


    /**
     * 获取手环单位设置
     */
    private void getUnitFromDevice() {
        if (DeviceManager.getInstance().isSupportChangeUnit()) {
            ProtocolFactory.getProtocolManager()
                    .getSettingValue(26)
                    .execute(new TransAction.TransActionCallBack<BaseSettingGetSetValueTransAction.ValueResult>() {
                        @Override
                        public void onResponse(BaseSettingGetSetValueTransAction.ValueResult res, boolean isSuccess, int errorCode) {
                            boolean isOK = isSuccess && res != null && res.isSuccess();
                            if (isOK) {
                                deviceSetting.setUnits(res.getValue());
                                getReponsity().saveDeviceSetting(deviceSetting);
                            }
                            // The task's final flag comes from this read only. For example, a
                            // failed vibration read followed by a working unit read yields true.
                            response(isOK);
                        }

                        @Override
                        public void onTimeOut() {
                            response(false);
                        }
                    });
        } else {
            // Without unit support the task reports false, even if the vibration switch was read
            // and saved.
            response(false);
        }
    }

    private void response(boolean isOK) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setSuccess(isOK);
        // Each branch of the chain ends here and reports through onSuccess with the flag rather
        // than through onError.
        getUseCaseCallback().onSuccess(responseValue);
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
