/*
 * Lists the supported notification types with a switch each. Flipping a switch goes straight to
 * the presenter. The presenter is created in onCreate, but the page is handed to it in each
 * onResume, which lists the items again. "More apps" opens NotificationSelectActivity, and coming
 * back re-runs onResume so its choices show.
 */
package com.brinorix.wirstband.device.notification.view;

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
import com.brinorix.wirstband.databinding.ActivityNotificationBinding;
import com.brinorix.wirstband.device.notification.adapter.NotificationDefaultAdapter;
import com.brinorix.wirstband.device.notification.presenter.INotificationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Which notifications reach the band: calls, messages and the supported apps, one switch each.
 * Each switch is sent to the band at once. "More apps" opens the full app picker.
 */
@Route(path = "/ui/device/notification")
public class NotificationActivity extends BaseActicity implements INotificationPage,
        NotificationDefaultAdapter.NotificationDefaultSwitchListener {

    private ActivityNotificationBinding mBinding;
    private INotificationPresenter mPresenter;
    private NotificationDefaultAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        mBinding.includeTitle.atTvTitle.setText(R.string.notification_title);
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());
        mBinding.tvMoreApps.setOnClickListener(v ->
                ARouter.getInstance().build(Routes.UIPath.NOTIFICATION_SELECT_ACTIVITY).navigation(this));

        // Starts empty; this activity is also the switch listener.
        mAdapter = new NotificationDefaultAdapter(this, new ArrayList<NotifyItem>(), this);
        mBinding.lvNotification.setAdapter(mAdapter);

        // The page is not handed over here; setPage waits for onResume.
        mPresenter = ARouter.getInstance().navigation(INotificationPresenter.class);
        ((BasePresenter) mPresenter).onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setPage lists the items again, so choices made on the picker show on return.
        mPresenter.setPage(this);
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void onNotificationCheckedChanged(NotifyItem notifyItem, boolean isChecked) {
        // Each flip is passed on at once, unlike the picker page, which sends its changes
        // together.
        mPresenter.setNotify(notifyItem, isChecked);
    }

    @Override
    public void updateNotifyList(List<NotifyItem> notifyItems) {
        mAdapter.updateData(notifyItems);
    }

    @Override
    public void onSyncResult(boolean isSuccess) {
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
