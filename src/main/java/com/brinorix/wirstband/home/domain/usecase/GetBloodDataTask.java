/*
 * Reads one day's blood-pressure records from local storage and delivers them through the use-case
 * callback. It reports an error only when no date is given. A day with no records still succeeds,
 * with an empty list.
 */
package com.brinorix.wirstband.home.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.home.data.HeartRateReponsity;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.List;

public class GetBloodDataTask extends BaseTask<HeartRateReponsity, GetBloodDataTask.RequestValues, GetBloodDataTask.ResponseValue>{

    public GetBloodDataTask(HeartRateReponsity heartRateReponsity) {
        super(heartRateReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        String date = requestValues.getDate();
        // TextUtils.isEmpty treats both null and an empty string as a missing date.
        if (!TextUtils.isEmpty(date)) {
            // Runs synchronously on the executing thread, and the repository returns an empty list
            // rather than null.
            List<Blood> bloods = getReponsity().getBloods(date);
            ResponseValue responseValue = new ResponseValue();
            responseValue.setBloods(bloods);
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
     * Holds the converted blood-pressure records for the requested date.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private List<Blood> bloods;

        public List<Blood> getBloods() {
            return bloods;
        }

        public void setBloods(List<Blood> bloods) {
            this.bloods = bloods;
        }
    }
}
