/*
 * Contract for a settings screen, letting its logic show every setting row, refresh one row, reset
 * a switch, or close the screen.
 */
package com.brinorix.wirstband.device.setting.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.device.setting.SettingConfig;
import com.brinorix.wirstband.device.setting.bean.SettingItem;

import java.util.List;

public interface ISettingPage extends IBasePage {
    void showSettingItems(List<SettingItem> list);
    void finishActivity();
    void updateItem(SettingItem item);
    void restoreItemSwitch(SettingConfig.SettingId id);
}
