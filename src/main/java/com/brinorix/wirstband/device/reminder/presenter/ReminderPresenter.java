/*
 * Drives the active reminders screen with two asynchronous tasks, one that loads reminders and one
 * that deletes a single reminder. After a successful delete it reloads the list, so the page only
 * ever shows data returned by the load task. Between onCreate and onDestory it is registered with
 * the connection manager, and a disconnect closes the page.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.DeleteReminderTask;
import com.brinorix.wirstband.device.domain.usecase.GetRemindersTask;
import com.brinorix.wirstband.device.reminder.view.IReminderPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/device_reminder")
public class ReminderPresenter extends BasePresenter implements IReminderPresenter, IConnectManager.IConnectionListener {
    private IReminderPage mPage;
    private GetRemindersTask mGetRemindersTask;
    private DeleteReminderTask mDeleteReminderTask;
    private Context mContext;

    /**
     * Both tasks are created here and are null until then, so neither public operation may run
     * earlier.
     */
    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetRemindersTask = TaskFactory.getGetRemindersTask();
        mDeleteReminderTask = TaskFactory.getDeleteReminderTask();
    }

    @Override
    public void setPage(IReminderPage page) {
        this.mPage = page;
    }

    @Override
    public void obtainReminders() {
        // The load task needs no input, so null request values are passed.
        UseCaseHandler.getInstance().execute(mGetRemindersTask, null, new UseCase.UseCaseCallback<GetRemindersTask.ResponseValue>() {
            @Override
            public void onSuccess(GetRemindersTask.ResponseValue response) {
                mPage.showReminderList(response.getReminders());
            }

            @Override
            public void onError() {
                // On error the page receives null rather than an empty list and must handle it.
                mPage.showReminderList(null);
            }
        });
    }

    @Override
    public void deleteReminder(ReminderEntity reminder) {
        UseCaseHandler.getInstance().execute(mDeleteReminderTask, new DeleteReminderTask.RequestValues(reminder),
                new UseCase.UseCaseCallback<DeleteReminderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DeleteReminderTask.ResponseValue response) {
                        // A successful delete starts a second asynchronous load. The success
                        // message appears right away, and the refreshed list appears when that
                        // load finishes.
                        if (response.isSuccess()) {
                            obtainReminders();
                            mPage.showMessage(mContext.getString(R.string.yf_delete_success));
                        } else {
                            mPage.showMessage(mContext.getString(R.string.yf_delete_fail));
                        }
                    }

                    @Override
                    public void onError() {
                        // A task error shows the same message as an unsuccessful delete result.
                        mPage.showMessage(mContext.getString(R.string.yf_delete_fail));
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is paired with removal in onDestory so the singleton does not keep this presenter
        // after the screen ends.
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

    @Override
    public void onDisConnected() {
        // A disconnect hides any loading dialog and then finishes the screen, so no dialog is left
        // behind.
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
