/*
 * Hands the saved user to the caller so the calendar can start, and reports an error when no user
 * is stored. Both outcomes are delivered synchronously through the use-case callback.
 */
package com.brinorix.wirstband.home.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.home.data.CalendarReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;

public class CalendarInitTask extends BaseTask<CalendarReponsity, CalendarInitTask.RequestValues, CalendarInitTask.ResponseValue>{

    public CalendarInitTask(CalendarReponsity calendarReponsity) {
        super(calendarReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The user comes from local storage only; no network call is made.
        UserBean userBean = getReponsity().getUserBean();
        if (userBean != null) {
            ResponseValue responseValue = new ResponseValue();
            responseValue.setUserBean(userBean);
            getUseCaseCallback().onSuccess(responseValue);
        } else {
            getUseCaseCallback().onError();
        }
    }

    /**
     * Empty because the task needs no input.
     */
    public static final class RequestValues implements UseCase.RequestValues {

    }

    /**
     * Carries the saved user read from local storage.
     */
    public static final class ResponseValue implements UseCase.ResponseValue{
        private UserBean userBean;

        public UserBean getUserBean() {
            return userBean;
        }

        public void setUserBean(UserBean userBean) {
            this.userBean = userBean;
        }
    }
}
