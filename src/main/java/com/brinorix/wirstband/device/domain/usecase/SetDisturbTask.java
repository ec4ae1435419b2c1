/*
 * Turns a do-not-disturb request into an anti-disturb command for the band, sends it through the
 * protocol manager, and reports one of four Result values. Equal start and end times are rejected
 * locally before anything is sent. A closed switch sends -1 in all four time fields instead of the
 * requested times. The same AntiDisturb object is written into the repository's DeviceSetting and
 * saved only when the band reports success, so the stored setting follows what the band accepted.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.SetAntiDisturbTransAction;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * 勿扰设置task
 */

public class SetDisturbTask extends BaseTask<DeviceReponsity, SetDisturbTask.RequestValues, SetDisturbTask.ResponseValue> {

    public SetDisturbTask(DeviceReponsity mReponsity) {
        super(mReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The check compares both hour and minute and runs before the open/closed branch, so it
        // applies even when turning disturb off. For example, 22:00 to 22:00 answers TIME_SAME and
        // sends nothing, while 22:00 to 22:01 goes on.
        if (requestValues.getStartHour() == requestValues.getEndhour() && requestValues.getStartMin() == requestValues.getEndMin()) {
            response(ResponseValue.Result.TIME_SAME);
            return;
        }
        // Final so the anonymous callback can capture it and save the exact object that was sent.
        final SetAntiDisturbTransAction.AntiDisturb antiDisturb;
        if (requestValues.isDisturbOpen()) {
             antiDisturb = new SetAntiDisturbTransAction.AntiDisturb(requestValues.getStartHour(),
                    requestValues.getStartMin(),requestValues.getEndhour(), requestValues.getEndMin());
        } else {
            antiDisturb = new SetAntiDisturbTransAction.AntiDisturb(-1, -1, -1, -1);
        }
        ProtocolFactory.getProtocolManager()
                .syncDoNotDisturb(antiDisturb)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.TIME_OUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        // On failure the stored DeviceSetting is left unchanged.
                        if (isSuccess) {
                            // Reads the repository setting, replaces only its anti-disturb part,
                            // then saves it back.
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setAntiDisturb(antiDisturb);
                            getReponsity().saveDeviceSetting(deviceSetting);
                            response(ResponseValue.Result.SUCCESS);
                        } else {
                            response(ResponseValue.Result.FAIL);
                        }
                    }
                });
    }

    /**
     * Every outcome, including FAIL, TIME_OUT and TIME_SAME, is delivered through onSuccess, so
     * callers must inspect getResult rather than wait for onError.
     */
    private void response(ResponseValue.Result result) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setResult(result);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public enum Result {
            SUCCESS, FAIL, TIME_OUT, TIME_SAME
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final boolean isDisturbOpen;
        private int startHour;
        private int startMin;
        private int endhour;
        private int endMin;


        /**
         * Times are kept as given with no range check. When isDisturbOpen is false they are used
         * only for the equality check in executeUseCase.
         */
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
}
