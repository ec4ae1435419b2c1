/*
 * Fetches heart-rate and blood-pressure rows for one day from the local database. The user id for
 * each query comes from the user object saved in shared preferences.
 */
package com.brinorix.wirstband.home.data.source.local;

import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.database.DBManager;
import com.brinorix.wirstband.persistence.database.dao.BloodDao;
import com.brinorix.wirstband.persistence.database.dao.HeartRateDao;
import com.brinorix.wirstband.persistence.database.entity.BloodEntity;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;

import java.util.List;

public class LocalHeartRateSource {
    private HeartRateDao mHeartRateDao;
    private BloodDao mBloodDao;

    public LocalHeartRateSource() {
        mHeartRateDao = DBManager.getInstance().getHeartRateDao();
        mBloodDao = DBManager.getInstance().getBloodDao();
    }

    public String getUserId() {
        UserBean userBean = (UserBean) SPrefUtil.getObject("SP_USER_BEAN");
        // With no saved user the id is null, and the queries receive null.
        return userBean != null ? userBean.getUserId() : null;
    }

    public List<HeartRateEntity> getHeartRates(String date) {
        // Appending % turns the date into a prefix, so every row stored under that day matches,
        // whatever follows the date.
        return mHeartRateDao.get(getUserId(), date + "%");
    }

    public List<BloodEntity> getBloods(String date) {
        return mBloodDao.getOneDay(getUserId(), date + "%");
    }
}
