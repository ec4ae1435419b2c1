/*
 * Reads the stored alarm list from the alarm repository and returns it to the callback in a
 * ResponseValue.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.AlarmReponsity;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.List;

// Domain Layer
public class GetAlarmsTask extends BaseTask<AlarmReponsity,GetAlarmsTask.RequestValues,
        GetAlarmsTask.ResponseValue> {

    public GetAlarmsTask(AlarmReponsity alarmReponsity) {
        super(alarmReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The repository's list is passed through unchanged with no null check, so onSuccess is
        // the only outcome, and a null list reaches the receiver as null.
        ResponseValue responseValue = new ResponseValue();
        responseValue.setAlarms(getReponsity().getAlarms());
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
        /**
         * Holds the list object the repository returned, not a copy.
         */
        private List<SetAlarmTransAction.Alarm> alarms;

        public List<SetAlarmTransAction.Alarm> getAlarms() {
            return alarms;
        }

        public void setAlarms(List<SetAlarmTransAction.Alarm> alarms) {
            this.alarms = alarms;
        }
    }
}
