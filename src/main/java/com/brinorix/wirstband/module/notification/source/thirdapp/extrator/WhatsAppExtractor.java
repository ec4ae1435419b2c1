/*
 * Replaces the message with a text taken by reflection from the notification's extras map, then
 * delivers it as NotifyExtractor does; when no text is found the extracted message is kept.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.lang.reflect.Field;

public class WhatsAppExtractor extends NotifyExtractor {

    private static final String TAG = WhatsAppExtractor.class.getSimpleName();

    public WhatsAppExtractor(Context context) {
        super(context);
    }

    @Override
    protected void packageNotificationInfo(StatusBarNotification sourceNotifiCation, NotificationInfo info) {
        String messageText = getWhatsappMessage(sourceNotifiCation.getNotification());

        if(!TextUtils.isEmpty(messageText)){
            info.setMessage(messageText);
        }

        super.packageNotificationInfo(sourceNotifiCation, info);
    }

    /**
     * Returns null unless extras are non-null and the category is non-empty. Reads the private
     * mMap of the extras class's parent class and needs at least seven entries. The value at index
     * 1 must be a CharSequence array, whose last item is used; when that array is null or empty,
     * the value at index 6 is used instead. Any exception, such as a failed cast, is printed and
     * leads to null.
     */
    private String getWhatsappMessage(Notification notification) {
        if(notification.extras == null
                || TextUtils.isEmpty(notification.category)){
            return null;
        }

        String messageText = null;
        try {
            Field field = notification.extras.getClass().getSuperclass().getDeclaredField("mMap");
            field.setAccessible(true);
            ArrayMap<String, Object> map = (ArrayMap<String, Object>) field.get(notification.extras);
            if (map != null && map.size() >= 7) {
                CharSequence[] charSequences = ((CharSequence[]) map.valueAt(1));
                if (charSequences != null && charSequences.length > 0) {
                    messageText = String.valueOf(charSequences[charSequences.length - 1]);
                }else {
                    messageText = String.valueOf(map.valueAt(6));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return messageText;
    }
}
