/*
 * Saves a new or edited reminder through an asynchronous save task and turns the task's result
 * into a message on the page. On success it closes the page. Between onCreate and onDestory it
 * listens to the connection manager and closes the page when the device disconnects.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.SaveReminderTask;
import com.brinorix.wirstband.device.reminder.view.IReminderAddPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/device_reminder_add")
public class ReminderAddPresenter extends BasePresenter implements IReminderAddPresenter, IConnectManager.IConnectionListener {
    private IReminderAddPage mPage;
    private SaveReminderTask mSaveReminderTask;
    private Context mContext;

    /**
     * The task and context are null until this runs, so save must not be called before it.
     */
    @Override
    protected void initContext(Context context) {
        mContext = context;
        mSaveReminderTask = TaskFactory.getSaveRemindersTask();
    }

    @Override
    public void setPage(IReminderAddPage page) {
        this.mPage = page;
    }


    @Override
    public void save(boolean isAdd, ReminderEntity reminderEntity) {
        // The handler runs the task and reports through the callback. This method returns at once,
        // and every page update happens in the callback.
        UseCaseHandler.getInstance().execute(mSaveReminderTask, new SaveReminderTask.RequestValues(isAdd, reminderEntity),
                new UseCase.UseCaseCallback<SaveReminderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SaveReminderTask.ResponseValue response) {
                        // Only SUCCESS closes the page, so the user can correct the input after a
                        // duplicate or timeout failure. Any result not matched here shows no
                        // message at all.
                        if (response.getResult() == SaveReminderTask.ResponseValue.Result.SUCCESS) {
                            mPage.showMessage(mContext.getString(R.string.yf_reminders_set_success));
                            mPage.finishActivity();
                        } else if (response.getResult() == SaveReminderTask.ResponseValue.Result.FAIL_EXIST) {
                            mPage.showMessage(mContext.getString(R.string.yf_reminder_is_exist));
                        } else if (response.getResult() == SaveReminderTask.ResponseValue.Result.FAIL_TIMEOUT) {
                            mPage.showMessage(mContext.getString(R.string.yf_reminders_edittime_error));
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.yf_reminders_set_fail));
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is registered here and removed in onDestory. Without the removal, the
        // singleton manager would keep a reference to this presenter after its page is gone.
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
     * A disconnect ends the screen. The loading dialog is hidden first so it does not outlive the
     * page being finished.
     */
    @Override
    public void onDisConnected() {
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
