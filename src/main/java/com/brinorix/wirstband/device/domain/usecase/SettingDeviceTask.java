/*
 * Applies a single band setting chosen by SettingConfig.SettingId. executeUseCase switches on the
 * id and calls one private method, which gets a command from the protocol manager and executes it
 * with an anonymous callback. Shutdown, factory restore and reboot disconnect the connection on
 * both callback paths before reporting. The value-changing methods, on confirmed success, read the
 * repository's DeviceSetting, change one field and save it back, so the stored setting changes
 * only after the band has accepted the new value. Results go out through response as SUCCESS, FAIL
 * or FAIL_TIMEOUT, while a null request or an id with no case goes to onError.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.bean.TargetProcessNotificationBean;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.connect.ConnectManager;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.protocols.v10.action.BaseSettingGetSetValueTransAction;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * 设备设置task
 */

public class SettingDeviceTask extends BaseTask<DeviceReponsity, SettingDeviceTask.RequestValues, SettingDeviceTask.ResponseValue> {

    public SettingDeviceTask(DeviceReponsity mReponsity) {
        super(mReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A null request is answered with onError rather than a Result. The id itself must be
        // non-null, since a switch on a null enum throws NullPointerException.
        if (requestValues != null) {
            // Each case reads only the part of RequestValues its setting needs: the power commands
            // read just the id, toggles read isChecked, and the last two cases read data. The
            // request must therefore be built with the constructor that matches its id.
            switch (requestValues.getId()) {
                case ShutDownEquipment:// 关机
                    shutDownDevice();
                    break;
                case RestoreFactorySettings:// 恢复出厂设置
                    restoreFactorySettings();
                    break;
                case RebootEquipment:// 重启设备
                    rebootEquipment();
                    break;
                case SedentaryReminder://久坐提醒
                    sedentaryReminder(requestValues.isChecked());
                    break;
                case InstantDisplay://来电亮屏
                    instantDisplay(requestValues.isChecked());
                    break;
                case Wrists://手腕亮屏
                    wrists(requestValues.isChecked());
                    break;
                case DisconnectAlarm://断连提醒
                    disconnectAlarm(requestValues.isChecked());
                    break;
                case AutomaticSynchronization://自动同步
                    autoSync(requestValues.isChecked());
                    break;
                case VerticalScreenDisplay://竖屏显示
                    verticalScreenDisplay(requestValues.isChecked());
                    break;
                case AutomaticHeartRateDetection://自动心率检测
                    automaticHeartRateDetection(requestValues.isChecked());
                    break;
                case VibrationSwitch://震动开关
                    vibrationSwitch(requestValues.isChecked());
                    break;
                case UsingMetricUnits://使用公制单位
                    usingMetricUnits(requestValues.isChecked());
                    break;
                case HighBright://拉高亮显
                    usingHighBright(requestValues.isChecked());
                    break;
                case SimplifyActivityItems://精简迷你活动条目
                    usingSimplifyActivityItems(requestValues.isChecked());
                    break;
                case TargetProcessNotification://目标完成度提醒时间
                    // data must be a TargetProcessNotificationBean. Any other type throws
                    // ClassCastException here, and null data reaches bean.getHour() and throws
                    // NullPointerException.
                    usingTargetProcessNotification((TargetProcessNotificationBean) requestValues.getData());
                    break;
                case LeftAndRightHandsToWear: //左右手佩戴
                    // The Byte cast is unboxed into the byte parameter, so data must be a non-null
                    // Byte. A null throws NullPointerException, and an Integer throws
                    // ClassCastException.
                    usingLeftAndRightHandsToWear((Byte) requestValues.getData());
                    break;
                // Ids without a case reach onError, the same path as a null request.
                default:
                    getUseCaseCallback().onError();
                    break;
            }
        } else {
            getUseCaseCallback().onError();
        }
    }

    /**
     * 关机
     */
    private void shutDownDevice() {
        // Nothing is stored in the repository for shutdown. The result depends only on whether the
        // band answered in time and reported success.
        ProtocolFactory.getProtocolManager()
                .shutDownDevice()
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        // Disconnect runs before the result is reported, so when the caller sees
                        // FAIL_TIMEOUT the connection has already been asked to close. The same
                        // order holds in onResponse.
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        // Any reply also disconnects. isSuccess alone picks SUCCESS or FAIL, and
                        // the Boolean payload res is not read.
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 恢复出厂设置
     */
    private void restoreFactorySettings() {
        // Uses the same restartDevice command as rebootEquipment: restore passes 1 and reboot
        // passes 0. Both disconnect in each callback before reporting.
        ProtocolFactory.getProtocolManager()
                .restartDevice(1)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 重启设备
     */
    private void rebootEquipment() {
        // The argument 0 is the only difference from restoreFactorySettings, and nothing is stored
        // in the repository either way.
        ProtocolFactory.getProtocolManager()
                .restartDevice(0)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        // 断开连接
                        ConnectManager.getInstance().disConnect();
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 久坐提醒
     */
    private void sedentaryReminder(boolean isChecked) {
        // Only the enabled flag comes from the request. The four byte arguments are fixed, so
        // every call sends 8, 0, 18, 0, and the stored setting records only isChecked.
        ProtocolFactory.getProtocolManager()
                .syncSedentaryReminder(isChecked, (byte) 8, (byte) 0, (byte) 18, (byte) 0)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        // A timeout reports FAIL_TIMEOUT and leaves the stored setting untouched.
                        // Unlike the power commands, this and the other setting methods do not
                        // disconnect.
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        // Saving only after isSuccess keeps the stored flag in step with the band.
                        // On FAIL or timeout the previous value stays.
                        if (isSuccess) {
                            // The other value-changing methods here use the same sequence: get
                            // DeviceSetting, set one field, saveDeviceSetting.
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setSedentaryEnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 来电亮屏
     */
    private void instantDisplay(boolean isChecked) {
        // The flag is sent as given and, on success, stored as the instant-wakeup flag.
        ProtocolFactory.getProtocolManager()
                .enableInstantWakeup(isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setInstantWakeupEnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 手腕亮屏
     */
    private void wrists(boolean isChecked) {
        // The first argument is always false. Only the second comes from the request, and only
        // that value is saved as the wrist-light flag.
        ProtocolFactory.getProtocolManager()
                .enableWristLight(false, isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setWristLightEnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 断连提醒
     */
    private void disconnectAlarm(boolean isChecked) {
        // The disconnect-alarm toggle maps to the phone-loss command and, on success, to the
        // stored loss flag.
        ProtocolFactory.getProtocolManager()
                .enablePhoneLoss(isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setLossEnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 自动同步
     */
    private void autoSync(boolean isChecked) {
        // The auto-sync flag is stored only after the band confirms it.
        ProtocolFactory.getProtocolManager()
                .enableAutoSync(isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setAutoSync(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 竖屏显示
     */
    private void verticalScreenDisplay(boolean isChecked) {
        // The boolean becomes 1 or 0 so one number can be sent as a byte and stored as the int
        // portrait mode. Checked gives 1 on both sides, unchecked gives 0.
        final int way = isChecked ? 1 : 0;
        ProtocolFactory.getProtocolManager()
                .syncPortraitDisplay((byte) way)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setPortraitDisplayMode(way);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 自动心率检测
     */
    private void automaticHeartRateDetection(boolean isChecked) {
        ProtocolFactory.getProtocolManager()
                .enableAutoDetectHeartRate(isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setAutoHREnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 震动开关
     */
    private void vibrationSwitch(boolean isChecked) {
        // Checked maps to 1 and unchecked to 0. The same int is both sent and stored, so the two
        // never differ.
        final int value = isChecked ? 1 : 0;
        // Uses the generic setSettingValue command with a fixed first argument of 29. Unlike the
        // Boolean commands, it answers with a ValueResult.
        ProtocolFactory.getProtocolManager()
                .setSettingValue(29, value)
                .execute(new TransAction.TransActionCallBack<BaseSettingGetSetValueTransAction.ValueResult>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(BaseSettingGetSetValueTransAction.ValueResult res, boolean isSuccess, int errorCmd) {
                        // Success needs all three: the transport flag, a non-null result and the
                        // result's own isSuccess. For example, a reply with isSuccess true but res
                        // null, or with res.isSuccess() false, becomes FAIL and nothing is stored.
                        isSuccess = isSuccess && null != res && res.isSuccess();
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setVibrationSwitch(value);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 使用公制单位
     */
    private void usingMetricUnits(boolean isChecked) {
        final int value = isChecked ? 1 : 0;
        // Same flow as vibrationSwitch but with first argument 26; the 1 or 0 is saved through
        // setUnits.
        ProtocolFactory.getProtocolManager()
                .setSettingValue(26, value)
                .execute(new TransAction.TransActionCallBack<BaseSettingGetSetValueTransAction.ValueResult>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(BaseSettingGetSetValueTransAction.ValueResult res, boolean isSuccess, int errorCmd) {
                        // Same three-part test as vibrationSwitch before the units value is
                        // stored.
                        isSuccess = isSuccess && null != res && res.isSuccess();
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setUnits(value);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 拉高亮显
     */
    private void usingHighBright(boolean isChecked) {
        // The high-light flag is sent as given and stored only on success.
        ProtocolFactory.getProtocolManager()
                .enableHighLight(isChecked)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setHighLightEnabled(isChecked);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 精简迷你活动条目
     */
    private void usingSimplifyActivityItems(boolean isChecked) {
    }

    /**
     * 目标完成度提醒时间
     */
    private void usingTargetProcessNotification(final TargetProcessNotificationBean bean) {
        // bean must be non-null. Hour and minute are passed with no range check here, and the same
        // two values are stored after success.
        ProtocolFactory.getProtocolManager()
                .syncTargetNoticeTime(bean.getHour(), bean.getMinute())
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            // Both fields are set before the single save, so hour and minute are
                            // stored together.
                            deviceSetting.setTargetNoticeTimeHour(bean.getHour());
                            deviceSetting.setTargetNoticeTimeMin(bean.getMinute());
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * 左右手佩戴
     */
    private void usingLeftAndRightHandsToWear(final byte value) {
        // value is the byte unboxed from the request data. It is sent and stored unchanged.
        ProtocolFactory.getProtocolManager()
                .syncWearHand(value)
                .execute(new TransAction.TransActionCallBack<Boolean>() {
                    @Override
                    public void onTimeOut() {
                        response(ResponseValue.Result.FAIL_TIMEOUT);
                    }

                    @Override
                    public void onResponse(Boolean res, boolean isSuccess, int errorCmd) {
                        if (isSuccess) {
                            BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
                            deviceSetting.setWearHand(value);
                            getReponsity().saveDeviceSetting(deviceSetting);
                        }
                        response(isSuccess ?
                                ResponseValue.Result.SUCCESS : ResponseValue.Result.FAIL);
                    }
                });
    }

    /**
     * Every result, including FAIL and FAIL_TIMEOUT, goes through onSuccess. onError is used only
     * by executeUseCase for a missing request or an unhandled id, so callers must check getResult.
     */
    private void response(ResponseValue.Result result) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setResult(result);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * Holds the outcome of one setting command. FAIL means the band replied without success, and
     * FAIL_TIMEOUT means no reply came in time.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        private Result result;
        private SettingConfig.SettingId id;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public SettingConfig.SettingId getId() {
            return id;
        }

        public void setId(SettingConfig.SettingId id) {
            this.id = id;
        }

        public enum Result {
            SUCCESS, FAIL, FAIL_TIMEOUT
        }
    }

    /**
     * Request for one setting, and the constructor to use follows the id: the id-only form for the
     * power commands, the boolean form for toggles, and the data form for target-notice time and
     * wear hand.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private SettingConfig.SettingId id;
        /**
         * Defaults to false when a constructor without it is used, so a toggle id built with the
         * id-only constructor switches its setting off.
         */
        private boolean isChecked;
        /**
         * Stays null unless the data constructor is used. The last two switch cases cast it
         * without a type or null check.
         */
        private Object data;

        public RequestValues(@NonNull SettingConfig.SettingId id) {
            this.id = id;
        }

        public RequestValues(@NonNull SettingConfig.SettingId id, boolean isChecked) {
            this.id = id;
            this.isChecked = isChecked;
        }

        public RequestValues(@NonNull SettingConfig.SettingId id, Object data) {
            this.id = id;
            this.data = data;
        }

        public SettingConfig.SettingId getId() {
            return id;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public Object getData() {
            return data;
        }

    }
}
