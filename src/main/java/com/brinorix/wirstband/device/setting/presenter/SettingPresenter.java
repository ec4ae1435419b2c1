/*
 * Presenter for the device settings screen: it loads the supported rows and turns each user action
 * into a SettingDeviceTask request run through UseCaseHandler. Each request shows the loading
 * dialog first, and every callback path hides it again after showing a success, timeout or failure
 * message. When a switch change fails, the page reverts it through restoreItemSwitch. initContext
 * must run before initItem or any request, because it creates both tasks. Losing the connection
 * closes the page.
 */
package com.brinorix.wirstband.device.setting.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BasePresenter;
import com.brinorix.wirstband.device.domain.usecase.GetSupportSettingTask;
import com.brinorix.wirstband.device.domain.usecase.SettingDeviceTask;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.bean.SettingItem;
import com.brinorix.wirstband.device.setting.bean.TargetProcessNotificationBean;
import com.brinorix.wirstband.device.setting.view.ISettingPage;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.module.beans.Device;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.module.connection.connect.IConnectManager;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;

/**
 * Registered under this ARouter path so it can be looked up by path instead of being constructed
 * directly.
 */
@Route(path = "/presenter/device_setting")
public class SettingPresenter extends BasePresenter implements ISettingPresenter, IConnectManager.IConnectionListener {

    private Context mContext;

    private ISettingPage mPage;

    private GetSupportSettingTask mGetSupportSettingTask;

    private SettingDeviceTask mSettingDeviceTask;

    /**
     * Both tasks come from TaskFactory here. If initItem or any request ran before this,
     * UseCaseHandler would receive a null task.
     */
    @Override
    protected void initContext(Context context) {
        this.mContext = context;
        this.mGetSupportSettingTask = TaskFactory.getGetSupportSettingTask();
        this.mSettingDeviceTask = TaskFactory.getSettingDeviceTask();
    }

    @Override
    public void setPage(ISettingPage page) {
        this.mPage = page;
    }

    /**
     * Connection listening starts here and stops in onDestory, so the page is closed on disconnect
     * only while the presenter is registered.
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

    /**
     * Errors are ignored: the page gets no rows and no message is shown.
     */
    @Override
    public void initItem() {
        UseCaseHandler.getInstance().execute(mGetSupportSettingTask, null, new UseCase.UseCaseCallback<GetSupportSettingTask.ResponseValue>() {
            @Override
            public void onSuccess(GetSupportSettingTask.ResponseValue response) {
                mPage.showSettingItems(response.getSettingItems());
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onSettingClick(final SettingItem item) {
        settingDevice(item.getId());
    }

    @Override
    public void onSettingCheckedChanged(final SettingItem item, boolean isChecked) {
        settingDevice(item.getId(), isChecked);
    }

    /**
     * On success the row text becomes the zero-padded time; for example, hour 7 and minute 5 give
     * "07:05". A result other than the three handled ones only hides the dialog.
     */
    @Override
    public void setTargetProcessNotification(final SettingItem item, final int hour, final int minute) {
        mPage.showLoadingDialog();
        TargetProcessNotificationBean bean = new TargetProcessNotificationBean(hour, minute);
        UseCaseHandler.getInstance().execute(mSettingDeviceTask, new SettingDeviceTask.RequestValues(SettingConfig.SettingId.TargetProcessNotification, bean), new UseCase.UseCaseCallback<SettingDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(SettingDeviceTask.ResponseValue response) {
                if (response.getResult() == SettingDeviceTask.ResponseValue.Result.SUCCESS) {
                    item.setValue(String.format("%02d", hour) + ":" + String.format("%02d", minute));
                    mPage.updateItem(item);
                    mPage.showMessage(mContext.getString(R.string.yf_set_success));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL_TIMEOUT) {
                    mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL) {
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

    /**
     * The row label is chosen from value: 0x02 gives the left label, and any other byte, such as
     * 0x01, gives the right label. The row is updated only when the result is SUCCESS.
     */
    @Override
    public void setWear(final SettingItem item, final byte value) {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mSettingDeviceTask, new SettingDeviceTask.RequestValues(SettingConfig.SettingId.LeftAndRightHandsToWear, value), new UseCase.UseCaseCallback<SettingDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(SettingDeviceTask.ResponseValue response) {
                if (response.getResult() == SettingDeviceTask.ResponseValue.Result.SUCCESS) {
                    item.setValueResId(value == 0x02 ? R.string.yf_wear_way_left : R.string.yf_wear_way_right);
                    mPage.updateItem(item);
                    mPage.showMessage(mContext.getString(R.string.yf_set_success));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL_TIMEOUT) {
                    mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL) {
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

    /**
     * For rows without a switch, such as reboot or restore. Only a message is shown; no row on the
     * page is changed.
     */
    private void settingDevice(final SettingConfig.SettingId id) {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mSettingDeviceTask, new SettingDeviceTask.RequestValues(id), new UseCase.UseCaseCallback<SettingDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(SettingDeviceTask.ResponseValue response) {
                if (response.getResult() == SettingDeviceTask.ResponseValue.Result.SUCCESS) {
                    mPage.showMessage(mContext.getString(R.string.yf_set_success));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL_TIMEOUT) {
                    // A timeout shows no message for restore, shutdown or reboot. Every other id
                    // shows the timeout text.
                    if (id != SettingConfig.SettingId.RestoreFactorySettings) {
                        //如果是恢复出厂设置，则不给toast提示
                        //关机、重启时同样不提示超时
                        if(id != SettingConfig.SettingId.ShutDownEquipment
                                && id != SettingConfig.SettingId.RebootEquipment) {
                            mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                        }
                    }
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL) {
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

    /**
     * Switch variant. On timeout, failure or error it calls restoreItemSwitch so that the row does
     * not keep a state the device did not accept.
     */
    private void settingDevice(final SettingConfig.SettingId id, boolean isChecked) {
        mPage.showLoadingDialog();
        UseCaseHandler.getInstance().execute(mSettingDeviceTask, new SettingDeviceTask.RequestValues(id, isChecked), new UseCase.UseCaseCallback<SettingDeviceTask.ResponseValue>() {
            @Override
            public void onSuccess(SettingDeviceTask.ResponseValue response) {
                if (response.getResult() == SettingDeviceTask.ResponseValue.Result.SUCCESS) {
                    mPage.showMessage(mContext.getString(R.string.yf_set_success));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL_TIMEOUT) {
                    mPage.restoreItemSwitch(id);
                    mPage.showMessage(mContext.getString(R.string.yf_set_timeout));
                } else if (response.getResult() == SettingDeviceTask.ResponseValue.Result.FAIL) {
                    mPage.restoreItemSwitch(id);
                    mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                }
                mPage.hideLoadingDialog();
            }

            @Override
            public void onError() {
                mPage.restoreItemSwitch(id);
                mPage.showMessage(mContext.getString(R.string.yf_set_fail));
                mPage.hideLoadingDialog();
            }
        });
    }

    /**
     * This screen reacts only to disconnection; the start and completion of a connection need no
     * handling.
     */
    @Override
    public void onStartConnect(Device device) {
        //ignore
    }

    @Override
    public void onConnected(Device device) {
        //ignore
    }

    /**
     * Closes the screen through the page as soon as the device disconnects.
     */
    @Override
    public void onDisConnected() {
        mPage.finishActivity();
    }
}
