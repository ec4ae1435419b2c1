/*
 * Lists upcoming reminders from an IReminderPresenter and opens the add and history pages through
 * ARouter. The presenter delivers rows through showReminderList, which refills the list shared
 * with ReminderListAdapter. The adapter reports taps back through OnItemClick and OnDeleteClick,
 * giving a row position into that same list. A tapped row travels to ReminderAddActivity as the
 * bundle built by ReminderAddActivity.toBundle, and that page reads it to switch to editing.
 */
package com.brinorix.wirstband.device.reminder.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.Routes;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityReminderBinding;
import com.brinorix.wirstband.device.reminder.adapter.ReminderListAdapter;
import com.brinorix.wirstband.device.reminder.presenter.IReminderPresenter;
import com.brinorix.wirstband.persistence.database.entity.ReminderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming reminders. "+" adds one, a tap on a row edits it, the row's delete button removes it;
 * the title's right button opens the reminders already past.
 */
@Route(path = "/ui/device/reminder")
public class ReminderActivity extends BaseActicity implements IReminderPage, ReminderListAdapter.OnListClickListener {

    private ActivityReminderBinding mBinding;
    private IReminderPresenter mPresenter;
    private ReminderListAdapter mAdapter;
    /**
     * The list the adapter shows; it is refilled in place.
     */
    private final List<ReminderEntity> mReminders = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reminder);
        mBinding.setReminderActivity(this);

        mBinding.includeTitle.atTvTitle.setText(R.string.reminders);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.includeTitle.atBtnRight.setText(R.string.reminder_history);
        mBinding.includeTitle.atBtnRight.setOnClickListener(v ->
                ARouter.getInstance().build(Routes.UIPath.REMINDERS_HISTORY_ACTIVITY).navigation(this));
        mBinding.btnAdd.setOnClickListener(v ->
                ARouter.getInstance().build(Routes.UIPath.REMINDERS_ADD_ACTIVITY).navigation(this));

        // The adapter gets the mReminders reference itself, so showReminderList must change this
        // list in place rather than swap it for another.
        mAdapter = new ReminderListAdapter(this, mReminders, this);
        mBinding.listReminder.setAdapter(mAdapter);

        // The list is not requested here. onResume, which runs after onCreate, makes the first
        // request.
        mPresenter = ARouter.getInstance().navigation(IReminderPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a reminder saved on the add page shows here.
        mPresenter.obtainReminders();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void showReminderList(List<ReminderEntity> list) {
        // A null list from the presenter is treated as empty, which shows the empty-state layout
        // instead of rows.
        mReminders.clear();
        if (list != null) {
            mReminders.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.layoutListEmpty.setVisibility(mReminders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnItemClick(int position) {
        // position indexes mReminders, the same list the adapter shows.
        ReminderEntity reminder = mReminders.get(position);
        // Only id, message and time travel in the bundle. ReminderAddActivity rebuilds a
        // ReminderEntity from them and keeps the id for its save call.
        ARouter.getInstance().build(Routes.UIPath.REMINDERS_ADD_ACTIVITY)
                .withBundle(Routes.RouteKey.REMINDERS_MODEL, ReminderAddActivity.toBundle(reminder))
                .navigation(this);
    }

    @Override
    public void OnDeleteClick(int position) {
        // The entity is handed over unchanged. mReminders changes only in showReminderList, so the
        // row stays on screen until the presenter delivers a new list.
        mPresenter.deleteReminder(mReminders.get(position));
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
