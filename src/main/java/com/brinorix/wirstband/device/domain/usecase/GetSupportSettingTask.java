/*
 * Builds the list of settings-screen rows the band supports, filled from the cached device
 * setting. executeUseCase picks the supported SettingId list from SettingConfig by device type.
 * createSettingOption turns each id into a SettingOption holding its current on-state or value.
 * createSettingItemInfo then turns that option into a SettingItem with its view type and its
 * title, tip and value resources. Ids without a mapping, and items left without a view type, are
 * skipped, so the result keeps the config order minus those. The list is delivered synchronously
 * through onSuccess.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.bean.SettingItem;
import com.brinorix.wirstband.device.setting.bean.SettingOption;
import com.brinorix.wirstband.device.setting.widgets.SettingViewType;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.protocols.v10.action.BaseDeviceInitTransAction;
import com.brinorix.wirstband.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 根据配置表中定义的手环支持的功能点，返回给界面层级中的Setting模块
 */
public class GetSupportSettingTask extends BaseTask<DeviceReponsity, GetSupportSettingTask.RequestValues, GetSupportSettingTask.ResponseValue> {

    private static final String TAG = "GetSupportSettingTask";
    /**
     * Read from the repository at the start of executeUseCase and used by createSettingOption.
     * Options reflect this cached snapshot, not a fresh read from the band.
     */
    private BaseDeviceInitTransAction.DeviceSetting deviceSetting;

    public GetSupportSettingTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        deviceSetting = getReponsity().getDeviceSetting();

        List<SettingOption> settingOptions = new ArrayList<>();
        List<SettingItem> settingItems = new ArrayList<>();

        List<SettingConfig.SettingId> supportSetting;
        // The Now2 device type gets its own supported-setting list, and every other type uses the
        // general one.
        if (DeviceManager.getInstance().getDeviceType() == IDeviceManager.DeviceType.Joroto_Now2) {
            supportSetting = SettingConfig.getInstance().getM3SSupportSetting();
        } else {
            supportSetting = SettingConfig.getInstance().getSupportSetting();
        }

        // Items are appended in iteration order, so the order of the config list becomes the
        // display order.
        for (SettingConfig.SettingId key : supportSetting) {
            SettingOption settingOption = createSettingOption(key);
            if (settingOption != null) {
                settingOptions.add(settingOption);
            } else {
                // An id with no option mapping yields neither an option nor an item, so it is left
                // out without an error.
                continue;
            }

            SettingItem settingItem = createSettingItemInfo(settingOption);
            // Items with no view type are dropped here. BacklightAdjustment is the case that sets
            // none in createSettingItemInfo.
            if (settingItem != null && settingItem.getType() != null) {
                settingItems.add(settingItem);
            }
        }

        // The list may be empty when the config holds no mapped ids, but it is never null.
        ResponseValue responseValue = new ResponseValue();
        responseValue.setSettingItems(settingItems);
        getUseCaseCallback().onSuccess(responseValue);

    }


    /**
     * 根据手环的设置信息，创建相应设置项的选项
     */
    private SettingOption createSettingOption(SettingConfig.SettingId id) {
        SettingOption settingOption;
        // Toggle rows get their on-state as the boolean and null as the value. Text rows get false
        // plus a value: an Integer code for backlight and wear hand, a time string for the goal
        // notification, and null for action rows such as reboot or about.
        switch (id) {
            case Space:
                settingOption = new SettingOption(SettingConfig.SettingId.Space, false, null);
                break;
            case InstantDisplay:
                settingOption = new SettingOption(SettingConfig.SettingId.InstantDisplay,
                        deviceSetting.getInstantWakeupEnabled(), null);
                break;
            case BacklightAdjustment:
                // Gets a fixed value of 0 rather than anything read from the device setting.
                settingOption = new SettingOption(SettingConfig.SettingId.BacklightAdjustment, false, 0);
                break;
            case BacklightDisplay:
                settingOption = new SettingOption(SettingConfig.SettingId.BacklightDisplay, false,
                        deviceSetting.getBackLightMode());
                break;
            case Wrists:
                settingOption = new SettingOption(SettingConfig.SettingId.Wrists, deviceSetting.isWristLightEnabled(), null);
                break;
            case LeftAndRightHandsToWear:
                settingOption = new SettingOption(SettingConfig.SettingId.LeftAndRightHandsToWear, false,
                        deviceSetting.getWearHand());
                break;
            case SedentaryReminder:
                settingOption = new SettingOption(SettingConfig.SettingId.SedentaryReminder, deviceSetting.isSedentaryEnabled(), null);
                break;
            case DisconnectAlarm:
                settingOption = new SettingOption(SettingConfig.SettingId.DisconnectAlarm, deviceSetting.isLossEnabled(), null);
                break;
            case VibrationSwitch:
                settingOption = new SettingOption(SettingConfig.SettingId.VibrationSwitch,
                        deviceSetting.getVibrationSwitch() == 1, null);
                break;
            case AutomaticSynchronization:
                settingOption = new SettingOption(SettingConfig.SettingId.AutomaticSynchronization, deviceSetting.isAutoSync(), null);
                break;
            case RebootEquipment:
                settingOption = new SettingOption(SettingConfig.SettingId.RebootEquipment, false, null);
                break;
            case RestoreFactorySettings:
                settingOption = new SettingOption(SettingConfig.SettingId.RestoreFactorySettings, false, null);
                break;
            case RemoveDeviceBinding:
                settingOption = new SettingOption(SettingConfig.SettingId.RemoveDeviceBinding, false, null);
                break;
            case AboutUs:
                settingOption = new SettingOption(SettingConfig.SettingId.AboutUs, false, null);
                break;
            case RunningTrack:
                settingOption = new SettingOption(SettingConfig.SettingId.RunningTrack, deviceSetting.isTrackSwitch(), null);
                break;
            case UsingMetricUnits:
                // Metric units show as on only when the stored unit value is 1.
                settingOption = new SettingOption(SettingConfig.SettingId.UsingMetricUnits, deviceSetting.getUnits() == 1, null);
                break;
            case HighBright:
                settingOption = new SettingOption(SettingConfig.SettingId.HighBright, deviceSetting.isHighLightEnabled(), null);
                break;
            case VerticalScreenDisplay:
                // Any nonzero portrait mode counts as vertical display on.
                settingOption = new SettingOption(SettingConfig.SettingId.VerticalScreenDisplay, deviceSetting.getPortraitDisplayMode() != 0, null);
                break;
            case AutomaticHeartRateDetection:
                settingOption = new SettingOption(SettingConfig.SettingId.AutomaticHeartRateDetection, deviceSetting.isAutoHREnabled(), null);
                break;
            case SimplifyActivityItems:
                settingOption = new SettingOption(SettingConfig.SettingId.SimplifyActivityItems, false, null);
                break;
            case TargetProcessNotification:
                settingOption = new SettingOption(SettingConfig.SettingId.TargetProcessNotification, false,
                        String.format("%02d", deviceSetting.getTargetNoticeTimeHour()) + ":" + String.format("%02d", deviceSetting.getTargetNoticeTimeMin()));
                break;
            case ShutDownEquipment:
                settingOption = new SettingOption(SettingConfig.SettingId.ShutDownEquipment, false, null);
                break;
            // Ids not listed above return null, which executeUseCase treats as unsupported.
            default:
                settingOption = null;
                break;
        }
        return settingOption;
    }

    /**
     * Takes the option from createSettingOption and adds the view type and string resources. The
     * item keeps both the id and the option, so the current state travels with the row. Returns
     * null for null input or for an unmapped id.
     */
    private SettingItem createSettingItemInfo(SettingOption settingOption) {
        if (settingOption == null) {
            return null;
        }
        SettingItem settingItem = new SettingItem();
        settingItem.setId(settingOption.getId())
                .setOption(settingOption);
        // Toggle rows rely on the option's boolean. Text rows that show a value, namely backlight,
        // wear way and goal notification, also get setShowMore.
        switch (settingOption.getId()) {
            case Space:
                settingItem.setType(SettingViewType.space);
                break;
            case InstantDisplay:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.real_time_display);
                settingItem.setMsgResId(R.string.prompt_to_real_time_display);
                break;
            case BacklightAdjustment:
                // No type or resources are set here, so unless SettingItem starts with a type, the
                // null-type filter in executeUseCase removes this row.
                break;
            case BacklightDisplay:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.back_light);
                // createSettingOption stored the backlight mode as an Integer, so this cast
                // matches that case.
                settingItem.setValueResId(getBackLightResId((Integer) settingOption.getValue()));
                settingItem.setShowMore(true);
                break;
            case Wrists:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.motion_display);
                break;
            case LeftAndRightHandsToWear:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.yf_wear_way);
                settingItem.setMsgResId(R.string.left_right_wear_tips);
                // The value is the Integer from getWearHand, stored by createSettingOption.
                settingItem.setValueResId(getWearWayResId((Integer) settingOption.getValue()));
                settingItem.setShowMore(true);
                break;
            case SedentaryReminder:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.sedentary_reminder);
                break;
            case DisconnectAlarm:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.anti_lost);
                break;
            case VibrationSwitch:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.yf_vibration_switch);
                break;
            case AutomaticSynchronization:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.auto_sync_data);
                settingItem.setMsgResId(R.string.auto_sync_msg);
                break;
            case RebootEquipment:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.restart_device);
                break;
            case RestoreFactorySettings:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.recover_device);
                break;
            case RemoveDeviceBinding:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.disconnect_device);
                break;
            case AboutUs:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.about_us);
                break;
            case RunningTrack:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.trajectory);
                break;
            case UsingMetricUnits:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.yf_using_metric_units);
                break;
            case HighBright:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.highlight_display);
                settingItem.setMsgResId(R.string.highlight_display_tips);
                break;
            case VerticalScreenDisplay:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.vertical_screen);
                break;
            case AutomaticHeartRateDetection:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.auto_heart_rate);
                break;
            case SimplifyActivityItems:
                settingItem.setType(SettingViewType.toggle);
                settingItem.setTitleResId(R.string.simply_activity);
                settingItem.setMsgResId(R.string.prompt_to_simplify);
                break;
            case TargetProcessNotification:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.goal_notification);
                // This is the one row given a ready-made string, the HH:mm text, instead of a
                // value resource id.
                settingItem.setValue((String) settingOption.getValue());
                settingItem.setShowMore(true);
                break;
            case ShutDownEquipment:
                settingItem.setType(SettingViewType.text);
                settingItem.setTitleResId(R.string.close_device);
                break;
            default:
                settingItem = null;
                break;
        }
        return settingItem;
    }


    /**
     * Maps the backlight mode code to a label. 0 gives state_nite and 1 gives state_on; any other
     * value, for example 2 or -1, gives state_off.
     */
    private int getBackLightResId(int type) {
        int resId;
        switch (type) {
            case 0:
                resId = R.string.state_nite;
                break;
            case 1:
                resId = R.string.state_on;
                break;
            default:
                resId = R.string.state_off;
                break;
        }
        return resId;
    }

    /**
     * Only 1 maps to the right-hand label, and every other value, including 0, falls back to the
     * left-hand label.
     */
    private int getWearWayResId(int type) {
        int resId;
        switch (type) {
            case 1:
                resId = R.string.yf_wear_way_right;
                break;
            default:
                resId = R.string.yf_wear_way_left;
                break;
        }
        return resId;
    }


    /**
     * Request data passed to a request.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Data received from a request.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        /**
         * Holds the filtered rows in config order, and stays null until setSettingItems is called.
         */
        private List<SettingItem> settingItems;

        public ResponseValue() {
        }

        public List<SettingItem> getSettingItems() {
            return settingItems;
        }

        public void setSettingItems(List<SettingItem> settingItems) {
            this.settingItems = settingItems;
        }
    }
}
