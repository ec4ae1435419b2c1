/*
 * Reads and writes step-rate rows in the local database and reads the saved user from shared
 * preferences. The month query reports failure for the current month, for input it cannot parse
 * and for an empty result, so the calendar task then falls back to the server.
 */
package com.brinorix.wirstband.home.data.source.local;

import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dao.StepRateDao;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.TimeUtil;
import com.brinorix.wirstband.webservice.CallBack;

import java.util.List;

public class LocalCalendarSource {
    private StepRateDao mStepRateDao;

    public LocalCalendarSource() {
        // The DAO is fetched once, when the source is constructed, so the database manager must be
        // ready by then.
        mStepRateDao = DBManager.getInstance().getStepRateDao();
    }

    public UserBean getUserBean() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");

        return userBean;
    }

    public void saveStepRate(List<StepRate> data) {
        mStepRateDao.insert(data);
    }

    public void obtainStepRateFromDB(String userId, String yearMonth, CallBack<List<StepRate>> callBack) {
        try {
            // Expects the year and month as the first two dash-separated numbers; a missing part
            // or a non-number throws, and the catch below reports it as failure.
            String strs[] = yearMonth.split("-");
            boolean isCurrMonth = TimeUtil.isCurrMonth(Integer.valueOf(strs[0]), Integer.valueOf(strs[1]));
            // The current month is never served from the database, so its data always comes from
            // the caller's other path.
            if (isCurrMonth) {
                callBack.onFailure();
                return;
            }
        } catch (Exception e) {
            callBack.onFailure();
            return;
        }

        // Appending % makes a prefix pattern, so every row whose date starts with the year-month
        // matches.
        List<StepRate> stepRates = mStepRateDao.getAll(userId, yearMonth + "%");
        if (stepRates != null && stepRates.size() > 0) {
            callBack.onResponse(stepRates);
        } else {
            callBack.onFailure();
        }
    }
}
