/*
 * Sends one alarm to the device and, once the device confirms it, stores it in the alarm
 * repository. executeUseCase calls onError for a null alarm and reports FAIL_NO_CHOICE_DAY for an
 * alarm without weekdays, without contacting the device. Otherwise it sends a separate copy, with
 * its weekdays emptied when the alarm is closed, and reports SUCCESS, FAIL or FAIL_TIMEOUT through
 * onSuccess.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.AlarmReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.ArrayList;

public class SetAlarmTask extends BaseTask<AlarmReponsity, SetAlarmTask.RequestValues, SetAlarmTask.ResponseValue> {
    public SetAlarmTask(AlarmReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        final SetAlarmTransAction.Alarm alarm = requestValues.getAlarm();
        if (alarm != null) {
            // The check reads the requested weekdays even for a closed alarm, so a closed alarm
            // still needs at least one day selected.
            if (alarm.getWeeks().size() != 0) {
                // Sending a separate object means emptying its weekdays for a closed alarm does
                // not replace the list on the requested alarm.
                SetAlarmTransAction.Alarm sendAlarm = new SetAlarmTransAction.Alarm();
                sendAlarm.setId(alarm.getId());
                sendAlarm.setOpen(alarm.isOpen());
                sendAlarm.setHour(alarm.getHour());
                sendAlarm.setMinute(alarm.getMinute());
                sendAlarm.setWeeks(alarm.getWeeks());
                // A closed alarm set for two days is sent with an empty day list, while the
                // repository later keeps the original two days.
                if (!sendAlarm.isOpen()) {
                    sendAlarm.setWeeks(new ArrayList<>());
                }
                TransAction<Boolean> transAction = ProtocolFactory.getProtocolManager().syncAlarm(sendAlarm);
                transAction.execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            response(ResponseValue.Result.SUCCESS);
                            // The original alarm, with its days, is stored, and only after the
                            // caller has already been told SUCCESS.
                            getReponsity().updateAlarm(alarm);
                        } else {
                            response(ResponseValue.Result.FAIL);
                        }
                    }
                });
            } else {
                response(ResponseValue.Result.FAIL_NO_CHOICE_DAY);
            }

        } else {
            getUseCaseCallback().onError();
        }
    }

    /**
     * A fresh response is made for each report, so earlier results never change.
     */
    private void response(ResponseValue.Result result) {
        final ResponseValue responseValue = new ResponseValue();
        responseValue.setResult(result);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public enum Result {
            SUCCESS,
            FAIL,
            FAIL_TIMEOUT,
            FAIL_NO_CHOICE_DAY,
        }

        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final SetAlarmTransAction.Alarm alarm;

        public RequestValues(@NonNull SetAlarmTransAction.Alarm alarm) {
            this.alarm = alarm;
        }

        public SetAlarmTransAction.Alarm getAlarm() {
            return alarm;
        }
    }
}
