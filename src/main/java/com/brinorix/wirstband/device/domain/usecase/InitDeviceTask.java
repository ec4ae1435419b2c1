/*
 * Builds the wristband's start-up settings from the stored device setting and the user profile,
 * sends them in one initDevice transaction, and reports whether the device accepted them.
 * executeUseCase first writes the request's GPS flag into the setting, then passes its alarms,
 * anti-disturb, enable values, display modes and the eleven-value array from getPersonInfo to the
 * protocol manager. Every outcome, a timeout included, goes to the callback's onSuccess with an
 * init-success flag, so callers must read isInitSuccess instead of waiting for onError. Only a
 * successful reply that carries a setting is saved back to the repository.
 */
package com.brinorix.wirstband.device.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.DistanceUtil;

import java.util.Calendar;

public class InitDeviceTask extends BaseTask<DeviceReponsity, InitDeviceTask.RequestValues, InitDeviceTask.ResponseValue> {
    private static final String TAG = "InitDeviceTask";

    public InitDeviceTask(DeviceReponsity reponsity) {
        super(reponsity);
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        BaseDeviceInitTransAction.DeviceSetting deviceSetting = getReponsity().getDeviceSetting();
        // GPS enabled maps to 1 and disabled to 0, and the value is set on the setting object
        // before its fields are read for sending.
        deviceSetting.setRunningTrack(requestValues.isGpsEnabled() ? 1 : 0);

        // The three mode values are narrowed to byte, so only values from -128 to 127 pass through
        // unchanged.
        TransAction<BaseDeviceInitTransAction.DeviceSetting> transAction = ProtocolFactory.getProtocolManager().
                initDevice(getReponsity().getWhiteApp(),
                        deviceSetting.getAlarms(),
                        deviceSetting.getAntiDisturb(),
                        getPersonInfo(deviceSetting), deviceSetting.getEnable(),
                        (byte) deviceSetting.getPortraitDisplayMode(),
                        (byte) deviceSetting.getBackLightMode(),
                        (byte) deviceSetting.getWearHand());

        transAction.execute(new TransAction.TransActionCallBack<BaseDeviceInitTransAction.DeviceSetting>() {

            @Override
            public void onTimeOut() {
                Log.i(TAG, "initDevice onTimeOut");
                final ResponseValue responseValue = new ResponseValue();
                responseValue.setInitSuccess(false);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onResponse(BaseDeviceInitTransAction.DeviceSetting res, boolean isSuccess, int errorCmd) {
                // Success needs both the flag and a non-null setting; a success flag with a null
                // result is reported as a failure and nothing is saved, and errorCmd is not used.
                if (isSuccess && res != null) {
                    Log.i(TAG, "DeviceInitResult res != null");
                    // Saved before reporting, so the caller's handler already sees the device's
                    // returned setting in the repository.
                    getReponsity().saveDeviceSetting(res);
                    final ResponseValue responseValue = new ResponseValue();
                    responseValue.setInitSuccess(true);
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    Log.i(TAG, "DeviceInitResult res == null");
                    final ResponseValue responseValue = new ResponseValue();
                    responseValue.setInitSuccess(false);
                    getUseCaseCallback().onSuccess(responseValue);
                }

            }
        }, 20);
    }

    /**
     * Returns eleven values in a fixed order: stature (cm), weight (kg), age, target steps, sex,
     * notice hour, notice minute, color, leap second, unit, language.
     */
    private int[] getPersonInfo(BaseDeviceInitTransAction.DeviceSetting deviceSetting) {
        UserBean userBean = getReponsity().getUserBean();
        int[] personInfo;
        // The array is index-sensitive: each position must stay in the order listed in the comment
        // above, since the protocol call receives it as a plain int array.
        if (userBean != null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int age;
            try {
                // Birthday is parsed as a plain integer year, so a stored year of Y gives an age
                // of the current year minus Y.
                age = year - Integer.valueOf(userBean.getBirthday());
            } catch (Exception e) {
                e.getStackTrace();
                // Any parse failure, such as a null or non-numeric birthday, falls back to an age
                // counted from 1970.
                age = year - 1970;
            }
            // Height and weight come from DistanceUtil rather than the profile; an empty sex
            // becomes 0, while a non-numeric one throws here, outside the try.
            personInfo = new int[]{
                    DistanceUtil.getHeight(), DistanceUtil.getWeight(), age,
                    userBean.getTargetSteps(), Integer.valueOf(TextUtils.isEmpty(userBean.getSex()) ? "0" : userBean.getSex()),
                    deviceSetting.getTargetNoticeTimeHour(), deviceSetting.getTargetNoticeTimeMin(),
                    deviceSetting.getDeviceColor(),
                    deviceSetting.getGpsLeapSecond(),
                    deviceSetting.getUnit(),
                    deviceSetting.getLanguage()
            };
        } else {
            // Without a profile the array still has eleven entries, all zero, so the protocol call
            // gets the same length either way.
            personInfo = new int[11];
        }
        return personInfo;
    }

    /**
     * Carries only the init flag, which stays false unless set.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        private boolean isInitSuccess;

        public boolean isInitSuccess() {
            return isInitSuccess;
        }

        public void setInitSuccess(boolean initSuccess) {
            isInitSuccess = initSuccess;
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final boolean isGpsEnabled;

        public RequestValues(@NonNull boolean isGpsEnabled) {
            this.isGpsEnabled = isGpsEnabled;
        }

        public boolean isGpsEnabled() {
            return isGpsEnabled;
        }
    }
}
