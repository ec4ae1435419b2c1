/*
 * Loads a month of step-rate data for the calendar. It tries the local database first and falls
 * back to the server when the database reports failure. Server results with a success code are
 * saved to the database before they are delivered, so a later request for a past month can be
 * answered locally. Both paths report through the use-case callback with the requested year-month
 * attached, and nothing is reported at all when no user is saved.
 */
package com.brinorix.wirstband.home.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.home.data.CalendarReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.response.StepRateResponse;

import java.util.List;

/**
 * Works against the CalendarReponsity passed in; getReponsity and getUseCaseCallback come from
 * BaseTask.
 */
public class CalendarDataTask extends BaseTask<CalendarReponsity, CalendarDataTask.RequestValues, CalendarDataTask.ResponseValue> {

    public CalendarDataTask(CalendarReponsity calendarReponsity) {
        super(calendarReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        obtainStepRateFromDB(requestValues);
    }

    /**
     * The database reports failure for the current month, for a badly formed yearMonth and for an
     * empty result, and each of these retries through the server. With no saved user, neither
     * callback ever fires.
     */
    private void obtainStepRateFromDB(RequestValues requestValues) {
        UserBean userBean = getReponsity().getUserBean();
        if (userBean != null) {
            String userId = userBean.getUserId();
            final String yearMonth = requestValues.getYearMonth();
            getReponsity().obtainStepRateFromDB(userId, yearMonth, new CallBack<List<StepRate>>() {
                @Override
                public void onFailure() {
                    // Falls back to the server with the same request; that path reads the saved
                    // user again.
                    obtainStepRateFromServer(requestValues);
                }

                @Override
                public void onResponse(List<StepRate> data) {
                    LogUtil.d("yftest", yearMonth + " calendar data from db");
                    ResponseValue responseValue = new ResponseValue();
                    // The month is echoed back so the receiver can match the data to the month it
                    // asked for.
                    responseValue.setYearMonth(yearMonth);
                    responseValue.setStepRates(data);
                    getUseCaseCallback().onSuccess(responseValue);
                }
            });
        }
    }

    /**
     * The server query uses the explicit start and end dates, not yearMonth; yearMonth is only
     * attached to the result.
     */
    private void obtainStepRateFromServer(RequestValues requestValues) {
        UserBean userBean = getReponsity().getUserBean();
        if (userBean != null) {
            String accessToken = userBean.getAccessToken();
            final String yearMonth = requestValues.getYearMonth();
            getReponsity().obtainStepRateFromServer(accessToken, requestValues.getStartDate(), requestValues.getEndDate(), new CallBack<StepRateResponse>() {
                @Override
                public void onFailure() {
                    // Both a transport failure and a non-200 status reach this point as a plain
                    // error.
                    getUseCaseCallback().onError();
                }

                @Override
                public void onResponse(StepRateResponse stepRateResponse) {
                    if (stepRateResponse != null) {
                        // Success is judged by the code field in the body, on top of the 200
                        // status check made by the remote source.
                        if (stepRateResponse.getCode().equals(ResponseCode.SUCCESS.getCode())) {
                            LogUtil.d("yftest", yearMonth + " calendar date from server");
                            // Saving before delivery lets the next request for a past month be
                            // served from the database; the current month is still fetched
                            // remotely because the local source refuses it.
                            getReponsity().saveStepRate(stepRateResponse.getResult());

                            ResponseValue responseValue = new ResponseValue();
                            responseValue.setYearMonth(yearMonth);
                            responseValue.setStepRates(stepRateResponse.getResult());
                            getUseCaseCallback().onSuccess(responseValue);
                            return;
                        }
                    }

                    // A null body or any code other than success ends as a plain error.
                    getUseCaseCallback().onError();
                }
            });
        }
    }

    /**
     * Carries start and end dates for the server query and the year-month used for the database
     * lookup and for tagging the response.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final String mStartDate;
        private final String mEndDate;
        private final String mYearMonth;

        public RequestValues(@NonNull String startDate, String endDate, String yearMonth) {
            this.mStartDate = startDate;
            this.mEndDate = endDate;
            this.mYearMonth = yearMonth;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public String getYearMonth() {
            return mYearMonth;
        }
    }

    /**
     * Holds the year-month it answers and that month's step rates, whether they came from the
     * database or the server.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private String yearMonth;
        private List<StepRate> stepRates;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public List<StepRate> getStepRates() {
            return stepRates;
        }

        public void setStepRates(List<StepRate> stepRates) {
            this.stepRates = stepRates;
        }
    }
}
