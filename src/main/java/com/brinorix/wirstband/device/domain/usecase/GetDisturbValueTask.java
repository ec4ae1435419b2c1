/*
 * Reads the do-not-disturb state and period from the device settings held by the repository and
 * returns them as separate hour and minute fields. A missing settings object or a missing
 * anti-disturb entry ends in onError. Otherwise the stored period, or a fixed default when none is
 * stored, goes to onSuccess.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.usecase.UseCase;

// Domain Layer
public class GetDisturbValueTask extends BaseTask<DeviceReponsity,GetDisturbValueTask.RequestValues,
        GetDisturbValueTask.ResponseValue> {

    public GetDisturbValueTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A null settings object reports an error and returns early, so the anti-disturb lookup
        // below never runs on null.
        BaseDeviceInitTransAction.DeviceSetting setting = getReponsity().getDeviceSetting();
        if (setting == null) {
            getUseCaseCallback().onError();
            return;
        }
        SetAntiDisturbTransAction.AntiDisturb disturb = setting.getAntiDisturb();
        if (disturb != null) {
            // The on/off flag comes from the settings object, not from the AntiDisturb entry, so
            // it is reported as stored even when the default period is substituted.
            boolean isOpen = setting.isValiadAntiDisturb();
            int sh = disturb.getStartHour();
            int sm = disturb.getStartMinute();
            int eh = disturb.getEndHour();
            int em = disturb.getEndMinute();
            // no period set yet: default to 23:00 - 08:00
            if (sh == -1) {
                // Only the start hour is tested for -1, but all four fields are replaced, so a
                // stored start of -1 with an end of 07:15 still comes back with an end of 08:00.
                sh = 23;
                sm = 0;
                eh = 8;
                em = 0;
            }
            ResponseValue responseValue = new ResponseValue();
            responseValue.setOpen(isOpen);
            responseValue.setStartHour(sh);
            responseValue.setStartMinute(sm);
            responseValue.setEndHour(eh);
            responseValue.setEndMinute(em);
            getUseCaseCallback().onSuccess(responseValue);
        }
        else {
            // An absent anti-disturb entry is treated as an error rather than given the default
            // period.
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
        }
    }

    /**
     * Hours and minutes are kept as separate ints. The end can be earlier than the start, as in
     * the default period, which runs past midnight.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private boolean isOpen;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public int getStartHour() {
            return startHour;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }
    }
}
