/*
 * Contract for relaying phone notifications. init takes a Context, start begins forwarding to a
 * response listener, and per-key receive flags can be read, changed and watched for newly added
 * keys.
 */
package com.brinorix.wirstband.module.notification;

import android.content.Context;

import com.brinorix.wirstband.module.notification.bean.NotificationItem;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;

import java.util.List;

public interface INotificationManager {

    void init(Context context);
    void start(AbstractNotificationSource.INotificationResponseListener INotificationResponseListener);
    void addINotifyAddListener(NotifyFilter.INotifyAddListener listener);
    List<NotificationItem> getNotificationItems();
    void updateFilter(String key, boolean isReceive);
    boolean isReceiveNotification(String key);
}
