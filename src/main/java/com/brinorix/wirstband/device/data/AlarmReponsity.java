/*
 * Single shared access point for alarm data: each call is passed straight to the LocalAlarmSource
 * given at creation, which reads and writes the stored device setting.
 */
package com.brinorix.wirstband.device.data;

import com.brinorix.wirstband.device.data.source.LocalAlarmSource;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction;

import java.util.List;

public class AlarmReponsity {

    private static AlarmReponsity mInstance;
    private LocalAlarmSource mLocalAlarmSource;

    private AlarmReponsity(LocalAlarmSource localAlarmSource) {
        mLocalAlarmSource = localAlarmSource;
    }

    public UserBean getUserBean() {
        return mLocalAlarmSource.getUserBean();
    }

    public List<SetAlarmTransAction.Alarm> getAlarms() { return mLocalAlarmSource.getAlarms(); };

    public void updateAlarm(SetAlarmTransAction.Alarm alarm) {
        mLocalAlarmSource.updateAlarm(alarm);
    }

    /**
     * Builds the instance on the first call only; later calls return that same instance and ignore
     * their argument, so the first source passed is the one used from then on.
     */
    public static AlarmReponsity create(LocalAlarmSource localAlarmSource) {
        if (mInstance == null) {
            synchronized (AlarmReponsity.class) {
                if (mInstance == null) {
                    mInstance = new AlarmReponsity(localAlarmSource);
                }
            }
        }
        return mInstance;
    }
}
