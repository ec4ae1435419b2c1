/*
 * Contract between the settings screen and its presenter. initItem loads the rows, and the other
 * methods send a tap, a switch change, a reminder time or a wear choice to the device.
 */
package com.brinorix.wirstband.device.setting.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.setting.bean.SettingItem;
import com.brinorix.wirstband.device.setting.view.ISettingPage;

public interface ISettingPresenter extends IPresenter<ISettingPage> {

    void initItem();

    void onSettingClick(final SettingItem item);

    void onSettingCheckedChanged(final SettingItem item, boolean isChecked);

    void setTargetProcessNotification(final SettingItem item, final int hour, final int minute);

    /**
     * In SettingPresenter, 0x02 selects the left-wrist label and any other byte selects the right.
     */
    void setWear(final SettingItem item, byte value);
}
