/*
 * Shows past reminders from an IReminderHistoryPresenter, using the same list-and-adapter setup as
 * the upcoming list. showReminderHistoryList refills the list shared with ReminderListAdapter and
 * toggles the empty-state layout. The list is requested once in onCreate, after setPage and the
 * presenter's onCreate. Later changes reach the screen only through new showReminderHistoryList
 * calls.
 */
package com.brinorix.wirstband.device.reminder.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityReminderHistoryBinding;
import com.brinorix.wirstband.device.reminder.adapter.ReminderListAdapter;
import com.brinorix.wirstband.device.reminder.presenter.IReminderHistoryPresenter;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders whose time has passed. Each row can be deleted; the title's right button clears them
 * all.
 */
@Route(path = "/ui/device/reminder_history")
public class ReminderHistoryActivity extends BaseActicity implements IReminderHistoryPage, ReminderListAdapter.OnListClickListener {

    private ActivityReminderHistoryBinding mBinding;
    private IReminderHistoryPresenter mPresenter;
    private ReminderListAdapter mAdapter;
    private final List<ReminderEntity> mReminders = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reminder_history);
        mBinding.setReminderHistoryActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.reminder_history);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setText(R.string.reminder_clear);
        // The page asks for no confirmation before emptyHistoryReminders.
        mBinding.includeTitle.atBtnRight.setOnClickListener(v -> mPresenter.emptyHistoryReminders());

        mAdapter = new ReminderListAdapter(this, mReminders, this);
        mBinding.listReminder.setAdapter(mAdapter);

        mPresenter = ARouter.getInstance().navigation(IReminderHistoryPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
        // Requested once here, not on every resume as the upcoming list is.
        mPresenter.obtainHistoryReminders();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void showReminderHistoryList(List<ReminderEntity> list) {
        // A null list counts as empty, and the empty-state layout is shown for it.
        mReminders.clear();
        if (list != null) {
            mReminders.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.layoutListEmpty.setVisibility(mReminders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Taps on a row do nothing here, so past reminders open no editor.
     */
    @Override
    public void OnItemClick(int position) {
    }

    @Override
    public void OnDeleteClick(int position) {
        // position indexes mReminders, the list the adapter shows, and the entity goes to the
        // presenter unchanged.
        mPresenter.deleteHistoryReminder(mReminders.get(position));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoadDialogView(getString(R.string.yf_wait_ing));
    }

    @Override
    public void hideLoadingDialog() {
        hideLoadDialogView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
