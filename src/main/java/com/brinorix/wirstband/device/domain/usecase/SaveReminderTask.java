/*
 * Validates a reminder, adds or updates it in the reminder repository, then restarts the reminder
 * timer. Rejections for a past time or a duplicate come back through onSuccess with a Result
 * value; a null entity is the only case that calls onError. The timer is restarted only after a
 * stored add or update, never after a rejection.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.module.reminder.ReminderManager;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.Calendar;

public class SaveReminderTask extends BaseTask<ReminderReponsity, SaveReminderTask.RequestValues, SaveReminderTask.ResponseValue> {
    public SaveReminderTask(ReminderReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        ReminderEntity reminderEntity = requestValues.getReminderEntity();
        if (reminderEntity != null) {
            long curTimeStamp = Calendar.getInstance().getTimeInMillis();
            // Both values are epoch milliseconds; a reminder at or before the current instant gets
            // FAIL_TIMEOUT and is not stored, so a time equal to now counts as past.
            if (curTimeStamp >= reminderEntity.getTimeStamp()) {
                responseValue(ResponseValue.Result.FAIL_TIMEOUT);
                return;
            }
            if (requestValues.isAdd()) {
                // The duplicate check applies only to adds; an update is written without it, and
                // what counts as existing is decided by the repository.
                if (getReponsity().isExistReminder(reminderEntity)) {
                    responseValue(ResponseValue.Result.FAIL_EXIST);
                    return;
                } else {
                    getReponsity().add(reminderEntity);
                    responseValue(ResponseValue.Result.SUCCESS);
                }
            } else {
                getReponsity().update(reminderEntity);
                responseValue(ResponseValue.Result.SUCCESS);
            }
            // Runs after the caller has already been told SUCCESS, and is skipped by both early
            // returns.
            ReminderManager.getInstance().statrtReminderTimer();
        } else {
            getUseCaseCallback().onError();
        }
    }

    /**
     * Builds a fresh response for each report, so earlier results held by the caller never change.
     */
    private void responseValue(ResponseValue.Result result) {
        final ResponseValue responseValue = new ResponseValue();
        responseValue.setResult(result);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public enum Result {
            SUCCESS,
            FAIL_EXIST,
            FAIL_TIMEOUT,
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
        private final boolean isAdd;
        private final ReminderEntity reminderEntity;

        public RequestValues(@NonNull boolean isAdd, ReminderEntity reminderEntity) {
            this.isAdd = isAdd;
            this.reminderEntity = reminderEntity;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public ReminderEntity getReminderEntity() {
            return reminderEntity;
        }
    }
}
