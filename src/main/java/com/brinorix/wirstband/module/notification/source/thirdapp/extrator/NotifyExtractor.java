/*
 * Packages an extracted title and message into a NotificationContent, wraps it in a Notification
 * and hands it to the listener's onNotificationExtractor. SkypeExtractor and WhatsAppExtractor
 * rewrite the message first and then call this class's packageNotificationInfo.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.ble.server.ancs.notification.NotificationContent;

public class NotifyExtractor extends AbstractExtractor {

    private static final String TAG = NotifyExtractor.class.getSimpleName();

    public NotifyExtractor(Context context) {
        super(context);
    }


    @Override
    protected void packageNotificationInfo(StatusBarNotification sourceNotifiCation,
                                           NotificationInfo info) {
        onNotificationResponse(sourceNotifiCation, info);
    }

    /**
     * Every notification gets category byte 4 and a 0 byte in the wrapper, whatever app posted it.
     */
    private void onNotificationResponse(StatusBarNotification sourceNotifiCation,
                                        NotificationInfo info) {
        NotificationContent content = new NotificationContent();
        content.setPackageName(sourceNotifiCation.getPackageName());
        content.setId(getNotificationId(sourceNotifiCation));
        content.setCategoryId((byte) 4);

        content.setTitle(info.getTitle());
        content.setMessage(info.getMessage());

        Notification msg = new Notification(content, (byte) 0);
        //将消息发给设备
        if (null != mIExtractorListener) {
            mIExtractorListener.onNotificationExtractor(msg);
        }
    }

    /**
     * The same package and id always give the same value, so updates to one posted notification
     * share an id, while different pairs can collide. Example: "a".hashCode() is 97, so id 3 gives
     * 97 ^ 3 = 98.
     */
    private int getNotificationId(StatusBarNotification sourceNotifiCation) {
        int notificationID = sourceNotifiCation.getPackageName().hashCode()
                ^ sourceNotifiCation.getId();
        return notificationID;
    }
}
