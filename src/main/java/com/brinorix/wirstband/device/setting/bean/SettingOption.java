/*
 * Immutable triple of a setting id, an enabled flag and a value of unfixed type. Readers must cast
 * getValue to whatever type the setting stores.
 */
package com.brinorix.wirstband.device.setting.bean;

import com.brinorix.wirstband.device.setting.SettingConfig;

public class SettingOption {

    private final SettingConfig.SettingId id;

    private final boolean isEnable;

    private final Object value;

    public SettingOption(SettingConfig.SettingId id, boolean isEnable, Object value) {
        this.id = id;
        this.isEnable = isEnable;
        this.value = value;
    }

    public SettingConfig.SettingId getId() {
        return id;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public Object getValue() {
        return value;
    }
}
