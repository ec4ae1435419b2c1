/*
 * Drives the alarm edit screen: it keeps the alarm as first shown, compares the edited alarm with
 * it when the user leaves, and sends the edit to the band through SetAlarmTask. setPage must be
 * called before setAlarm, checkChanged, save or a disconnect event, because each of them uses
 * mPage. Each save result becomes a message, and only success closes the screen. The presenter
 * listens for connection events from onCreate until onDestory, and a disconnect closes the screen.
 */
package com.brinorix.wirstband.device.alarm.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.alarm.view.IAlarmEditPage;
import com.brinorix.wirstband.device.domain.usecase.SetAlarmTask;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Alarm;
import com.brinorix.wirstband.protocols.v10.action.SetAlarmTransAction.Week;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

/**
 * ARouter uses this path to look up and create the presenter.
 */
@Route(path = "/presenter/device_alarm_edit")
public class AlarmEditPresenter extends BasePresenter implements IAlarmEditPresenter, IConnectManager.IConnectionListener {
    private Context mContext;
    private IAlarmEditPage mPage;
    private SetAlarmTask mSetAlarmTask;

    /**
     * The baseline that isChanged compares against; it is set by setAlarm.
     */
    private Alarm mOriginalAlarm;

    @Override
    protected void initContext(Context context) {
        mContext = context;
        mSetAlarmTask = TaskFactory.getSetAlarmTask();
    }

    @Override
    public void setPage(IAlarmEditPage page) {
        mPage = page;
    }

    @Override
    public void setAlarm(Alarm alarm) {
        mOriginalAlarm = alarm;

        mPage.showAlarm(mOriginalAlarm);
    }

    @Override
    public void checkChanged(Alarm alarm) {
        // A changed alarm asks the page to offer saving; an unchanged one closes the screen
        // directly.
        if (isChanged(alarm)) {
            mPage.showSaveDialog();
        } else {
            mPage.finishActivity();
        }
    }

    private boolean isChanged(Alarm alarm) {
        // If either alarm is null, the alarm counts as unchanged and the screen just closes.
        if (alarm != null && mOriginalAlarm != null) {
            if (alarm.getHour() != mOriginalAlarm.getHour() || alarm.getMinute() != mOriginalAlarm.getMinute()
                    || isChanedWeek(alarm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the number of days, then the sum of each day's getValue; the same count and the
     * same total count as unchanged. Both alarms' getWeeks must be non-null here.
     */
    private boolean isChanedWeek(Alarm alarm) {
        if (alarm.getWeeks().size() != mOriginalAlarm.getWeeks().size()) {
            return true;
        }

        int setWeeksValueSum = 0;
        for (Week week : alarm.getWeeks()) {
            setWeeksValueSum += week.getValue();
        }

        int oriWeeksValueSum = 0;
        for (Week week : mOriginalAlarm.getWeeks()) {
            oriWeeksValueSum += week.getValue();
        }

        return !(setWeeksValueSum == oriWeeksValueSum);
    }

    @Override
    public void save(Alarm alarm) {
        // The loading dialog opens before the asynchronous task, and every callback branch below
        // hides it.
        mPage.showLoadingDialog();

        UseCaseHandler.getInstance().execute(mSetAlarmTask, new SetAlarmTask.RequestValues(alarm),
                new UseCase.UseCaseCallback<SetAlarmTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SetAlarmTask.ResponseValue response) {

                        // Only SUCCESS closes the screen; the failure results leave it open so the
                        // user can retry. A result not listed shows no message but still hides the
                        // dialog.
                        if (response.getResult() == SetAlarmTask.ResponseValue.Result.SUCCESS) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_success));
                            mPage.finishActivity();
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL_TIMEOUT) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL_NO_CHOICE_DAY) {
                            mPage.showMessage(mContext.getString(R.string.yf_alarm_choice_day_alarm));
                        } else if (response.getResult() == SetAlarmTask.ResponseValue.Result.FAIL) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                        }

                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                        mPage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the removal in onDestory, so the presenter gets connection events only while
        // it is alive.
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
     * A dropped connection hides any open loading dialog and closes the screen, so an in-flight
     * save does not leave the dialog showing.
     */
    @Override
    public void onDisConnected() {
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
