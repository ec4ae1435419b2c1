/*
 * Callback that receives the settings row the user tapped.
 */
package com.brinorix.wirstband.device.setting;

import com.brinorix.wirstband.device.setting.bean.SettingItem;

public interface ISettingOnClickListener {
    void onSettingClick(SettingItem item);
}
