/*
 * Shows the band's settings as rows in a RecyclerView and passes user actions to an
 * ISettingPresenter. The presenter fills the list through showSettingItems after initItem and
 * changes single rows through updateItem. The adapter reports switch flips and row taps back to
 * this activity as its two listeners. A switch row changes its option locally before the presenter
 * is told, and restoreItemSwitch undoes that flip for a given id. Taps are split by setting id:
 * two open pickers whose results go to their own presenter methods, three need confirmation, and
 * the rest go straight to onSettingClick.
 */
package com.brinorix.wirstband.device.setting.view;

import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseActicity;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.databinding.ActivitySettingBinding;
import com.brinorix.wirstband.device.setting.ISettingOnCheckedChangeListener;
import com.brinorix.wirstband.device.setting.ISettingOnClickListener;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.adapter.BaseFeatureAdapter;
import com.brinorix.wirstband.device.setting.bean.SettingItem;
import com.brinorix.wirstband.device.setting.bean.SettingOption;
import com.brinorix.wirstband.device.setting.presenter.ISettingPresenter;
import com.brinorix.wirstband.widgets.dialog.ConfirmDialog;
import com.brinorix.wirstband.widgets.picker.WearPickerDialog;

import java.util.List;

/**
 * The band's settings as the rows the presenter supports: switches are sent at once, restart,
 * factory reset and turning off ask first, the goal notification time and the wearing hand open a
 * picker.
 */
@Route(path = "/ui/device/device_settings")
public class SettingActivity extends BaseActicity implements ISettingPage,
        ISettingOnClickListener, ISettingOnCheckedChangeListener {

    private ActivitySettingBinding mBinding;
    private ISettingPresenter mPresenter;
    private BaseFeatureAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        mBinding.includeTitle.atTvTitle.setText(R.string.device_settings);
        mBinding.includeTitle.atBtnRight.setVisibility(View.GONE);
        mBinding.includeTitle.atBtnLeft.setOnClickListener(v -> finish());

        // The listeners are attached before initItem fills the adapter.
        mAdapter = new BaseFeatureAdapter(this);
        mAdapter.setSettingOnClickListener(this);
        mAdapter.setSettingOnCheckedChangeListener(this);
        mBinding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSetting.setAdapter(mAdapter);

        mPresenter = ARouter.getInstance().navigation(ISettingPresenter.class);
        mPresenter.setPage(this);
        ((BasePresenter) mPresenter).onCreate();
        // initItem runs after setPage and the presenter's onCreate, so showSettingItems has a page
        // to reach.
        mPresenter.initItem();
    }

    @Override
    protected void onDestroy() {
        ((BasePresenter) mPresenter).onDestory();
        super.onDestroy();
    }

    @Override
    public void showSettingItems(List<SettingItem> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void updateItem(SettingItem item) {
        mAdapter.updateItem(item);
    }

    @Override
    public void restoreItemSwitch(SettingConfig.SettingId id) {
        // The row holds the state the user chose; the band refused it, so it flips back.
        SettingItem item = mAdapter.getItemByFeatureId(id);
        if (item != null) {
            SettingOption option = item.getOption();
            // Builds a new SettingOption with the enable flag inverted and the same id and value,
            // then refreshItem redraws only that row. An id with no row is ignored.
            item.setOption(new SettingOption(option.getId(), !option.isEnable(), option.getValue()));
            mAdapter.refreshItem(id);
        }
    }

    @Override
    public void onSettingCheckedChanged(SettingItem item, boolean isChecked) {
        SettingOption option = item.getOption();
        // The row is updated before the presenter hears of it, so restoreItemSwitch can invert the
        // state the row already shows.
        item.setOption(new SettingOption(option.getId(), isChecked, option.getValue()));
        mPresenter.onSettingCheckedChanged(item, isChecked);
    }

    @Override
    public void onSettingClick(final SettingItem item) {
        switch (item.getId()) {
            case TargetProcessNotification:
                showNotificationTimePicker(item);
                break;
            case LeftAndRightHandsToWear:
                showWearPicker(item);
                break;
            case RebootEquipment:
            // These three actions run only after the confirm button, and the dialog title is the
            // row's own title.
            case RestoreFactorySettings:
            case ShutDownEquipment:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle(getString(item.getTitleResId()));
                dialog.setMsg(getString(R.string.confirm_tips));
                dialog.setSureListener(v -> mPresenter.onSettingClick(item));
                dialog.show();
                break;
            default:
                // Any other id goes to the presenter without a dialog.
                mPresenter.onSettingClick(item);
                break;
        }
    }

    private void showNotificationTimePicker(final SettingItem item) {
        // Defaults to 20:00 when the row has no usable value. The value is parsed only if it is
        // one or two digits, a colon, then one or two digits. For example, "7:30" gives 7 and 30,
        // and "07:5" gives 7 and 5, while "7.30" or null keeps 20:00.
        int hour = 20;
        int minute = 0;
        String value = item.getValue();
        if (value != null && value.matches("\\d{1,2}:\\d{1,2}")) {
            String[] parts = value.split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        }
        // The last argument opens a 24-hour picker. The chosen hour and minute go to
        // setTargetProcessNotification together with the row.
        new TimePickerDialog(this, (view, h, m) -> mPresenter.setTargetProcessNotification(item, h, m),
                hour, minute, true).show();
    }

    private void showWearPicker(final SettingItem item) {
        WearPickerDialog dialog = new WearPickerDialog(this);
        dialog.setTitle(getString(R.string.yf_wear_way));
        // The picker starts on the left hand only when the row's value text is the left-hand
        // string; any other value starts it on the right hand.
        dialog.setValue(item.getValueResId() == R.string.yf_wear_way_left
                ? WearPickerDialog.Left_Hand : WearPickerDialog.Right_Hand);
        dialog.setCallback(new WearPickerDialog.OnClickCallback() {
            // Left_Hand maps to 0x02 and any other position to 0x01.
            @Override
            public void onSure(int position) {
                // The presenter shows 0x02 as the left hand.
                mPresenter.setWear(item, position == WearPickerDialog.Left_Hand ? (byte) 0x02 : (byte) 0x01);
            }

            // Cancelling sends nothing, and the row keeps its value.
            @Override
            public void onCancel() {
            }
        });
        dialog.show();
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
