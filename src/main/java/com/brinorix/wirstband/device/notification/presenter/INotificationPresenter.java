/*
 * Declares a presenter contract for INotificationPage with a single operation that applies a
 * selected state to one NotifyItem.
 */
package com.brinorix.wirstband.device.notification.presenter;

import com.brinorix.wirstband.base.IPresenter;
import com.brinorix.wirstband.device.notification.view.INotificationPage;

public interface INotificationPresenter extends IPresenter<INotificationPage>{

    void setNotify(INotificationPage.NotifyItem notifyItem, boolean isSelect);
}
