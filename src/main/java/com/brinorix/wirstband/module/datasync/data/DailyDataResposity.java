/*
 * Gives callers one entry point for daily band data. Local reads and writes go to the local
 * source: user fields from stored preferences, the in-memory pedometer, database saves and day
 * queries. The server fetch goes to the remote source. One shared instance is built through
 * create, so both sources must be supplied on the first call.
 */
package com.brinorix.wirstband.module.datasync.data;

import com.brinorix.wirstband.module.datasync.data.source.LocalDailyDataSource;
import com.brinorix.wirstband.module.datasync.data.source.RemoteDailyDataSource;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.database.dto.SleepData;
import com.brinorix.wirstband.protocols.v10.action.GetPedometerTransAction;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.DailyDataResponse;

import java.util.Date;
import java.util.List;

public class DailyDataResposity {
    private LocalDailyDataSource mLocalDailyDataSource;
    private RemoteDailyDataSource mRemoteDailyDataSource;

    /**
     * volatile so that a thread reading it outside the lock in create sees a fully constructed
     * instance rather than a partly initialised one.
     */
    private static volatile DailyDataResposity mInstance;

    private DailyDataResposity(LocalDailyDataSource localDailyDataSource, RemoteDailyDataSource remoteDailyDataSource) {
        mLocalDailyDataSource = localDailyDataSource;
        mRemoteDailyDataSource = remoteDailyDataSource;
    }

    public String getAccessToken() {
        return mLocalDailyDataSource.getAccessToken();
    }

    public String getUserId() {
        return mLocalDailyDataSource.getUserId();
    }

    public int getTargetSteps() {
        return mLocalDailyDataSource.getTargetSteps();
    }

    public void setPedometer(GetPedometerTransAction.Pedometer pedometer) {
        mLocalDailyDataSource.setPedometer(pedometer);
    }

    public GetPedometerTransAction.Pedometer getPedometer() {
        return mLocalDailyDataSource.getPedometer();
    }

    public void saveDailyData(DailyData dailyData) {
        mLocalDailyDataSource.saveDailyData(dailyData);
    }

    public void saveHeartRates(List<HeartRate> heartRates) {
        mLocalDailyDataSource.saveHeartRates(heartRates);
    }

    public void saveBloods(List<Blood> bloods) {
        mLocalDailyDataSource.saveBloods(bloods);
    }

    /**
     * Returns null when no daily summary is stored for that day of the current user.
     */
    public DailyData queryLocalData(Date date) {
        return mLocalDailyDataSource.queryLocalData(date);
    }

    public void saveSleepDatas(List<SleepData> sleepDatas){
        mLocalDailyDataSource.saveSleepDatas(sleepDatas);
    }


    public void getDailyDataFromServer(String accessToken, String startTime, String endTime, CallBack<DailyDataResponse> callback) {
        mRemoteDailyDataSource.getDailyDataFromServer(accessToken, startTime, endTime, callback);
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two racing threads from each building one. Once
     * built, later calls return the first instance and ignore the sources they pass in.
     */
    public static DailyDataResposity create(LocalDailyDataSource localDailyDataSource, RemoteDailyDataSource remoteDailyDataSource) {
        if(mInstance == null) {
            synchronized (DailyDataResposity.class) {
                if(mInstance == null) {
                    mInstance = new DailyDataResposity(localDailyDataSource, remoteDailyDataSource);
                }
            }
        }

        return mInstance;
    }
}
