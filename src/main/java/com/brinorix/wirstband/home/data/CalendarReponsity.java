/*
 * Gives the calendar code one shared access point to step-rate data. User lookup, saving and
 * database reads go to a local source, and server queries go to a remote source. Both sources are
 * fixed when create first builds the single instance. Every method only delegates, so results and
 * callbacks come straight from whichever source handles the call.
 */
package com.brinorix.wirstband.home.data;

import com.brinorix.wirstband.home.beans.StepRate;
import com.brinorix.wirstband.home.data.source.local.LocalCalendarSource;
import com.brinorix.wirstband.home.data.source.remote.RemoteCalendarSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.StepRateResponse;

import java.util.List;

public class CalendarReponsity {

    /**
     * Built lazily by create and written only inside its synchronized block.
     */
    private static CalendarReponsity mInstance;

    private LocalCalendarSource mLocalCalendarSource;
    private RemoteCalendarSource mRemoteCalendarSource;

    private CalendarReponsity(LocalCalendarSource localCalendarSource, RemoteCalendarSource remoteCalendarSource) {
        this.mLocalCalendarSource = localCalendarSource;
        this.mRemoteCalendarSource = remoteCalendarSource;
    }

    public UserBean getUserBean() {
        return mLocalCalendarSource.getUserBean();
    }

    public void saveStepRate(List<StepRate> data) {
        mLocalCalendarSource.saveStepRate(data);
    }

    public void obtainStepRateFromDB(String userId, String yearMonth, CallBack<List<StepRate>> callBack) {
        mLocalCalendarSource.obtainStepRateFromDB(userId, yearMonth, callBack);
    }

    public void obtainStepRateFromServer(String accessToken, String startDate, String endDate, CallBack<StepRateResponse> callBack) {
        mRemoteCalendarSource.obtainStepRateFromServer(accessToken, startDate, endDate, callBack);
    }

    /**
     * Double-checked creation: only the first call builds the instance, and later calls return it
     * unchanged, ignoring the sources they pass. The inner null check stops two threads that both
     * passed the outer check from each building an instance.
     */
    public static CalendarReponsity create(LocalCalendarSource localCalendarSource, RemoteCalendarSource remoteCalendarSource) {
        if (mInstance == null) {
            synchronized (CalendarReponsity.class) {
                if (mInstance == null) {
                    mInstance = new CalendarReponsity(localCalendarSource, remoteCalendarSource);
                }
            }
        }

        return mInstance;
    }
}
