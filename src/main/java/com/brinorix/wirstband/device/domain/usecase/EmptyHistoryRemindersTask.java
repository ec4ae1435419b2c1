/*
 * Asks the reminder repository to clear reminders relative to the current time, then reports
 * success to the callback.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.Calendar;

public class EmptyHistoryRemindersTask extends BaseTask<ReminderReponsity,
        EmptyHistoryRemindersTask.RequestValues,
        EmptyHistoryRemindersTask.ResponseValue> {

    public EmptyHistoryRemindersTask(ReminderReponsity reminderReponsity) {
        super(reminderReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The current wall-clock time in milliseconds is the cut-off handed to the repository; the
        // repository decides which reminders it removes.
        long current = Calendar.getInstance().getTimeInMillis();
        getReponsity().emptyHistoryReminders(current);

        // The flag is set to true whenever emptyHistoryReminders returns without throwing, so this
        // task has no error path.
        ResponseValue responseValue = new ResponseValue();
        responseValue.setSuccess(true);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * Takes no parameters, because the cut-off comes from the clock.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private boolean isSuccess;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
