/*
 * Deletes one reminder from the repository, and restarts the reminder timer when the deleted
 * reminder lay in the future. A null reminder ends in onError.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.module.reminder.ReminderManager;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.Calendar;

/**
 * 闹钟删除
 */
public class DeleteReminderTask extends BaseTask<ReminderReponsity, DeleteReminderTask.RequestValues, DeleteReminderTask.ResponseValue> {

    public DeleteReminderTask(ReminderReponsity reminderReponsity) {
        super(reminderReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ReminderEntity reminderEntity = requestValues.getReminderEntity();
        if(reminderEntity!=null){
            // This is taken before the delete. A timestamp at or before now counts as past, so a
            // reminder from one minute ago gives true and one an hour ahead gives false.
            boolean isOver = reminderEntity.getTimeStamp() <= Calendar.getInstance().getTimeInMillis();
            getReponsity().delete(reminderEntity);
            ResponseValue responseValue = new ResponseValue();
            responseValue.setSuccess(true);
            // Success is reported right after the delete and before any timer restart, and its
            // flag is always true.
            getUseCaseCallback().onSuccess(responseValue);
            // The timer is restarted only when the deleted reminder had not yet passed.
            if(!isOver){
                ReminderManager.getInstance().statrtReminderTimer();
            }
        }else{
            getUseCaseCallback().onError();
        }

    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final ReminderEntity reminderEntity;

        public RequestValues(@NonNull ReminderEntity reminderEntity) {
            this.reminderEntity = reminderEntity;
        }

        public ReminderEntity getReminderEntity() {
            return reminderEntity;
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
