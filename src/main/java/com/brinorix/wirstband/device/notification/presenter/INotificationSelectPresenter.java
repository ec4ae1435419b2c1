/*
 * Declares a presenter contract for INotificationPage with a single operation that receives a
 * whole list of NotifyItem at once.
 */
package com.brinorix.wirstband.device.notification.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.notification.view.INotificationPage;

import java.util.List;

public interface INotificationSelectPresenter extends IPresenter<INotificationPage>{

    //set所有通知
    void setNotify(List<INotificationPage.NotifyItem> mNotifyItems);
}
