/*
 * Decides whether a do-not-disturb request differs from the setting cached for the band, so
 * callers know whether it needs to be sent. executeUseCase compares the requested on/off state and
 * the start and end times with the cached AntiDisturb, then reports the answer through response.
 * When the cached device setting or its AntiDisturb is missing, it calls onError instead, because
 * there is nothing to compare against.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * <p>
 * 判断免打扰设置是否被修改
 */
public class HasEditDisturbTask extends BaseTask<DeviceReponsity, HasEditDisturbTask.RequestValues, HasEditDisturbTask.ResponseValue> {
    public HasEditDisturbTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
        boolean isEdit = false;
        if (deviceSetting != null) {
            SetAntiDisturbTransAction.AntiDisturb antiDisturb = deviceSetting.getAntiDisturb();
            if (antiDisturb != null) {
                // When both sides are off, the times are ignored, so a closed request with new
                // times against a closed band is still no edit.
                if (!requestValues.isDisturbOpen() && requestValues.isDisturbOpen() == antiDisturb.isValid()) {
                    // 手环里保存的是关闭的，提交的也是关闭的，在这种情况下，不去提交
                    isEdit = false;
                } else if (requestValues.isDisturbOpen() != antiDisturb.isValid()
                        || requestValues.getStartHour() != antiDisturb.getStartHour()
                        || requestValues.getStartMin() != antiDisturb.getStartMinute()
                        || requestValues.getEndhour() != antiDisturb.getEndHour()
                        || requestValues.getEndMin() != antiDisturb.getEndMinute()
                        ) {
                    // 很明显，信息发生了变化，需要去手环中提交
                    isEdit = true;
                }
                response(isEdit);
            } else {
                // 没有手环中的免打扰信息，无法判断
                getUseCaseCallback().onError();
            }
        } else {
            // 没有手环设置信息，无法判断
            getUseCaseCallback().onError();
        }
    }

    private void response(boolean isEdit) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setEdit(isEdit);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * Request data passed to a request.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * Only the on/off flag is final. The four time fields are set once in the constructor and
         * have no setters, and they are compared as raw ints with no range check.
         */
        private final boolean isDisturbOpen;
        private int startHour;
        private int startMin;
        private int endhour;
        private int endMin;

        public RequestValues(@NonNull boolean isDisturbOpen, int startHour, int startMin, int endhour, int endMin) {
            this.isDisturbOpen = isDisturbOpen;
            this.startHour = startHour;
            this.startMin = startMin;
            this.endhour = endhour;
            this.endMin = endMin;
        }

        public boolean isDisturbOpen() {
            return isDisturbOpen;
        }

        public int getStartHour() {
            return startHour;
        }

        public int getStartMin() {
            return startMin;
        }

        public int getEndhour() {
            return endhour;
        }

        public int getEndMin() {
            return endMin;
        }
    }

    /**
     * Data received from a request.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private boolean isEdit;

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }
}
