/*
 * Reads one day's heart-rate records from local storage and delivers them through the use-case
 * callback. It reports an error only when the date is null or empty. A day with no records still
 * succeeds, with an empty list.
 */
package com.brinorix.wirstband.home.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.home.data.HeartRateReponsity;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.List;

public class GetHeartRateDataTask extends BaseTask<HeartRateReponsity, GetHeartRateDataTask.RequestValues, GetHeartRateDataTask.ResponseValue>{

    public GetHeartRateDataTask(HeartRateReponsity heartRateReponsity) {
        super(heartRateReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String date = requestValues.getDate();
        // TextUtils.isEmpty treats both null and an empty string as a missing date.
        if (!TextUtils.isEmpty(date)) {
            // Runs synchronously on the executing thread, and the repository returns an empty list
            // rather than null.
            List<HeartRate> heartRates = getReponsity().getHeartRates(date);
            ResponseValue responseValue = new ResponseValue();
            responseValue.setHeartRates(heartRates);
            getUseCaseCallback().onSuccess(responseValue);
        } else {
            getUseCaseCallback().onError();
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String mDate;

        public RequestValues(@NonNull String date) {
            mDate = date;
        }

        public String getDate() {
            return mDate;
        }
    }

    /**
     * Holds the converted heart-rate records for the requested date.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<HeartRate> heartRates;

        public List<HeartRate> getHeartRates() {
            return heartRates;
        }

        public void setHeartRates(List<HeartRate> heartRates) {
            this.heartRates = heartRates;
        }
    }
}
