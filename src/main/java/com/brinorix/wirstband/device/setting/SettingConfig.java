/*
 * Process-wide singleton that names every configurable setting and builds the ordered lists of
 * settings a device supports. Both list builders clear and refill one shared list and return that
 * same instance, so a list obtained earlier changes whenever either builder is called again. Space
 * entries in these lists act as visual gaps: BaseFeatureAdapter hides the divider of any row that
 * is followed by a Space.
 */
package com.brinorix.wirstband.device.setting;

import java.util.ArrayList;
import java.util.List;

public class SettingConfig {

    /**
     * Identifiers for the setting rows. Space is a spacer, not a setting, and may appear several
     * times in one list. The adapter matches rows by comparing these constants or their ordinals.
     */
    public enum SettingId {
        Space,

        InstantDisplay,

        BacklightAdjustment,

        BacklightDisplay,

        Wrists,

        LeftAndRightHandsToWear,

        SedentaryReminder,

        DisconnectAlarm,

        VibrationSwitch,

        AutomaticSynchronization,

        RebootEquipment,

        RestoreFactorySettings,

        RemoveDeviceBinding,

        AboutUs,

        RunningTrack,

        UsingMetricUnits,

        HighBright,

        VerticalScreenDisplay,

        AutomaticHeartRateDetection,

        SimplifyActivityItems,

        TargetProcessNotification,

        ShutDownEquipment,
    }

    /**
     * Holder class that is initialised on the first call to getInstance. This creates the single
     * instance lazily under the JVM's class-initialisation guarantees.
     */
    private static class Singleton {
        private static SettingConfig mInstance = new SettingConfig();
    }

    private SettingConfig() {
    }

    public static SettingConfig getInstance() {
        return Singleton.mInstance;
    }

    /**
     * Both builders fill this list, and each returns it directly rather than a copy.
     */
    private List<SettingId> supportSettingList = new ArrayList<>();

    /**
     * Default order is ten entries with one leading Space. Any earlier contents, including an M3S
     * list, are discarded first.
     */
    public List<SettingId> getSupportSetting() {
        supportSettingList.clear();
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.Wrists);
        supportSettingList.add(SettingId.SedentaryReminder);
        supportSettingList.add(SettingId.DisconnectAlarm);
        supportSettingList.add(SettingId.VibrationSwitch);
        supportSettingList.add(SettingId.RebootEquipment);
        supportSettingList.add(SettingId.RestoreFactorySettings);
        supportSettingList.add(SettingId.UsingMetricUnits);
        supportSettingList.add(SettingId.VerticalScreenDisplay);
        supportSettingList.add(SettingId.ShutDownEquipment);
        return supportSettingList;
    }


    /**
     * M3s新的配置
     */
    public List<SettingId> getM3SSupportSetting(){
        // Clearing first keeps a repeated call from appending the entries a second time. The Space
        // entries split the rows into groups of one to three settings.
        supportSettingList.clear();
        supportSettingList.add(SettingId.InstantDisplay);//即刻点亮
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.HighBright);//高亮显示
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.Wrists);//佩戴方式
        supportSettingList.add(SettingId.VerticalScreenDisplay);  //竖屏显示
        supportSettingList.add(SettingId.AutomaticSynchronization);
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.UsingMetricUnits);
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.DisconnectAlarm);
        supportSettingList.add(SettingId.Space);
        supportSettingList.add(SettingId.TargetProcessNotification);
        supportSettingList.add(SettingId.RebootEquipment);
        supportSettingList.add(SettingId.RestoreFactorySettings);
        return supportSettingList;
    }
}
