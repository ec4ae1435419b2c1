/*
 * Returns the reminders still ahead of the current time by filtering the repository's full list
 * into a new one. A null list ends in onError; otherwise onSuccess always follows, possibly with
 * an empty list.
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
public class GetRemindersTask extends BaseTask<ReminderReponsity,GetRemindersTask.RequestValues,
        GetRemindersTask.ResponseValue> {

    public GetRemindersTask(ReminderReponsity reminderReponsity) {
        super(reminderReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        List<ReminderEntity> list = getReponsity().getReminderEntityList();
        if (list == null) {
            getUseCaseCallback().onError();
            return;
        }

        List<ReminderEntity> res = new ArrayList<>();
        // The time is read once before the loop, so every entry is compared against the same
        // instant.
        long current = Calendar.getInstance().getTimeInMillis();
        for (ReminderEntity entity : list) {
            // Only strictly later reminders are kept: with now at 1000 ms, 1100 stays, while 1000
            // and 900 belong to GetHistoryRemindersTask. For the same clock value, the two tasks'
            // conditions cover every reminder exactly once.
            if (entity.getTimeStamp() > current) {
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
     * Holds only the future reminders, in the repository's order.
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
