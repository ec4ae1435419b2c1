/*
 * Callback that receives a settings row and the new state of its switch.
 */
package com.brinorix.wirstband.device.setting;

import com.brinorix.wirstband.device.setting.bean.SettingItem;

public interface ISettingOnCheckedChangeListener {
    void onSettingCheckedChanged(SettingItem item, boolean isChecked);
}
