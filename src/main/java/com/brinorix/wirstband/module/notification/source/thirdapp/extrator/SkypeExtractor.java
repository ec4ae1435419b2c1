/*
 * Replaces the message with the expanded text and then delivers it as NotifyExtractor does.
 */
package com.brinorix.wirstband.module.notification.source.thirdapp.extrator;

import android.content.Context;
import android.service.notification.StatusBarNotification;

public class SkypeExtractor extends NotifyExtractor {

    private static final String TAG = SkypeExtractor.class.getSimpleName();

    public SkypeExtractor(Context context) {
        super(context);
    }

    /**
     * The "android.bigText" extra, defaulting to "", overwrites the message with each newline
     * turned into a space. This runs after filtering, so MsgFilter never checks the new text.
     */
    @Override
    protected void packageNotificationInfo(StatusBarNotification sourceNotifiCation, NotificationInfo info) {
        if(sourceNotifiCation.getNotification()!=null
                && sourceNotifiCation.getNotification().extras!=null){
            info.setMessage(sourceNotifiCation.getNotification().extras.getCharSequence("android.bigText","")
                    .toString().replaceAll("\\n"," "));
        }
        super.packageNotificationInfo(sourceNotifiCation, info);
    }

}
