/*
 * Picker over every installed app. Switch changes are only recorded on the items and collected in
 * mChangedItems. Sure passes them to the presenter in one call, or just closes when nothing
 * changed. The page closes when onSyncResult reports success, and stays open on failure.
 */
package com.brinorix.wirstband.device.notification.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivityNotificationSelectBinding;
import com.brinorix.wirstband.device.notification.adapter.NotificationDefaultAdapter;
import com.brinorix.wirstband.device.notification.presenter.INotificationSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker over every installed app: switches only mark the choice, and "sure" sends the changed
 * ones together; the page closes once they are saved.
 */
@Route(path = "/ui/account/notification_select")
public class NotificationSelectActivity extends BaseActicity implements INotificationPage,
        NotificationDefaultAdapter.NotificationDefaultSwitchListener {

    private ActivityNotificationSelectBinding mBinding;
    private INotificationSelectPresenter mPresenter;
    private NotificationDefaultAdapter mAdapter;
    /**
     * Items whose switch the user flipped, each once, in the order first flipped.
     */
    private List<NotifyItem> mChangedItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_select);
        mBinding.includeTitle.atTvTitle.setText(R.string.notification_more_apps);
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.caBtnCancel.setOnClickListener(v -> finish());
        mBinding.caBtnSure.setOnClickListener(v -> {
            // With nothing flipped there is nothing to send, so the page closes at once.
            if (mChangedItems.isEmpty()) {
                finish();
            } else {
                // A copy is sent, so later flips do not change the list the presenter already
                // holds.
                mPresenter.setNotify(new ArrayList<>(mChangedItems));
            }
        });

        mAdapter = new NotificationDefaultAdapter(this, new ArrayList<NotifyItem>(), this);
        mBinding.caLv.setAdapter(mAdapter);

        // Created before setPage, so the presenter is ready when asked to list the apps.
        mPresenter = ARouter.getInstance().navigation(INotificationSelectPresenter.class);
        ((BasePresenter) mPresenter).onCreate();
        mPresenter.setPage(this);
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onNotificationCheckedChanged(NotifyItem notifyItem, boolean isChecked) {
        // The choice is stored on the item itself, and that is what the presenter receives.
        notifyItem.setSelect(isChecked);
        // Membership uses equals, so flipping an item on and then off keeps it listed; it is still
        // sent, now unselected.
        if (!mChangedItems.contains(notifyItem)) {
            mChangedItems.add(notifyItem);
        }
    }

    @Override
    public void updateNotifyList(List<NotifyItem> notifyItems) {
        mAdapter.updateData(notifyItems);
    }

    @Override
    public void onSyncResult(boolean isSuccess) {
        // On failure the page stays open with the changes kept, so sure can be tried again.
        if (isSuccess) {
            finish();
        }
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
