/*
 * Drives the reminder history screen with three asynchronous tasks: loading history, deleting one
 * reminder, and clearing all history. Each result is turned into a list update or a message on the
 * page. Loading is the only path that shows real list contents, so a successful delete calls it
 * again to refresh. Between onCreate and onDestory the presenter is registered with the connection
 * manager, and a disconnect closes the page.
 */
package com.brinorix.wirstband.device.reminder.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.DeleteReminderTask;
import com.brinorix.wirstband.device.domain.usecase.EmptyHistoryRemindersTask;
import com.brinorix.wirstband.device.domain.usecase.GetHistoryRemindersTask;
import com.brinorix.wirstband.device.reminder.view.IReminderHistoryPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

@Route(path = "/presenter/device_reminder_history")
public class ReminderHistoryPresenter extends BasePresenter implements IReminderHistoryPresenter, IConnectManager.IConnectionListener {
    private IReminderHistoryPage mPage;
    private GetHistoryRemindersTask mGetHistoryRemindersTask;
    private DeleteReminderTask mDeleteReminderTask;
    private EmptyHistoryRemindersTask mEmptyHistoryRemindersTask;
    private Context mContext;

    /**
     * All three tasks are created here, so none of the public operations works before this runs.
     */
    @Override
    protected void initContext(Context context) {
        mContext = context;
        mGetHistoryRemindersTask = TaskFactory.getGetHistoryRemindersTask();
        mDeleteReminderTask = TaskFactory.getDeleteReminderTask();
        mEmptyHistoryRemindersTask = TaskFactory.getEmptyHistoryRemindersTask();
    }

    @Override
    public void setPage(IReminderHistoryPage page) {
        this.mPage = page;
    }

    @Override
    public void obtainHistoryReminders() {
        // This task takes no input, so the request values are null.
        UseCaseHandler.getInstance().execute(mGetHistoryRemindersTask, null,
                new UseCase.UseCaseCallback<GetHistoryRemindersTask.ResponseValue>() {
                    @Override
                    public void onSuccess(GetHistoryRemindersTask.ResponseValue response) {
                        mPage.showReminderHistoryList(response.getReminders());
                    }

                    @Override
                    public void onError() {
                        // A load error is shown as a null list, the same as an emptied history, so
                        // the page's list display must accept null.
                        mPage.showReminderHistoryList(null);
                    }
                });
    }

    @Override
    public void deleteHistoryReminder(ReminderEntity reminder) {
        UseCaseHandler.getInstance().execute(mDeleteReminderTask, new DeleteReminderTask.RequestValues(reminder),
                new UseCase.UseCaseCallback<DeleteReminderTask.ResponseValue>() {
                    @Override
                    public void onSuccess(DeleteReminderTask.ResponseValue response) {
                        // Success triggers a fresh load rather than removing the item locally. The
                        // list therefore changes only when that second asynchronous call
                        // completes, which may be after the success message is shown.
                        if (response.isSuccess()) {
                            obtainHistoryReminders();
                            mPage.showMessage(mContext.getString(R.string.yf_delete_success));
                        } else {
                            // A task that completes but reports no success gets the same message
                            // as a task error.
                            mPage.showMessage(mContext.getString(R.string.yf_delete_fail));
                        }
                    }

                    @Override
                    public void onError() {
                        mPage.showMessage(mContext.getString(R.string.yf_delete_fail));
                    }
                });
    }

    @Override
    public void emptyHistoryReminders() {
        // This task also takes no input. Clearing all history needs no entity, unlike a single
        // delete.
        UseCaseHandler.getInstance().execute(mEmptyHistoryRemindersTask, null, new UseCase.UseCaseCallback<EmptyHistoryRemindersTask.ResponseValue>() {
            @Override
            public void onSuccess(EmptyHistoryRemindersTask.ResponseValue response) {
                if (response.isSuccess()) {
                    // After a successful clear, the list is blanked directly by passing null
                    // instead of reloading, which saves a query whose result would be empty
                    // anyway.
                    mPage.showReminderHistoryList(null);
                    mPage.showMessage(mContext.getString(R.string.yf_empty_success));
                } else {
                    mPage.showMessage(mContext.getString(R.string.yf_empty_fail));
                }
            }

            @Override
            public void onError() {
                // A task error and an unsuccessful result both lead to the same failure message,
                // so the page cannot tell them apart.
                mPage.showMessage(mContext.getString(R.string.yf_empty_fail));
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is paired with removal in onDestory, so the singleton manager holds this
        // presenter only while the screen is alive.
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
        // Hiding the loading dialog before finishing keeps a pending operation's dialog from
        // staying on screen after a disconnect.
        mPage.hideLoadingDialog();
        mPage.finishActivity();
    }
}
