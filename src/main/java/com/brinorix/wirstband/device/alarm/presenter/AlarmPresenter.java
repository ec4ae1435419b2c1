/*
 * Drives the alarm list screen: it loads the band's alarms through GetAlarmsTask and writes a
 * single alarm back through SetAlarmTask. After every write, whether it succeeds or not, it
 * reloads the list so the page shows what the band reports. setPage must be called before any call
 * that uses mPage. The presenter listens for connection events from onCreate until onDestory and
 * closes the screen on disconnect.
 */
package com.brinorix.wirstband.device.alarm.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.alarm.view.IAlarmPage;
import com.brinorix.wirstband.device.domain.usecase.GetAlarmsTask;
import com.brinorix.wirstband.device.domain.usecase.SetAlarmTask;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/device_alarm")
public class AlarmPresenter extends BasePresenter implements IAlarmPresenter, IConnectManager.IConnectionListener {
    private Context mContext;
    private IAlarmPage mPage;
    private GetAlarmsTask mGetAlarmsTask;
    private SetAlarmTask mSetAlarmTask;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetAlarmsTask = TaskFactory.getGetAlarmsTask();
        mSetAlarmTask = TaskFactory.getSetAlarmTask();
    }

    @Override
    public void setPage(IAlarmPage page) {
        mPage = page;
    }

    @Override
    public void obtainAlarms() {
        // The fetch takes no request values; the alarms it returns go straight to the page.
        UseCaseHandler.getInstance().execute(mGetAlarmsTask, null, new UseCase.UseCaseCallback<GetAlarmsTask.ResponseValue>() {
            @Override
            public void onSuccess(GetAlarmsTask.ResponseValue response) {
                mPage.showAlarmList(response.getAlarms());
            }

            @Override
            public void onError() {
                // An error hands the page a null list, so the page must accept null.
                mPage.showAlarmList(null);
            }
        });
    }

    @Override
    public void setAlarm(Alarm alarm) {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mSetAlarmTask, new SetAlarmTask.RequestValues(alarm),
                new UseCase.UseCaseCallback<SetAlarmTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SetAlarmTask.ResponseValue response) {

                        if (response.getResult() == SetAlarmTask.ResponseValue.Result.SUCCESS) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_success));
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL_TIMEOUT) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL_NO_CHOICE_DAY) {
                            mPage.showMessage(mContext.getString(R.string.yf_alarm_choice_day_alarm));
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                        }
                        // Reloads after every result, so the list matches the band's stored alarms
                        // even after a failed write. The dialog is hidden as soon as the reload
                        // starts, not when it finishes.
                        obtainAlarms();
                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        // An error also reloads, which replaces any row state the user changed but
                        // the band did not store.
                        mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                        obtainAlarms();
                        mPage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectManager.getInstance().addConnectionListener(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        ConnectManager.getInstance().removeConnectionListener(this);
    }

    @Override
    public void onStartConnect(Device device) {

    }

    @Override
    public void onConnected(Device device) {

    }

    /**
     * A dropped connection hides the loading dialog and closes the list screen.
     */
    @Override
    public void onDisConnected() {
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
