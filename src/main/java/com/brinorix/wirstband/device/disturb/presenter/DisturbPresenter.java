/*
 * Drives the do-not-disturb settings screen. It loads the stored switch and start and end times
 * through GetDisturbValueTask, keeps them in its own fields as the user edits them, and pushes
 * each change to the page. save sends those fields through SetDisturbTask and turns the result
 * into a message. checkHasEdit asks HasEditDisturbTask whether anything changed before leaving,
 * and a lost connection closes the page.
 */
package com.brinorix.wirstband.device.disturb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.disturb.view.IDisturbPage;
import com.brinorix.wirstband.device.domain.usecase.GetDisturbValueTask;
import com.brinorix.wirstband.device.domain.usecase.HasEditDisturbTask;
import com.brinorix.wirstband.device.domain.usecase.SetDisturbTask;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@Route(path = "/presenter/disturb")
public class DisturbPresenter extends BasePresenter implements IDisturbPresenter, IConnectManager.IConnectionListener {
    private Context mContext;
    private IDisturbPage mPage;
    private GetDisturbValueTask mGetDisturbValueTask;
    private SetDisturbTask mSetDisturbTask;
    private HasEditDisturbTask mHasEditDisturbTask;
    /**
     * These hold the values shown on the page. The load path and every setter write them; save,
     * checkHasEdit and setTimePicker read them. Hours and minutes are not range-checked here.
     */
    private int mEndMin;
    private int mEndhour;
    private int mStartMin;
    private int mStartHour;
    private boolean mIsDisturbOpen;

    /**
     * The context is kept for string lookups in the result callbacks.
     */
    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetDisturbValueTask = TaskFactory.getGetDisturbValueTask();
        mSetDisturbTask = TaskFactory.getSetDisturbTask();
        mHasEditDisturbTask = TaskFactory.getHasEditDisturbTask();
    }

    @Override
    public void setPage(IDisturbPage page) {
        this.mPage = page;
    }

    @Override
    public void init() {
        getDisturbValueTask();
    }

    /**
     * On error nothing is shown, and the fields keep their defaults of false and 0.
     */
    private void getDisturbValueTask() {
        UseCaseHandler.getInstance().execute(mGetDisturbValueTask, null, new UseCase.UseCaseCallback<GetDisturbValueTask.ResponseValue>() {
            @Override
            public void onSuccess(GetDisturbValueTask.ResponseValue response) {
                // The start must be applied before the end, because showEndTime compares the new
                // end against mStartHour and mStartMin. Reversing these calls would judge the end
                // against the old start.
                showDisturbSwitch(response.isOpen());
                showStartTime(response.getStartHour(),response.getStartMinute());
                showEndTime(response.getEndHour(),response.getEndMinute());
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void save() {
        setDisturbTask();
    }

    /**
     * The loading dialog is shown first and hidden on every outcome, including onError. Only
     * SUCCESS also closes the page. FAIL, TIME_OUT and TIME_SAME keep it open with a message.
     */
    private void setDisturbTask() {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mSetDisturbTask,
                new SetDisturbTask.RequestValues(mIsDisturbOpen, mStartHour, mStartMin, mEndhour, mEndMin),
                new UseCase.UseCaseCallback<SetDisturbTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SetDisturbTask.ResponseValue response) {
                        if (response.getResult() == SetDisturbTask.ResponseValue.Result.SUCCESS) {
                            mPage.showMessage(mContext.getString(R.string.sync_success));
                            mPage.finishActivity();
                        } else if(response.getResult() == SetDisturbTask.ResponseValue.Result.FAIL){
                            mPage.showMessage(mContext.getString(R.string.sync_fail));
                        } else if(response.getResult() == SetDisturbTask.ResponseValue.Result.TIME_OUT){
                            mPage.showMessage(mContext.getString(R.string.sync_timeout));
                        } else if(response.getResult() == SetDisturbTask.ResponseValue.Result.TIME_SAME){
                            mPage.showMessage(mContext.getString(R.string.disturb_same_time_tips));
                        }
                        mPage.hideLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.sync_fail));
                        mPage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void setStartTimer(int hour, int min) {
        showStartTime(hour,min);
    }

    @Override
    public void setEndTimer(int hour, int min) {
        showEndTime(hour,min);
    }

    @Override
    public void setDisturbSwitch(boolean isOpen) {
        showDisturbSwitch(isOpen);
    }

    /**
     * The picker opens preloaded with the current start or end fields. For example, true with a
     * start of 22:30 passes hour 22 and minute 30.
     */
    @Override
    public void setTimePicker(boolean isSetStartTime) {
        int hour = isSetStartTime ? mStartHour : mEndhour;
        int min = isSetStartTime ? mStartMin : mEndMin;
        mPage.showTimePickerView(isSetStartTime, hour, min);
    }

    /**
     * The current fields go to HasEditDisturbTask. An edit shows the save dialog; otherwise the
     * page closes. An error also closes it.
     */
    @Override
    public void checkHasEdit() {
        UseCaseHandler.getInstance().execute(mHasEditDisturbTask,
                new HasEditDisturbTask.RequestValues(mIsDisturbOpen, mStartHour, mStartMin, mEndhour, mEndMin),
                new UseCase.UseCaseCallback<HasEditDisturbTask.ResponseValue>() {
                    @Override
                    public void onSuccess(HasEditDisturbTask.ResponseValue response) {
                        if (response.isEdit()){
                            mPage.showSaveDialog();
                        }else {
                            mPage.finishActivity();
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.finishActivity();
                    }
                });
    }

    private void showStartTime(int hour, int min) {
        this.mStartHour = hour;
        this.mStartMin = min;
        String startTime = formatTime(mStartHour,mStartMin);
        mPage.showStartTime(true, startTime);
    }

    /**
     * The end is stored, then rendered with a day flag from isFirstDay, which is computed against
     * the currently stored start.
     */
    private void showEndTime(int hour, int min) {
        this.mEndhour = hour;
        this.mEndMin = min;
        String startTime = formatTime(mStartHour,mStartMin);
        String endTime = formatTime(mEndhour,mEndMin);
        mPage.showEndTime(isFirstDay(startTime, endTime), endTime);
    }

    private void showDisturbSwitch(boolean isOpen) {
        this.mIsDisturbOpen = isOpen;
        mPage.showDisturbSwitch(mIsDisturbOpen);
    }

    /**
     * Returns false only when the first time is strictly later than the second, which places the
     * end on the next day. For example, 22:00 then 07:00 gives false, while 07:00 then 22:00, or
     * two equal times, give true. A parse failure is printed and leaves true.
     */
    private boolean isFirstDay(String firstTime, String secondTime) {
        boolean result = true;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            if (sdf.parse(firstTime).compareTo(sdf.parse(secondTime)) > 0) {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both parts are zero-padded, so hour 7 and minute 5 give 07:05. If formatting throws, 00:00
     * is returned.
     */
    private String formatTime(int hour, int min) {
        String time = "00:00";
        try {
            time = String.format("%02d:%02d", hour, min);
        } catch (Throwable t) {
        }
        return time;
    }

    /**
     * The presenter is registered with the connection manager here, and onDestory removes it
     * again.
     */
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
     * On disconnect, any pending loading dialog is dismissed and the page closes.
     */
    @Override
    public void onDisConnected() {
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
