/*
 * Selects the reminders whose time has already come and returns those at or before the current
 * time in a new list. A null list from the repository ends in onError, while an empty list
 * produces onSuccess with an empty result.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.module.reminder.data.ReminderReponsity;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Domain Layer
public class GetHistoryRemindersTask extends BaseTask<ReminderReponsity,GetHistoryRemindersTask.RequestValues,
        GetHistoryRemindersTask.ResponseValue> {

    public GetHistoryRemindersTask(ReminderReponsity reminderReponsity) {
        super(reminderReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        List<ReminderEntity> list = getReponsity().getReminderEntityList();
        if (list == null) {
            getUseCaseCallback().onError();
            return;
        }

        // A fresh list is built, so the repository's list is left untouched.
        List<ReminderEntity> res = new ArrayList<>();
        long current = Calendar.getInstance().getTimeInMillis();
        for (ReminderEntity entity : list) {
            // The comparison is inclusive: with now at 1000 ms, timestamps 900 and 1000 are kept,
            // and 1100 is left for GetRemindersTask, which takes only later ones.
            if (entity.getTimeStamp() <= current) {
                res.add(entity);
            }
        }

        ResponseValue responseValue = new ResponseValue();
        responseValue.setReminders(res);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public RequestValues() {
        }
    }

    /**
     * Holds only the filtered reminders, in the repository's order.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        private List<ReminderEntity> entities;

        public List<ReminderEntity> getReminders() {
            return entities;
        }

        public void setReminders(List<ReminderEntity> entities) {
            this.entities = entities;
        }
    }
}
